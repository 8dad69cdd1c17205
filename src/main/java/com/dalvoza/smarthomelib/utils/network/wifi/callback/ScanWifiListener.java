package com.dalvoza.smarthomelib.utils.network.wifi.callback;

import com.dalvoza.smarthomelib.utils.network.wifi.bean.WifiBean;

import java.util.List;

/**
 * 扫描WIFI的监听器
 *
 */
public interface ScanWifiListener {

    /**
     * 扫描WiFi完成后回调
     * @param wifiResult 扫描到的结果
     */
    void onScanFinish(List<WifiBean> wifiResult);
}
