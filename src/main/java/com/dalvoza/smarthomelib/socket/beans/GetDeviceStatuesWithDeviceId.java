package com.dalvoza.smarthomelib.socket.beans;

/**
 * Payload of command 260.
 */
public class GetDeviceStatuesWithDeviceId {
    private final String deviceId;

    public GetDeviceStatuesWithDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
