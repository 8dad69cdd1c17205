/*
 * Global string keys and header names, plus one mutable static, authorization, which
 * SmartHomeTokenInterceptor overwrites with each refreshed access token.
 */
package com.dalvoza.smarthomelib.constant;

/**
 * 全局常量
 */
public class Constant {
    public static final String LAST_USER = "lastUser";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String AUTHORIZATION = "Authorization";
    public static final String ALL_DEVICES = "所有设备";
    /**
     * Not final: shared, writable state, replaced on every successful token refresh.
     */
    public static String authorization;
    //设备排序标记
    public static final String DEVICE_ORDER = "deviceOrder";
    //场景排序标记
    public static final String SCENE_ORDER = "sceneOrder";


    /**
     * 共享首选项，key
     */
    public static final class SharedPreferenceKey{
        public static final String CURRENT_FAMILY = "current_family";//当前选中家庭
    }
}
