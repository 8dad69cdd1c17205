/*
 * Serializable description of one device property: a data type string, a description, an
 * identifier and its display name, a pid, a specs string and four int fields. Each has a plain
 * getter and setter with no validation.
 */
package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

public class DeviceThingsBean implements Serializable {

    /**
     * dataType is free text here; nothing in the class limits it to a fixed set of values.
     */
    private String dataType;
    private String description;
    private String identifier;
    private String identifierName;
    /**
     * messagePush, sceneAction, sceneCondition and voiceAbility are primitive ints, so they read 0
     * until set and can never hold null.
     */
    private int messagePush;
    private String pid;
    private int sceneAction;
    private int sceneCondition;
    /**
     * specs is kept as one string, and this class neither parses nor checks its contents.
     */
    private String specs;
    private int voiceAbility;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifierName() {
        return identifierName;
    }

    public void setIdentifierName(String identifierName) {
        this.identifierName = identifierName;
    }

    public int getMessagePush() {
        return messagePush;
    }

    public void setMessagePush(int messagePush) {
        this.messagePush = messagePush;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getSceneAction() {
        return sceneAction;
    }

    public void setSceneAction(int sceneAction) {
        this.sceneAction = sceneAction;
    }

    public int getSceneCondition() {
        return sceneCondition;
    }

    public void setSceneCondition(int sceneCondition) {
        this.sceneCondition = sceneCondition;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getVoiceAbility() {
        return voiceAbility;
    }

    public void setVoiceAbility(int voiceAbility) {
        this.voiceAbility = voiceAbility;
    }
}
