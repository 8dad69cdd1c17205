/*
 * Abstract base for device views, holding shared indicator labels, the device info and the host
 * activity, while subclasses implement switch, countdown, indicator, status and refresh behaviour.
 */
package com.dalvoza.vhomepro.ui.component.device.view

import android.content.Context
import android.widget.RelativeLayout
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseActivity

/**
 * 所有设备view的基类，添加一些公共方法或公共变量
 */
abstract class BaseDeviceView : RelativeLayout{
    /**
     * Three indicator labels read from string resources when the view is built, indexed 0 to 2.
     */
    val indications = arrayOf(context.resources.getString(R.string.str_indication0),
        context.resources.getString(R.string.str_indication1),
        context.resources.getString(R.string.str_indication2))
    /**
     * Set only through setDeviceData; reading it earlier throws.
     */
    lateinit var mDeviceBean:DeviceBasicInfo
    val activity: BaseActivity

    public constructor(context: Context) : super(context) {
        // The only constructor, so every subclass must be created with a BaseActivity context or
        // this cast fails.
        activity = context as BaseActivity
    }


    /**
     * 设置开关的状态
     */
    abstract fun setSwitchStatus(isOn:Boolean)

    /**
     * 显示开倒计时dialog
     */
    abstract fun showCountDownDialog(key:String)

    /**
     * 设置开倒计时的状态
     */
    abstract fun setCountDown(key:Int, time:Int)


    /**
     * 保存设备数据
     */
    fun setDeviceData(deviceBean:DeviceBasicInfo){
        mDeviceBean = deviceBean
    }

    /**
     * 界面数据刷新，重载一次数据
     */
    abstract fun refreshData()

    /**
     *设置指示灯的状态
     */
    abstract fun setIndication(position:Int)

    /**
     * 设置设备的状态：离线，故障等，是否显示设备遮罩
     */
    abstract fun setDeviceStatus(showMask:Boolean, tip:String)
}
