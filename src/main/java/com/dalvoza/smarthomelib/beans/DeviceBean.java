package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

/**
 * A device of the home device list. networkStatus 1 online; button "1"/"0" switch state;
 * multiControl and supportScene 1 when supported. position is a local sort order only.
 */
public class DeviceBean implements Serializable {

    private String deviceId;
    private String deviceName;
    private String pid;
    private String categoryCode;
    private String uuid;
    private String location;
    private String button;
    private int networkStatus;
    private int multiControl;
    private int supportScene;
    private int position;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public int getMultiControl() {
        return multiControl;
    }

    public void setMultiControl(int multiControl) {
        this.multiControl = multiControl;
    }

    public int getSupportScene() {
        return supportScene;
    }

    public void setSupportScene(int supportScene) {
        this.supportScene = supportScene;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
