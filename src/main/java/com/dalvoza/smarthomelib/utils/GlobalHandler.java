/*
 * One lazily created Handler on the main Looper, shared process-wide; the holder class defers
 * creation to the first getInstance call, and posted work runs on the main thread.
 */
package com.dalvoza.smarthomelib.utils;

import android.os.Handler;
import android.os.Looper;

public class GlobalHandler extends Handler {

    private GlobalHandler(Looper looper) {
        super(looper);
    }

    //利用静态内部类进行单例的改造
    private static class Holder {
        private static GlobalHandler INSTANCE = new GlobalHandler(Looper.getMainLooper());
    }


    public static GlobalHandler getInstance() {
        return Holder.INSTANCE;
    }


}
