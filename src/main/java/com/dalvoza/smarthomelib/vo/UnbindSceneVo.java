/*
 * Mutable pair of button id and device id, filled through setters; an unset buttonId reads 0 and
 * an unset deviceId reads null.
 */
package com.dalvoza.smarthomelib.vo;

import java.io.Serializable;

public class UnbindSceneVo implements Serializable {

    private int buttonId;
    private String deviceId;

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
