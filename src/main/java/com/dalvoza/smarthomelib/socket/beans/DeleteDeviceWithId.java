package com.dalvoza.smarthomelib.socket.beans;

/**
 * Payload of command 263.
 */
public class DeleteDeviceWithId {
    private final String deviceId;

    public DeleteDeviceWithId(String deviceId) {
        this.deviceId = deviceId;
    }
}
