package com.dalvoza.smarthomelib.utils.network.wifi.page.wifisetting;

import com.dalvoza.smarthomelib.utils.network.wifi.enums.PswType;

/**
 * Wifi连接接口
 *
 */
public interface IWifiLink {

    /**
     * @param pswType 密码类型
     */
    void linkWifi(@PswType int pswType);

}
