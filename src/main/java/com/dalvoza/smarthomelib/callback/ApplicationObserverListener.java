package com.dalvoza.smarthomelib.callback;

/**
 * application生命周期回调, called by ApplicationObserver for each process lifecycle event.
 */
public interface ApplicationObserverListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
