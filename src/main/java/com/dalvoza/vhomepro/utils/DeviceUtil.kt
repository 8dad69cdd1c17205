/*
 * Classifies a device into a type string from its category code and pid, checked against the pid
 * sets in PublicConstants. The icon lookups and the default button lists call getDeviceType first,
 * so they all agree on the type. An unmatched device gets the empty string, which lands in each
 * when's else branch. setButtonBean and setExtraVo copy binding fields between a button DTO and a
 * SceneSwitchVo in opposite directions. The remaining helpers read the family role from the SDK
 * singleton and mask phone numbers.
 */
package com.dalvoza.vhomepro.utils

import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.vo.SceneSwitchVo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.constants.PublicConstants

/**
 * Holds no state of its own: each function reads only its arguments, PublicConstants or the SDK
 * singleton, so it can be called from anywhere in any order.
 */
object DeviceUtil {

    /**
     * Scene switches share the plain switch icons for the same button count. The empty type
     * returned for an unknown code or pid falls to icon_device_switch1, as does any other unlisted
     * type.
     */
    fun getIcon(code: String, pid: String): Int {
        getDeviceType(code, pid).run {
            return when (this) {
                "switchOne" -> {
                    R.mipmap.icon_device_switch1
                }
                "switchTwo" -> {
                    R.mipmap.icon_device_switch2
                }
                "switchThree" -> {
                    R.mipmap.icon_device_switch3
                }
                "switchFour" -> {
                    R.mipmap.icon_device_switch4
                }
                "sceneSwitchOne" -> {
                    R.mipmap.icon_device_switch1
                }
                "sceneSwitchTwo" -> {
                    R.mipmap.icon_device_switch2
                }
                "sceneSwitchThree" -> {
                    R.mipmap.icon_device_switch3
                }
                "sceneSwitchFour" -> {
                    R.mipmap.icon_device_switch4
                }
                "freshAir" -> {
                    R.mipmap.icon_device_fresh
                }
                "airConditioner" -> {
                    R.mipmap.icon_device_ac
                }
                "gateWay" -> {
                    R.mipmap.icon_device_gate_way
                }
                "VPAD" -> {
                    R.mipmap.icon_device_vpad
                }
                else -> {
                    R.mipmap.icon_device_switch1
                }
            }
        }
    }

    /**
     * Same mapping as the two-argument getIcon, but the type comes from the pid-only
     * getDeviceType, so the category code plays no part.
     */
    fun getIcon(pid: String): Int {
        getDeviceType(pid).run {
            return when (this) {
                "switchOne" -> {
                    R.mipmap.icon_device_switch1
                }
                "switchTwo" -> {
                    R.mipmap.icon_device_switch2
                }
                "switchThree" -> {
                    R.mipmap.icon_device_switch3
                }
                "switchFour" -> {
                    R.mipmap.icon_device_switch4
                }
                "sceneSwitchOne" -> {
                    R.mipmap.icon_device_switch1
                }
                "sceneSwitchTwo" -> {
                    R.mipmap.icon_device_switch2
                }
                "sceneSwitchThree" -> {
                    R.mipmap.icon_device_switch3
                }
                "sceneSwitchFour" -> {
                    R.mipmap.icon_device_switch4
                }
                "freshAir" -> {
                    R.mipmap.icon_device_fresh
                }
                "airConditioner" -> {
                    R.mipmap.icon_device_ac
                }
                "gateWay" -> {
                    R.mipmap.icon_device_gate_way
                }
                "VPAD" -> {
                    R.mipmap.icon_device_vpad
                }
                else -> {
                    R.mipmap.icon_device_switch1
                }
            }
        }
    }

    /**
     * Builds an ActionsBean.DeviceInfoBean from the nested deviceBasicInfo fields plus a button
     * list. An existing buttonList is copied as is; without one, a list is made up from the device
     * type.
     */
    fun getDeviceInfo(deviceBasicInfo: DeviceBasicInfo): ActionsBean.DeviceInfoBean {
        //创建设备信息Bean
        val deviceInfoBean = ActionsBean.DeviceInfoBean()
        deviceInfoBean.setDeviceId(deviceBasicInfo.deviceBasicInfo.deviceId)
        deviceInfoBean.setPid(deviceBasicInfo.deviceBasicInfo.pid)
        deviceInfoBean.setDeviceName(deviceBasicInfo.deviceBasicInfo.deviceName)

        // The bean's location is assigned only when the source has one; otherwise the bean keeps
        // whatever default it was created with.
        if (deviceBasicInfo.deviceBasicInfo.location != null) {
            deviceInfoBean.location = deviceBasicInfo.deviceBasicInfo.location
        }
        //初始化按键列表
        val buttonListBeans: MutableList<ActionsBean.DeviceInfoBean.ButtonListBean> = ArrayList()
        deviceInfoBean.buttonList = buttonListBeans
        //填充按键列表
        if (deviceBasicInfo.buttonList == null) {
            // No stored buttons, so they are synthesized by type. For example, "switchThree"
            // yields ids 1, 2 and 3 named "开关1" to "开关3".
            getDeviceType(
                deviceBasicInfo.deviceBasicInfo.categoryCode,
                deviceBasicInfo.deviceBasicInfo.pid
            ).run {
                when (this) {
                    "switchOne" -> {
                        val buttonBean = ActionsBean.DeviceInfoBean.ButtonListBean()
                        buttonBean.buttonId = 1
                        buttonBean.buttonName = "开关1"
                        buttonListBeans.add(buttonBean)
                    }

                    "switchTwo" -> {
                        val buttonBean1 = ActionsBean.DeviceInfoBean.ButtonListBean()
                        buttonBean1.buttonId = 1
                        buttonBean1.buttonName = "开关1"
                        buttonListBeans.add(buttonBean1)
                        val buttonBean2 = ActionsBean.DeviceInfoBean.ButtonListBean()
                        buttonBean2.buttonId = 2
                        buttonBean2.buttonName = "开关2"
                        buttonListBeans.add(buttonBean2)
                    }

                    "switchThree" -> {
                        // Ids start at 1, and the same number is appended to the name, so id and
                        // label always match.
                        for (i in 1..3) {
                            val buttonBean = ActionsBean.DeviceInfoBean.ButtonListBean()
                            buttonBean.buttonId = i
                            buttonBean.buttonName = "开关" + i
                            buttonListBeans.add(buttonBean)
                        }
                    }

                    "switchFour" -> {
                        for (i in 1..4) {
                            val buttonBean = ActionsBean.DeviceInfoBean.ButtonListBean()
                            buttonBean.setButtonId(i)
                            buttonBean.buttonName = "开关" + i
                            buttonListBeans.add(buttonBean)
                        }
                    }

                    else -> {
                        // Covers scene switches, air devices, gateways, VPAD and unmatched devices
                        // alike: one button with id 1 and the bare name "开关", with no number.
                        val buttonBean = ActionsBean.DeviceInfoBean.ButtonListBean()
                        buttonBean.setButtonId(1)
                        buttonBean.buttonName = "开关"
                        buttonListBeans.add(buttonBean)
                    }
                }
            }
        } else {
            // Copies the entries in their original order, carrying over only buttonId and
            // buttonName; other fields of the source entries are not copied.
            for (i in deviceBasicInfo.buttonList.indices) {
                val buttonBean = ActionsBean.DeviceInfoBean.ButtonListBean()
                buttonBean.setButtonId(deviceBasicInfo.buttonList[i].buttonId)
                buttonBean.buttonName = deviceBasicInfo.buttonList[i].buttonName
                buttonListBeans.add(buttonBean)
            }
        }
        return deviceInfoBean
    }

    /**
     * 获取默认按键信息
     */
    fun getDefaultButtonBeans(code: String, pid: String): ArrayList<DeviceBasicInfo.ButtonListDTO> {
        //按键列表
        val buttonListBeans = ArrayList<DeviceBasicInfo.ButtonListDTO>()
        // Only the four scene switch types produce buttons, one to four of them. Every other type,
        // including plain switches, returns an empty list.
        getDeviceType(code, pid).run {
            var buttonCount = 0
            when (this) {
                "sceneSwitchOne" -> {
                    buttonCount = 1
                }

                "sceneSwitchTwo" -> {
                    buttonCount = 2
                }

                "sceneSwitchThree" -> {
                    buttonCount = 3
                }

                "sceneSwitchFour" -> {
                    buttonCount = 4
                }

                else -> {}
            }
            if (buttonCount > 0) {
                // Each DTO starts empty here; its id is set in the numbering pass below.
                for (i in 0 until buttonCount) {
                    buttonListBeans.add(DeviceBasicInfo.ButtonListDTO())
                }
            }
        }
        if (buttonListBeans.isNotEmpty()) {
            for (i in buttonListBeans.indices) {
                // Ids are 1-based by position: for "sceneSwitchThree" the three DTOs get ids 1, 2
                // and 3, with every other field left at its default.
                buttonListBeans[i].buttonId = i + 1
            }
        }
        return buttonListBeans
    }

    fun isAdmin(): Boolean {
        // Reads the current family role from the SDK singleton at each call, so the result is not
        // cached here.
        return SmartHomeSDK.getInstance().familyManger.isAdmin
    }

    fun isMaster(): Boolean {
        return SmartHomeSDK.getInstance().familyManger.isMaster
    }

    /**
     * Keeps characters 0 to 2 and 7 to 10 and puts four asterisks over 3 to 6, so "12345678901"
     * becomes "123****8901". Anything past the eleventh character is dropped. Input shorter than
     * 11 characters returns just "****".
     */
    fun phoneNumberReplace(number: String): String {
        var str = "****"
        return if (number.length >= 11) {
            number.substring(0, 3) + str + number.substring(7, 11)
        } else str
    }

    /**
     * The code picks which pid sets are checked. The checks are separate ifs, not else-ifs, so a
     * pid found in several of those sets takes the last match. An unknown code, or a pid in none
     * of its sets, returns "". For example, code "kg" with a pid in PID_SWITCH_TWO gives
     * "switchTwo", but the same pid with code "wg" gives "".
     */
    fun getDeviceType(code: String, pid: String): String {
        var deviceType = ""
        when (code) {
            "cjkg" -> {
                if (PublicConstants.PID_SCENE_SWITCH_ONE.contains(pid)) {
                    deviceType = "sceneSwitchOne"
                }
                if (PublicConstants.PID_SCENE_SWITCH_TWO.contains(pid)) {
                    deviceType = "sceneSwitchTwo"
                }
                if (PublicConstants.PID_SCENE_SWITCH_THREE.contains(pid)) {
                    deviceType = "sceneSwitchThree"
                }
                if (PublicConstants.PID_SCENE_SWITCH_FOUR.contains(pid)) {
                    deviceType = "sceneSwitchFour"
                }
            }
            "vpad" -> {
                if (PublicConstants.PID_VPAD.contains(pid)) {
                    deviceType = "VPAD"
                }
            }
            "kg" -> {
                if (PublicConstants.PID_SWITCH_ONE.contains(pid)) {
                    deviceType = "switchOne"
                }
                if (PublicConstants.PID_SWITCH_TWO.contains(pid)) {
                    deviceType = "switchTwo"
                }
                if (PublicConstants.PID_SWITCH_THREE.contains(pid)) {
                    deviceType = "switchThree"
                }
                if (PublicConstants.PID_SWITCH_FOUR.contains(pid)) {
                    deviceType = "switchFour"
                }
            }
            "ktkzq" -> {
                if (PublicConstants.PID_FRESH_AIR.contains(pid)) {
                    deviceType = "freshAir"
                }
                if (PublicConstants.PID_AIR_CONDITIONER.contains(pid)) {
                    deviceType = "airConditioner"
                }
            }
            "wg" -> {
                if (PublicConstants.PID_GATE_WAY.contains(pid)) {
                    deviceType = "gateWay"
                }
            }
        }
        return deviceType
    }

    /**
     * Checks every set except PID_VPAD, so this variant never yields "VPAD". As in the coded
     * variant, a later match overwrites an earlier one, and PID_GATE_WAY is checked last.
     */
    fun getDeviceType(pid: String): String {
        var deviceType = ""
        if (PublicConstants.PID_SWITCH_ONE.contains(pid)) {
            deviceType = "switchOne"
        }
        if (PublicConstants.PID_SWITCH_TWO.contains(pid)) {
            deviceType = "switchTwo"
        }
        if (PublicConstants.PID_SWITCH_THREE.contains(pid)) {
            deviceType = "switchThree"
        }
        if (PublicConstants.PID_SWITCH_FOUR.contains(pid)) {
            deviceType = "switchFour"
        }
        if (PublicConstants.PID_SCENE_SWITCH_ONE.contains(pid)) {
            deviceType = "sceneSwitchOne"
        }
        if (PublicConstants.PID_SCENE_SWITCH_TWO.contains(pid)) {
            deviceType = "sceneSwitchTwo"
        }
        if (PublicConstants.PID_SCENE_SWITCH_THREE.contains(pid)) {
            deviceType = "sceneSwitchThree"
        }
        if (PublicConstants.PID_SCENE_SWITCH_FOUR.contains(pid)) {
            deviceType = "sceneSwitchFour"
        }
        if (PublicConstants.PID_FRESH_AIR.contains(pid)) {
            deviceType = "freshAir"
        }
        if (PublicConstants.PID_AIR_CONDITIONER.contains(pid)) {
            deviceType = "airConditioner"
        }
        if (PublicConstants.PID_GATE_WAY.contains(pid)) {
            deviceType = "gateWay"
        }
        return deviceType
    }

    /**
     * 将vo中的绑定信息赋值给按键Bean
     */
    fun setButtonBean(
        vo: SceneSwitchVo,
        buttonBean: DeviceBasicInfo.ButtonListDTO
    ): DeviceBasicInfo.ButtonListDTO {
        // sceneId is cleared because the button is now bound to another device's button rather
        // than a scene. switchBtn keeps the bound button number as a string; buttonId stays the
        // panel's own key.
        buttonBean.buttonName = vo.boundBtnName
        buttonBean.sceneId = ""
        buttonBean.deviceName = vo.boundDeviceName
        buttonBean.switchDeviceId = vo.boundDeviceId
        // Stores the bound button number as text, so 2 becomes "2". setExtraVo reads it back with
        // toInt.
        buttonBean.switchBtn = vo.boundBtn.toString()
        // Returns the same DTO it was given, now changed, so callers may use either reference.
        return buttonBean
    }

    /**
     * 将按键及设备信息赋值给vo
     */
    fun setExtraVo(
        vo: SceneSwitchVo,
        buttonBean: DeviceBasicInfo.ButtonListDTO,
        deviceInfo: DeviceBasicInfo
    ): SceneSwitchVo {
        // The default fields identify the panel itself: its device id and its own button id. The
        // bound fields below come from the DTO, reversing setButtonBean.
        vo.defaultDeviceId = deviceInfo.deviceBasicInfo.deviceId
        vo.defaultBtn = buttonBean.buttonId

        //获取绑定的按键信息
        if (buttonBean.switchBtn != null) {
            // A null switchBtn leaves vo.boundBtn unchanged. Text that is not a number makes toInt
            // throw NumberFormatException.
            vo.boundBtn = buttonBean.switchBtn.toInt()
        }
        vo.boundDeviceName = buttonBean.deviceName
        vo.boundDeviceId = buttonBean.switchDeviceId
        // The DTO's buttonName goes to boundBtnName, mirroring setButtonBean, which writes
        // boundBtnName into buttonName.
        vo.boundBtnName = buttonBean.buttonName
        // Returns the same vo instance it was given, now changed.
        return vo
    }
}
