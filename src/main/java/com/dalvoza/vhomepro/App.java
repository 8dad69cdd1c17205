package com.dalvoza.vhomepro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalvoza.smarthomelib.SmartHomeOptions;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.UserAgentBean;
import com.dalvoza.smarthomelib.lifecycle.ApplicationObserver;
import com.dalvoza.smarthomelib.utils.DeviceUtils;
import com.dalvoza.vhomepro.ui.component.login.GlobalDialogActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Hilt application (what @HiltAndroidApp and its Hilt_App base would generate, written out
 * because the Hilt Gradle plugin is not used) and the owner of the SDK.
 */
public class App extends Application implements GeneratedComponentManagerHolder {

    private static App sInstance;

    /**
     * Set once the "logged in elsewhere" dialog has been started; LoginActivity clears it.
     */
    public volatile boolean mShowLoginOther = false;

    private final List<Activity> mActivities = new ArrayList<>();

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    public static App instance() {
        return sInstance;
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((App_GeneratedInjector) generatedComponent()).injectApp(this);
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initSdk();
        // pull to refresh ends only through a header, and the kernel library brings none
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    private void initSdk() {
        SmartHomeOptions options = new SmartHomeOptions();
        // runs and tests point the SDK at another server with these system properties
        options.setBaseHttpUrl(System.getProperty("vhome.http.url", BuildConfig.BASE_HTTP_URL));
        options.setBaseMqttUrl(System.getProperty("vhome.mqtt.url", BuildConfig.BASE_MQTT_URL));
        File logDir = getExternalFilesDir("vHome_log/log");
        options.setLogPath(logDir == null ? null : logDir.getAbsolutePath());
        options.setLogTag("vHomePro");
        options.setLogPrefix("vHomePro");
        options.setDeviceId(DeviceUtils.getDeviceID(this));
        options.setUserAgentBean(new UserAgentBean());
        options.setOfflineCallback((code, message) -> {
            synchronized (this) {
                if (mShowLoginOther) {
                    return;
                }
                mShowLoginOther = true;
            }
            startActivity(new Intent(this, GlobalDialogActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("dialogMessage", message));
        });
        SmartHomeSDK.getInstance().setDebug(BuildConfig.DEBUG);
        SmartHomeSDK.getInstance().init(this, options);
    }

    /**
     * Finishes every live activity whose simple class name is {@code name}.
     */
    public void clearSpecialActivity(String name) {
        clearSpecialActivity(new String[]{name});
    }

    public void clearSpecialActivity(String[] names) {
        List<String> targets = Arrays.asList(names);
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (targets.contains(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            mActivities.add(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            mActivities.remove(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
