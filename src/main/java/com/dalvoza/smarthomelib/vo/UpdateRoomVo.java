package com.dalvoza.smarthomelib.vo;

//修改设备所在房间
public class UpdateRoomVo {
    private String deviceId;
    private int roomId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
