/*
 * Mutable settings holder filled through setters and read by BaseInit.init to configure logging
 * and HTTP.
 */
package com.dalvoza.smarthomelib;

import com.dalvoza.smarthomelib.beans.UserAgentBean;

public class SmartHomeOptions {

    /**
     * Days of log files to keep, passed to the logger's cache setting; 5 unless changed.
     */
    private int defaultLogCacheDays = 5;

    /**
     * Becomes the EasyHttp base URL.
     */
    private String baseHttpUrl;

    private String baseMqttUrl;

    /**
     * Used as the logger's global tag, the EasyHttp debug tag and the HTTP logging interceptor's
     * tag.
     */
    private String logTag;

    private String logPrefix;

    /**
     * Directory for log files, passed to the logger with logPrefix as the file name prefix.
     */
    private String logPath;

    private String deviceId;

    private int deviceType;

    /**
     * Serialized to JSON into the VHome-User-Agent header of every HTTP request.
     */
    private UserAgentBean mUserAgentBean;

    /**
     * Handed to both the token and the response interceptors during init.
     */
    private OfflineCallback offlineCallback;

    public SmartHomeOptions() {

    }

    public OfflineCallback getOfflineCallback() {
        return offlineCallback;
    }

    public void setOfflineCallback(OfflineCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDefaultLogCacheDays() {
        return defaultLogCacheDays;
    }

    public void setDefaultLogCacheDays(int defaultLogCacheDays) {
        this.defaultLogCacheDays = defaultLogCacheDays;
    }

    public String getBaseHttpUrl() {
        return baseHttpUrl;
    }

    public void setBaseHttpUrl(String baseHttpUrl) {
        this.baseHttpUrl = baseHttpUrl;
    }

    public String getBaseMqttUrl() {
        return baseMqttUrl;
    }

    public void setBaseMqttUrl(String baseMqttUrl) {
        this.baseMqttUrl = baseMqttUrl;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public String getLogPrefix() {
        return logPrefix;
    }

    public void setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public UserAgentBean getUserAgentBean() {
        return mUserAgentBean;
    }

    public void setUserAgentBean(UserAgentBean userAgentBean) {
        mUserAgentBean = userAgentBean;
    }
}
