package com.dalvoza.smarthomelib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PatternUtil {
    /**
     * This matches any single digit anywhere, so "a1" passes and "1.5" passes too.
     */
    final static Pattern DOUBLE_PATTERN = Pattern.compile("\\d");

    public static boolean isDouble(String number) {
        // Null or empty input is never treated as a number.
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return DOUBLE_PATTERN.matcher(number).find();
    }
}
