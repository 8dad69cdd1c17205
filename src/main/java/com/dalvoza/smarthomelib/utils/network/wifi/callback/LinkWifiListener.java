package com.dalvoza.smarthomelib.utils.network.wifi.callback;

/**
 * 连接WIFI的监听
 *
 */
public interface LinkWifiListener {
    /**
     * 密码错误
     */
    int ERR_CODE_PSW_ERR = 1;

    /**
     * 连接WIFI成功
     * @param wifiSSID wifi名称
     */
    void onSuccess(String wifiSSID);

    /**
     * 连接WIFI失败
     */
    void onFail(int code);
    /**
     * 需要密码
     */
    void needPassword();
}
