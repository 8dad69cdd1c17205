/*
 * Orders scan results from weakest to strongest signal by passing their level readings to
 * WifiManager.compareSignalLevel.
 */
package com.dalvoza.smarthomelib.utils.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Comparator;

/**
 * 按信号由小到大排序WIFI
 *
 */
public class ScanResultSortByLevelAsc implements Comparator<ScanResult> {
    @Override
    public final int compare(ScanResult result0, ScanResult result1) {
        return WifiManager.compareSignalLevel(result0.level, result1.level);
    }
}
