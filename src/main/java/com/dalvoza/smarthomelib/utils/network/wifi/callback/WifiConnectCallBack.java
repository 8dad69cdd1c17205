package com.dalvoza.smarthomelib.utils.network.wifi.callback;

/**
 * WIFI状态改变的回调（连接，断开）
 *
 */
public interface WifiConnectCallBack {
    /**
     * Wifi连接状态变化
     */
    void onWifiConnectStatusChange();
    /**
     * Wifi已连接上
     */
    void onWifiConnected();

    /**
     * Wifi已断开连接
     */
    void onWifiDisconnected();
}
