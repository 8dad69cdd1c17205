package com.dalvoza.smarthomelib.socket.beans;

/**
 * Payload of command 258: enable "true"/"false", commandKey 1 配网 | 2 入网.
 */
public class ZigBeeNetWork {
    private final String enable;
    private final int commandKey;

    public ZigBeeNetWork(String enable, int commandKey) {
        this.enable = enable;
        this.commandKey = commandKey;
    }
}
