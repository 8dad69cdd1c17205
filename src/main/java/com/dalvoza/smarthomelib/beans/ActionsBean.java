package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One scene action: the property value to set on a device, and the device it acts on.
 */
public class ActionsBean implements Serializable {

    private DevicePropertyActionBean devicePropertyAction;
    private DeviceInfoBean deviceInfoBean;

    public DevicePropertyActionBean getDevicePropertyAction() {
        return devicePropertyAction;
    }

    public void setDevicePropertyAction(DevicePropertyActionBean devicePropertyAction) {
        this.devicePropertyAction = devicePropertyAction;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * deviceNumber is the device uuid, productKey its pid.
     */
    public static class DevicePropertyActionBean implements Serializable {

        private String deviceNumber;
        private String productKey;
        private PropertyActionBean propertyAction;

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public String getProductKey() {
            return productKey;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public PropertyActionBean getPropertyAction() {
            return propertyAction;
        }

        public void setPropertyAction(PropertyActionBean propertyAction) {
            this.propertyAction = propertyAction;
        }

        /**
         * value "1" on, "0" off.
         */
        public static class PropertyActionBean implements Serializable {

            private String identifier;
            private String value;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public static class DeviceInfoBean implements Serializable {

        private String deviceId;
        private String pid;
        private String deviceName;
        private String location;
        private List<ButtonListBean> buttonList;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public static class ButtonListBean implements Serializable {

            private int buttonId;
            private String buttonName;

            public int getButtonId() {
                return buttonId;
            }

            public void setButtonId(int buttonId) {
                this.buttonId = buttonId;
            }

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }
        }
    }
}
