package com.dalvoza.smarthomelib.beans;

import com.dalvoza.smarthomelib.vo.SceneCreateVo;

/**
 * A saved scene: its name and actions as created, plus the sceneId that editScene sends back.
 */
public class SceneDetailBean extends SceneCreateVo {

    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
