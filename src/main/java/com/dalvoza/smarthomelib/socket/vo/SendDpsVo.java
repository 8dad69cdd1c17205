package com.dalvoza.smarthomelib.socket.vo;

import java.util.List;
import java.util.Map;

/**
 * Payload of command 264: status is a list of {"cmdID", "value"}.
 */
public class SendDpsVo {
    private final String deviceId;
    private final List<Map<String, Object>> status;

    public SendDpsVo(String deviceId, List<Map<String, Object>> status) {
        this.deviceId = deviceId;
        this.status = status;
    }
}
