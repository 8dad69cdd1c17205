package com.dalvoza.common.kit;

import android.content.Context;

/**
 * Toast工具类, same as com.dalvoza.smarthomelib.utils.ToastUtil.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        com.dalvoza.smarthomelib.utils.ToastUtil.show(context, message);
    }
}
