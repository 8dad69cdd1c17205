package com.dalvoza.smarthomelib.socket.beans;

/**
 * Payload of command 259: the device category, "all" for every device.
 */
public class GetDeviceStatuesWithCategory {
    private final String category;

    public GetDeviceStatuesWithCategory(String category) {
        this.category = category;
    }
}
