package com.dalvoza.smarthomelib.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseApp {

    /**
     * The application, as registered by BaseInit through Utils.init.
     */
    public static Context getInstance() {
        return Utils.getApp();
    }
}
