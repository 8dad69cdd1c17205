/*
 * Log category tags: string constants, each prefixed v_, that group log output by subsystem, such
 * as permissions, MQTT, accounts, scheduled tasks, calls and devices.
 */
package com.dalvoza.smarthomelib.constant;

/**
 * 日志分类
 */
public class LgTag {

    /**
     * 分类
     */
    public static final String PERMISSION = "v_permission";//权限类
    public static final String WAKE_UP = "v_wakeup";//唤醒词
    public static final String ALARM = "v_alarm";//闹钟
    public static final String NOTICE = "v_notice";//通知
    public static final String MQTT = "v_mqtt";//MQTT
    public static final String NOTICE_YS = "v_notice_ys";//萤石
    public static final String ACCOUNT = "v_account";//账号
    public static final String PERIOD = "v_period";//定时任务
    public static final String UPDATE = "v_update";//版本更新
    public static final String CALL = "v_call";//通话
    public static final String DEVICE = "v_device";//设备
    public static final String SHELL = "v_shell";//adb
    public static final String SOUND_AI = "v_soundai";
    public static final String XIAOICE = "v_xiaoice";//xiaoice

}
