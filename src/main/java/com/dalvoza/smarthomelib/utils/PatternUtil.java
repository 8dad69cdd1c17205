package com.dalvoza.smarthomelib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PatternUtil {
    /**
     * This matches the whole text as a decimal number, so "1.5" passes and "a1" does not.
     */
    final static Pattern DOUBLE_PATTERN = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?\\s*$");

    public static boolean isDouble(String number) {
        // Null or empty input is never treated as a number.
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return DOUBLE_PATTERN.matcher(number).find();
    }
}
