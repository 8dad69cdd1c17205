package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Device detail (appDetail): basic info, buttons, last property values and the timer task count.
 */
public class DeviceBasicInfo implements Serializable {

    private DeviceBasicInfoDTO deviceBasicInfo;
    private List<ButtonListDTO> buttonList;
    private DevicesPropertyStatusDTO devicesPropertyStatus;
    private int timeTaskCount;

    public DeviceBasicInfoDTO getDeviceBasicInfo() {
        return deviceBasicInfo;
    }

    public void setDeviceBasicInfo(DeviceBasicInfoDTO deviceBasicInfo) {
        this.deviceBasicInfo = deviceBasicInfo;
    }

    public List<ButtonListDTO> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListDTO> buttonList) {
        this.buttonList = buttonList;
    }

    public DevicesPropertyStatusDTO getDevicesPropertyStatus() {
        return devicesPropertyStatus;
    }

    public void setDevicesPropertyStatus(DevicesPropertyStatusDTO devicesPropertyStatus) {
        this.devicesPropertyStatus = devicesPropertyStatus;
    }

    public int getTimeTaskCount() {
        return timeTaskCount;
    }

    public void setTimeTaskCount(int timeTaskCount) {
        this.timeTaskCount = timeTaskCount;
    }

    /**
     * The device itself, plus its room id, mac and firmware version.
     */
    public static class DeviceBasicInfoDTO extends DeviceBean {

        private int roomId;
        private String mac;
        private String firmwareVersion;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }
    }

    /**
     * A key of the device. sceneId is the bound scene; switchDeviceId, deviceName and switchBtn
     * (a button number as text) name the device key it is bound to.
     */
    public static class ButtonListDTO extends ActionsBean.DeviceInfoBean.ButtonListBean {

        private String sceneId;
        private String switchDeviceId;
        private String deviceName;
        private String switchBtn;

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSwitchDeviceId() {
            return switchDeviceId;
        }

        public void setSwitchDeviceId(String switchDeviceId) {
            this.switchDeviceId = switchDeviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getSwitchBtn() {
            return switchBtn;
        }

        public void setSwitchBtn(String switchBtn) {
            this.switchBtn = switchBtn;
        }
    }

    public static class DevicesPropertyStatusDTO implements Serializable {

        private List<PropertyStatusInfo> propertyStatusInfo;

        public List<PropertyStatusInfo> getPropertyStatusInfo() {
            return propertyStatusInfo;
        }

        public void setPropertyStatusInfo(List<PropertyStatusInfo> propertyStatusInfo) {
            this.propertyStatusInfo = propertyStatusInfo;
        }
    }
}
