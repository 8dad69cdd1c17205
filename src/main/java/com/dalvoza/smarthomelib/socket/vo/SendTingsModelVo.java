package com.dalvoza.smarthomelib.socket.vo;

/**
 * Payload of command 297.
 */
public class SendTingsModelVo {
    private final String policyName;
    private final Object policyValue;

    public SendTingsModelVo(String policyName, Object policyValue) {
        this.policyName = policyName;
        this.policyValue = policyValue;
    }
}
