package com.dalvoza.smarthomelib.utils.network.wifi.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 密码类型
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PswType {
    /**
     * 无密码
     */
    int PSW_TYPE_NON = 1;
    /**
     * WPA WPA2 密码类型
     */
    int PSW_TYPE_WPA_WPA2 = 2;
    /**
     * WPA 密码类型
     */
    int PSW_TYPE_WPA = 3;
    /**
     * WPA2 密码类型
     */
    int PSW_TYPE_WPA2 = 4;
    /**
     * WEP(Wired Equivalent Privacy) 密码类型
     */
    int PSW_TYPE_WEP = 5;
}
