/*
 * Adapts EasyHttp's CustomLogger to the Lg logger, mapping each level to the matching Lg method.
 * The overloads that take a Throwable append " : " and only the throwable's message, not its stack
 * trace, so tr must not be null. The wtf overloads log at warning level.
 */
package com.dalvoza.smarthomelib.log;

import com.dalvoza.common.log.Lg;

public class HttpLog implements com.zhouyou.http.utils.HttpLog.CustomLogger {
    @Override
    public void d(String tag, String msg) {
        Lg.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        // For example, msg "timeout" and an exception message of "read timed out" log as "timeout
        // : read timed out".
        Lg.d(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void e(String tag, String msg) {
        Lg.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Lg.e(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void i(String tag, String msg) {
        Lg.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Lg.i(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void v(String tag, String msg) {
        Lg.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        Lg.v(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void w(String tag, String msg) {
        Lg.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        Lg.w(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void w(String tag, Throwable tr) {
        // Only the throwable's message is logged, with no extra text.
        Lg.w(tag, tr.getMessage());
    }

    @Override
    public void wtf(String tag, String msg) {
        // Lg has no wtf level here, so wtf logs as a warning.
        Lg.w(tag, msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        Lg.w(tag, msg + " : " + tr.getMessage());
    }

    @Override
    public void wtf(String tag, Throwable tr) {
        Lg.w(tag, tr.getMessage());
    }
}
