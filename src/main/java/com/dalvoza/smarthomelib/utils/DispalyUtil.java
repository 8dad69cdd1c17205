package com.dalvoza.smarthomelib.utils;

import android.content.Context;

public class DispalyUtil {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}
