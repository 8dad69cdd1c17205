package com.dalvoza.smarthomelib.utils.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

public class NetUtils {

    /**
     * The phone's Wi-Fi IPv4 address as dotted text, "0.0.0.0" when not on Wi-Fi.
     */
    public static String getIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }
}
