/*
 * Serializable pairing of two button bindings. The default fields and the bound fields each
 * describe one button by an int button value, a button name, a device id and name, a pid and a
 * uuid. Each field has a plain getter and setter, and no code links the two sides.
 */
package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

public class SwitchButtonBean implements Serializable {

    /**
     * boundBtn and defaultBtn are primitive ints, so they read 0 until set, and an unset button
     * cannot be told apart from button 0.
     */
    private int boundBtn;
    private String boundBtnName;
    private String boundDeviceId;
    private String boundDeviceName;
    private String boundPid;
    private String boundUuid;
    private int defaultBtn;
    private String defaultBtnName;
    private String defaultDeviceId;
    private String defaultDeviceName;
    private String defaultPid;
    /**
     * No equals or hashCode is defined, so two instances with the same field values still compare
     * by identity.
     */
    private String defaultUuid;

    public int getBoundBtn() {
        return boundBtn;
    }

    public void setBoundBtn(int boundBtn) {
        this.boundBtn = boundBtn;
    }

    public String getBoundBtnName() {
        return boundBtnName;
    }

    public void setBoundBtnName(String boundBtnName) {
        this.boundBtnName = boundBtnName;
    }

    public String getBoundDeviceId() {
        return boundDeviceId;
    }

    public void setBoundDeviceId(String boundDeviceId) {
        this.boundDeviceId = boundDeviceId;
    }

    public String getBoundDeviceName() {
        return boundDeviceName;
    }

    public void setBoundDeviceName(String boundDeviceName) {
        this.boundDeviceName = boundDeviceName;
    }

    public String getBoundPid() {
        return boundPid;
    }

    public void setBoundPid(String boundPid) {
        this.boundPid = boundPid;
    }

    public String getBoundUuid() {
        return boundUuid;
    }

    public void setBoundUuid(String boundUuid) {
        this.boundUuid = boundUuid;
    }

    public int getDefaultBtn() {
        return defaultBtn;
    }

    public void setDefaultBtn(int defaultBtn) {
        this.defaultBtn = defaultBtn;
    }

    public String getDefaultBtnName() {
        return defaultBtnName;
    }

    public void setDefaultBtnName(String defaultBtnName) {
        this.defaultBtnName = defaultBtnName;
    }

    public String getDefaultDeviceId() {
        return defaultDeviceId;
    }

    public void setDefaultDeviceId(String defaultDeviceId) {
        this.defaultDeviceId = defaultDeviceId;
    }

    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }

    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }

    public String getDefaultPid() {
        return defaultPid;
    }

    public void setDefaultPid(String defaultPid) {
        this.defaultPid = defaultPid;
    }

    public String getDefaultUuid() {
        return defaultUuid;
    }

    public void setDefaultUuid(String defaultUuid) {
        this.defaultUuid = defaultUuid;
    }
}
