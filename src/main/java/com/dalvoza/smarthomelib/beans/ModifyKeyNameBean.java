/*
 * Holder that names the buttons of a sub-device. It keeps a list of ButtonsDTO entries, each with
 * an Integer button id, a name and an optional scene id, plus the sub-device id and an image URL.
 */
package com.dalvoza.smarthomelib.beans;

import java.util.List;

public class ModifyKeyNameBean {

    private String imageUrl;

    public String getSubDeviceId() {
        return subDeviceId;
    }

    public void setSubDeviceId(String subDeviceId) {
        this.subDeviceId = subDeviceId;
    }

    // 子设备
    private String subDeviceId;

    private List<ButtonsDTO> buttons;

    public List<ButtonsDTO> getButtons() {
        return buttons;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here. imageUrl stays null until setImageUrl is called, and the class has no no-argument
     * constructor.
     */
    public ModifyKeyNameBean(List<ButtonsDTO> buttons,String subDeviceId) {
        this.buttons = buttons;
        this.subDeviceId = subDeviceId;
    }

    public void setButtons(List<ButtonsDTO> buttons) {
        this.buttons = buttons;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static class ButtonsDTO {

        private Integer buttonId;
        private String buttonName;
        private String sceneId;

        /**
         * This form leaves sceneId null; only the three-argument form sets it.
         */
        public ButtonsDTO(Integer buttonId, String buttonName) {
            this.buttonId = buttonId;
            this.buttonName = buttonName;
        }

        public ButtonsDTO(Integer buttonId, String buttonName,String sceneId) {
            this.buttonId = buttonId;
            this.sceneId = sceneId;
            this.buttonName = buttonName;
        }

        public Integer getButtonId() {
            return buttonId;
        }

        public void setButtonId(Integer buttonId) {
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
