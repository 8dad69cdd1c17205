/*
 * Holds a device number, rule id and product key fixed at construction; with no getters or
 * setters, only reflection-based serialization reads them.
 */
package com.dalvoza.smarthomelib.vo;

import java.io.Serializable;

public class SceneTriggerVo implements Serializable {

    private String deviceNumber;
    private String ruleId;
    private String productKey;

    public SceneTriggerVo(String deviceNumber, String ruleId, String productKey) {
        this.deviceNumber = deviceNumber;
        this.ruleId = ruleId;
        this.productKey = productKey;
    }

}
