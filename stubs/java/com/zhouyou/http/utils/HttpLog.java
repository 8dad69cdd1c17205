// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.utils;

import android.util.Log;

/** Logs to logcat under the tag given to EasyHttp.debug, only while debug is on. */
public final class HttpLog {
    private static String tag = "EasyHttp";
    private static boolean enabled;

    private HttpLog() {
    }

    public static void config(String logTag, boolean on) {
        if (logTag != null) tag = logTag;
        enabled = on;
    }

    public static void i(String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public interface CustomLogger {
        void d(String tag, String msg);

        void d(String tag, String msg, Throwable tr);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable tr);

        void i(String tag, String msg);

        void i(String tag, String msg, Throwable tr);

        void v(String tag, String msg);

        void v(String tag, String msg, Throwable tr);

        void w(String tag, String msg);

        void w(String tag, String msg, Throwable tr);

        void w(String tag, Throwable tr);

        void wtf(String tag, String msg);

        void wtf(String tag, String msg, Throwable tr);

        void wtf(String tag, Throwable tr);
    }
}
