/*
 * Mutable holder pairing a bound button on one device with a default button on another, plus a
 * multi-control type; with no declared constructor, every value arrives through setters or
 * reflection-based deserialization.
 */
package com.dalvoza.smarthomelib.vo;

import java.io.Serializable;

public class SceneSwitchVo implements Serializable {

    /**
     * The bound side carries ids and display names; unset ints read 0 and unset strings read null.
     */
    private int boundBtn;
    private String boundBtnName;
    private String boundDeviceId;
    private String boundDeviceName;
    /**
     * The default side keeps only a button number and a device id, with no names.
     */
    private int defaultBtn;
    private String defaultDeviceId;
    /**
     * Stays 0 unless set; no range is checked here.
     */
    private int multiControlType;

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

    public int getDefaultBtn() {
        return defaultBtn;
    }

    public void setDefaultBtn(int defaultBtn) {
        this.defaultBtn = defaultBtn;
    }

    public String getDefaultDeviceId() {
        return defaultDeviceId;
    }

    public void setDefaultDeviceId(String defaultDeviceId) {
        this.defaultDeviceId = defaultDeviceId;
    }

    public int getMultiControlType() {
        return multiControlType;
    }

    public void setMultiControlType(int multiControlType) {
        this.multiControlType = multiControlType;
    }
}
