package com.dalvoza.smarthomelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class EasySP {
    private final SharedPreferences sp;

    private EasySP(SharedPreferences sp) {
        this.sp = sp;
    }

    public static EasySP init(Context context) {
        return new EasySP(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
