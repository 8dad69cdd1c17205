/*
 * Holds one device's id and its status list. Each status entry pairs a command id with a value,
 * matching the JSON shape shown in the field comment. Getters and setters store and hand back the
 * list reference directly.
 */
package com.dalvoza.smarthomelib.socket.beans;

import java.util.List;

public class DeviceStateBean {
    /**
     * deviceId : 0A1234567890
     * status : [{"cmdID":1.0,"value":0.0}]
     */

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

    public static class StatusDTO {
        /**
         * cmdID : 1.0
         * value : 0.0
         */

        private double cmdID;
        /**
         * Both fields are double, so an integer command id such as 1 reads back as 1.0.
         */
        private double value;

        public double getCmdID() {
            return cmdID;
        }

        public void setCmdID(double cmdID) {
            this.cmdID = cmdID;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

}
