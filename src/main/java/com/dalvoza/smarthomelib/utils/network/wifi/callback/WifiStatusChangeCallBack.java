package com.dalvoza.smarthomelib.utils.network.wifi.callback;

/**
 * 手机Wifi状态变化的回调（打开，关闭）
 *
 */
public interface WifiStatusChangeCallBack {
    /**
     * 打开中
     */
    void onWifiOpening();

    /**
     * 已开启
     */
    void onWifiOpened();

    /**
     * 关闭中
     */
    void onWifiClosing();

    /**
     * 已关闭
     */
    void onWifiClosed();
}
