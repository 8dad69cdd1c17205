/*
 * Forwards each lifecycle event of the owner it is registered with to an optional listener and
 * logs it. On start it also asks the SDK singleton's message-queue manager to connect when a user
 * name is set and the manager reports it is not connected. The annotated methods only fire after
 * this observer has been added to a Lifecycle.
 */
package com.dalvoza.smarthomelib.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.callback.ApplicationObserverListener;

/**
 * 类描述　　：application生命周期监听<br/>
 */
public class ApplicationObserver implements LifecycleObserver {

    /**
     * Uses the fully qualified class name, not the simple name, as the log tag.
     */
    private final String TAG = getClass().getName();

    /**
     * Stays null when the no-argument constructor is used, which is why every event method checks
     * it before forwarding.
     */
    private ApplicationObserverListener listener = null;

    public ApplicationObserver(){

    }

    public ApplicationObserver(ApplicationObserverListener listener) {
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        // ON_CREATE is the only event logged before the listener runs; the others log after it.
        Lg.d(TAG,"Lifecycle.Event.ON_CREATE");
        if(listener!=null)
            listener.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        if(listener!=null)
            listener.onStart();

        // Reconnecting only when a user name is set skips the connect attempt before anyone has
        // logged in.
        if (SmartHomeSDK.userName != null) {
            // The manager may be null, so it is checked before isConnect() is called; connect() is
            // only called when the manager is not already connected.
            if(SmartHomeSDK.getInstance().getMqManager() != null && !SmartHomeSDK.getInstance().getMqManager().isConnect()){
                SmartHomeSDK.getInstance().getMqManager().connect();
            }
        }

        Lg.d(TAG,"Lifecycle.Event.ON_START");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        if(listener!=null)
            listener.onResume();

        Lg.d(TAG,"Lifecycle.Event.ON_RESUME");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        if(listener!=null)
            listener.onPause();

        Lg.d(TAG,"Lifecycle.Event.ON_PAUSE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        if(listener!=null)
            listener.onStop();

        Lg.d(TAG,"Lifecycle.Event.ON_STOP");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if(listener!=null)
            listener.onDestroy();

        Lg.d(TAG,"Lifecycle.Event.ON_DESTROY");
    }
}
