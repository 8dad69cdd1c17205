package com.dalvoza.smarthomelib.beans;

import java.util.List;

/**
 * Incoming MQ message. For cmd 0x0106 the payload carries join (online); otherwise a status list.
 */
public class MqBean_rv {

    private int cmd;
    private PayloadDTO payload;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public PayloadDTO getPayload() {
        return payload;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }

    public static class PayloadDTO {

        private String deviceId;
        private boolean join;
        private List<StatusDTO> status;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public boolean getJoin() {
            return join;
        }

        public void setJoin(boolean join) {
            this.join = join;
        }

        public List<StatusDTO> getStatus() {
            return status;
        }

        public void setStatus(List<StatusDTO> status) {
            this.status = status;
        }

        public static class StatusDTO extends MqBean.PayloadDTO.StatusDTO {
        }
    }
}
