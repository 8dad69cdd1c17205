package com.dalvoza.smarthomelib.socket.vo;

/**
 * Payload of command 272: linkFlag 0 不执行其它场景 | 1 执行其它场景.
 */
public class SendSceneVo {
    private final String sceneId;
    private final Object linkFlag;

    public SendSceneVo(String sceneId, Object linkFlag) {
        this.sceneId = sceneId;
        this.linkFlag = linkFlag;
    }
}
