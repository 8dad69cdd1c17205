package com.dalvoza.smarthomelib.beans;

import java.util.List;

/**
 * 定时任务. actionTime "HH:mm"; cycleRule days 0-6 (Sunday first), 7 once only; value 1 on, 0 off;
 * status 1 enabled.
 */
public class TimerTaskVo {

    private String deviceId;
    private String identify;
    private String actionTime;
    private List<Integer> cycleRule;
    private int value;
    private int status;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public List<Integer> getCycleRule() {
        return cycleRule;
    }

    public void setCycleRule(List<Integer> cycleRule) {
        this.cycleRule = cycleRule;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
