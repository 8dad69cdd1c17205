package com.dalvoza.vhomepro.constants

import com.dalvoza.smarthomelib.constant.DevicesPid

/**
 * The product ids of each device kind (values in DevicesPid), as DeviceUtil matches them.
 */
object PublicConstants {
    val PID_SWITCH_ONE = listOf(DevicesPid.SIMENG_SWITCH_ONE)
    val PID_SWITCH_TWO = listOf(DevicesPid.SIMENG_SWITCH_TWO, DevicesPid.DALVOZA_SWITCH_TWO)
    val PID_SWITCH_THREE = listOf(DevicesPid.SIMENG_SWITCH_THREE)
    val PID_SWITCH_FOUR = listOf(DevicesPid.SIMENG_SWITCH_FOUR, DevicesPid.DALVOZA_SWITCH_FOUR)
    val PID_SCENE_SWITCH_ONE = listOf(DevicesPid.SIMENG_SCENE_ONE, DevicesPid.DALVOZA_SCENE_ONE)
    val PID_SCENE_SWITCH_TWO = listOf(DevicesPid.SIMENG_SCENE_TWO, DevicesPid.DALVOZA_SCENE_TWO)
    val PID_SCENE_SWITCH_THREE = listOf(DevicesPid.SIMENG_SCENE_THREE, DevicesPid.DALVOZA_SCENE_THREE)
    val PID_SCENE_SWITCH_FOUR = listOf(DevicesPid.SIMENG_SCENE_FOUR, DevicesPid.DALVOZA_SCENE_FOUR)
    val PID_VPAD = listOf(DevicesPid.SIMENG_VPAD, DevicesPid.DALVOZA_VPAD)
    val PID_FRESH_AIR = listOf(DevicesPid.SIMENG_XINFENG, DevicesPid.DALVOZA_XINFENG)
    val PID_AIR_CONDITIONER = listOf(DevicesPid.HAIXIN_KONGTIAO, DevicesPid.DALVOZA_KONGTIAO)
    val PID_GATE_WAY = listOf(DevicesPid.SIMENG_WANGGUAN)
}
