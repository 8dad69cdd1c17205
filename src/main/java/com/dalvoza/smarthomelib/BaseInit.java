/*
 * Sets up the SDK at startup: init runs a fixed synchronous sequence (RxJava global error handler,
 * file logging, the Utils global context, then the EasyHttp client) and then calls an empty async
 * step. Settings come from the SmartHomeOptions passed to init. isDebug controls console logging
 * and HTTP debug output, and it is read only inside init, so setDebug must be called first to have
 * any effect.
 */
package com.dalvoza.smarthomelib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.interceptor.HttpLoggingInterceptor;
import com.dalvoza.smarthomelib.interceptor.ResponseInterceptor;
import com.dalvoza.smarthomelib.interceptor.SmartHomeTokenInterceptor;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.interceptor.HeadersInterceptor;
import com.zhouyou.http.model.HttpHeaders;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import retrofit2.converter.gson.GsonConverterFactory;

public class BaseInit {

    private static final String TAG = "BaseInit";

    /**
     * Public and static, set lazily by getInstance; nothing stops direct assignment.
     */
    public static BaseInit instance;

    /**
     * Read only during init by initLog and initEasyHttp.
     */
    private boolean isDebug = false;


    public static BaseInit getInstance() {
        // Double-checked creation: the outer check skips locking once an instance exists, and the
        // inner check stops two threads that both saw null from each building one; the lock is
        // SmartHomeSDK.class, not this class.
        if (instance == null) {
            synchronized (SmartHomeSDK.class){
                if (instance == null) {
                    instance = new BaseInit();
                }

            }
        }
        return instance;
    }

    public static String getProcessName(Context context) {
        // Finds this process's name by matching its PID against the running app processes, and
        // returns an empty string when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return "";
    }

    public void init(Application application,SmartHomeOptions options) {
        syncInitTask(application,options);
        asyncInitTask(application);
    }

    /**
     * 同步初始化比如: rxjava、log、网络框架
     */
    private void syncInitTask(Application application,SmartHomeOptions options) {
        //初始化rxjava错误处理逻辑
        initRxjava();
        //初始化日志模块
        initLog(application,options);
        //初始化工具类，统一注册全局context
        Utils.init(application);
        //初始化easyHttp
        initEasyHttp(application,options);

    }

    private void initLog(Application application,SmartHomeOptions options) {
        // Logging is configured only when the current process name equals the package name, i.e.
        // the app's main process; any other process of the app skips it.
        if (AppUtils.getAppPackageName().equals(getProcessName(application))) {
            Lg.config(application)             // 初始化
                    .setDir(options.getLogPath())   // 日志文件存放目录
                    .setGlobalTag(options.getLogTag())                 // 全局默认tag
                    .setFilePrefix(options.getLogPrefix())             // 日志文件名前缀
                    .setConsoleSwitch(isDebug)            // 是否开启打印
                    .setCacheDays(options.getDefaultLogCacheDays())                    // 日志缓存天数
                    .setLogLevel(1)                 // 日志等级
                    .build();
            Lg.e("\n\n======================日志初始化完成========================");

        }
    }


    /**
     * 网络框架EasyHttp 初始化
     */
    private void initEasyHttp(Application application,SmartHomeOptions options) {
        SmartHomeTokenInterceptor smartHomeTokenInterceptor = new SmartHomeTokenInterceptor();
        // Both interceptors receive the same offline callback from the options.
        smartHomeTokenInterceptor.setKickCallback(options.getOfflineCallback());
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        responseInterceptor.setKickCallback(options.getOfflineCallback());
        // EasyHttp.init must run before EasyHttp.getInstance() is configured below.
        EasyHttp.init(application);
        //设置全局公共头
        HttpHeaders headers1 = new HttpHeaders();
        // The user agent bean is serialized to JSON and sent as this header on every request.
        headers1.put("VHome-User-Agent", GsonUtil.toJson(options.getUserAgentBean()));
        // Timeout 15*1000 = 15000 ms; disk cache 50*1024*1024 = 52428800 bytes; interceptors are
        // added in the order token, response, logging, headers.
        EasyHttp.getInstance().setBaseUrl(options.getBaseHttpUrl())
                .debug(options.getLogTag(), isDebug)
                .setConnectTimeout(15*1000)
                .setRetryCount(2)
                .setCacheDiskConverter(new GsonDiskConverter(GsonUtil.gson()))
                .setCacheMaxSize(50 * 1024 * 1024)
                .setCacheVersion(1)
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换器
                .addInterceptor(smartHomeTokenInterceptor)
                .addInterceptor(responseInterceptor)
                .addInterceptor(new HttpLoggingInterceptor(options.getLogTag(),isDebug))
                .addInterceptor(new HeadersInterceptor(headers1));
    }


    /**
     * 初始化rxjava错误处理逻辑,防止app崩溃
     */
    private void initRxjava() {
        // Global RxJava handler: it prints every error, unwraps UndeliverableException to its
        // cause, drops I/O and interruption errors, and forwards programming errors to the
        // thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }

            if ((e instanceof IOException)) {
                // fine, irrelevant network problem or API that throws on cancellation
                return;
            }
            if (e instanceof InterruptedException) {
                // fine, some blocking code was interrupted by a dispose call
                return;
            }
            // Forwarding to the current thread's uncaught exception handler lets these errors
            // surface as crashes instead of being swallowed.
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // that's likely a bug in the application
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            // Exceptions matching none of these checks are only printed and otherwise ignored.
            if (e instanceof IllegalStateException) {
                // that's a bug in RxJava or in a custom operator
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }


        });
    }

    private void initGreenDao() {

    }

    private void asyncInitTask(Application application) {

    }

    /**
     * Takes effect only if called before init.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;

    }
}
