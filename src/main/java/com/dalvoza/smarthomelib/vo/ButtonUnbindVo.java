/*
 * Mutable holder naming a device's button and a multi-control type, filled only through setters
 * since no constructor is declared; unset int fields stay 0, and an unset deviceId stays null.
 */
package com.dalvoza.smarthomelib.vo;

import java.io.Serializable;

//按键映射全部解绑
public class ButtonUnbindVo implements Serializable {
    private int buttonId;
    private String deviceId;
    private int multiControlType;

    public int getMultiControlType() {
        return multiControlType;
    }

    public void setMultiControlType(int multiControlType) {
        this.multiControlType = multiControlType;
    }

    public int getButtonId() {
        return buttonId;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
