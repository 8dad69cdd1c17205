/*
 * Loads a Typeface from the app's assets by file name and keeps it in a static map, so each font
 * file is read once per process. A failed load returns null and is not stored, so the next call
 * retries it.
 */
package com.dalvoza.smarthomelib.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCacheUtil {
    public static final String TYPE_FZLTCXHJW="FZLTCXHJW.TTF";

    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(Context context, String fontname) {
        Typeface tf = fontCache.get(fontname);
        if (tf == null) {
            try {
                String assetStr = fontname;
                tf = Typeface.createFromAsset(context.getAssets(), assetStr);

            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontname, tf);
        }
        return tf;
    }

}
