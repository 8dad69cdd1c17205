/*
 * Shows toasts from any thread. Each public method skips a null context or empty message and calls
 * safeShow with the application context, and safeShow posts to the main thread when needed. One
 * static Toast is shared, and each new message cancels the previous one, so only the latest stays
 * on screen.
 */
package com.dalvoza.smarthomelib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Description : Toast工具类
 */
public class ToastUtil {
    /**
     * The last toast shown, read and replaced only in showToast, which runs on the main thread.
     */
    private static Toast mToast;

    /**
     * 显示短时间的toast
     */
    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        safeShow(context.getApplicationContext(), message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * 显示长时间的toast
     */
    public static void showLong(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        safeShow(context.getApplicationContext(), message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /**
     * 显示短时间的toast
     */
    public static void show(Context context, String message, int gravity) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        safeShow(context.getApplicationContext(), message, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * 显示长时间的toast
     */
    public static void showLong(Context context, String message, int gravity) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        safeShow(context.getApplicationContext(), message, Toast.LENGTH_LONG, gravity);
    }

    /**
     * 显示短时间的toast
     */
    public static void show(Context context, int resId) {
        // The string is resolved before show does its null check, so context must be non-null
        // here.
        show(context, context.getString(resId));
    }

    /**
     * 显示长时间的toast
     */
    public static void showLong(Context context, int resId) {
        showLong(context, context.getString(resId));
    }

    /**
     * 如果当前线程是UI线程则直接显示toast，否则在主线程进行显示
     */
    private static void safeShow(final Context context, final String message, final int duration, final int gravity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the call is posted to the main Looper and runs after this method
            // has returned.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, message, duration, gravity));
        } else {
            showToast(context, message, duration, gravity);
        }
    }

    /**
     * 显示toast
     */
    private static void showToast(Context context, String message, int duration, int gravity) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        // mToast is always null here after the cancel above, so a new Toast is made each time and
        // then given the requested duration, gravity and text.
        mToast = (mToast == null) ? Toast.makeText(context, "", Toast.LENGTH_SHORT) : mToast;
        mToast.setDuration(duration);
        mToast.setGravity(gravity, 0, 0);
        mToast.setText(message);
        mToast.show();
    }
}
