/*
 * Serializable summary of a scene: its id and name, the home code it belongs to, a device count,
 * and gatewayPid and gatewayUuid strings. Each field has a getter and setter with no checks.
 */
package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

public class SceneBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until set and can never be null.
     */
    private int deviceCount;
    private String homeCode;
    private String sceneId;
    private String sceneName;

    private String gatewayPid;

    public String getGatewayUuid() {
        return gatewayUuid;
    }

    public void setGatewayUuid(String gatewayUuid) {
        this.gatewayUuid = gatewayUuid;
    }

    private String gatewayUuid;


    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getGatewayPid() {
        return gatewayPid;
    }

    public void setGatewayPid(String gatewayPid) {
        this.gatewayPid = gatewayPid;
    }

}
