package com.dalvoza.smarthomelib.socket.vo;

/**
 * Payload of command 275.
 */
public class SendSceneDpsVo {
    private final String sceneId;

    public SendSceneDpsVo(String sceneId) {
        this.sceneId = sceneId;
    }
}
