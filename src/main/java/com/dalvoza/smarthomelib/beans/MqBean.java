package com.dalvoza.smarthomelib.beans;

import java.util.List;

/**
 * Outgoing MQ message, e.g. {"cmd":264,"msgId":"..","payload":{"deviceId":"..","status":[{"code":"1","value":1}]}}.
 */
public class MqBean {

    private int cmd;
    private String msgId;
    private PayloadDTO payload;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public PayloadDTO getPayload() {
        return payload;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }

    public static class PayloadDTO {

        private String deviceId;
        private List<StatusDTO> status;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public List<StatusDTO> getStatus() {
            return status;
        }

        public void setStatus(List<StatusDTO> status) {
            this.status = status;
        }

        /**
         * code is the data point number as text; numeric values arrive as Double.
         */
        public static class StatusDTO {

            private String code;
            private Object value;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        }
    }
}
