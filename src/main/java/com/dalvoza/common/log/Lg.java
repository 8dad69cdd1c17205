package com.dalvoza.common.log;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 日志工具: logcat while the console switch is on, and files "<prefix>_<yyyy_MM_dd>_<process>.txt"
 * in the configured directory, kept for the configured number of days (blankj LogUtils underneath).
 */
public class Lg {

    public static Config config(Context context) {
        Utils.init((Application) context.getApplicationContext());
        return new Config();
    }

    public static void d(String msg) {
        LogUtils.d(msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.dTag(tag, msg);
    }

    public static void i(String msg) {
        LogUtils.i(msg);
    }

    public static void i(String tag, String msg) {
        LogUtils.iTag(tag, msg);
    }

    public static void v(String tag, String msg) {
        LogUtils.vTag(tag, msg);
    }

    public static void w(String msg) {
        LogUtils.w(msg);
    }

    public static void w(String tag, String msg) {
        LogUtils.wTag(tag, msg);
    }

    public static void e(String msg) {
        LogUtils.e(msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.eTag(tag, msg);
    }

    public static void e(Throwable tr) {
        LogUtils.e(tr);
    }

    public static class Config {
        private String dir;
        private String globalTag;
        private String filePrefix;
        private boolean consoleSwitch;
        private int cacheDays = -1;
        private int logLevel = LogUtils.V;

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setCacheDays(int cacheDays) {
            this.cacheDays = cacheDays;
            return this;
        }

        /**
         * Lowest level written (android.util.Log values); anything below VERBOSE means everything.
         */
        public Config setLogLevel(int logLevel) {
            this.logLevel = Math.max(LogUtils.V, Math.min(LogUtils.A, logLevel));
            return this;
        }

        public void build() {
            LogUtils.getConfig()
                    .setLogSwitch(true)
                    .setConsoleSwitch(consoleSwitch)
                    .setLog2FileSwitch(true)
                    .setDir(dir)
                    .setGlobalTag(globalTag)
                    .setFilePrefix(filePrefix)
                    .setSaveDays(cacheDays)
                    .setConsoleFilter(logLevel)
                    .setFileFilter(logLevel)
                    .setLogHeadSwitch(false)
                    .setBorderSwitch(false);
        }
    }
}
