/*
 * A three-key wall switch control that keeps its buttons in step with the device and turns user
 * taps into control commands sent through SmartHomeSDK. State comes in two ways: refreshData
 * replays the stored property list through setDeviceProperty, and OnDeviceStatuChange handles live
 * pushes. Both paths map identifiers 1–3 to the key states, 7–9 to the per-key countdowns and 15
 * to the night indication, then call setAllSwitch to update the all-on and all-off buttons. The
 * countdown dialog records which key it was opened for in mCountdownKey, so the dialog callback
 * can send the chosen time for that key.
 */
package com.dalvoza.vhomepro.ui.component.device.view.switches

import android.content.Context
import android.content.Intent
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.PropertyStatusInfo
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutSwitchThreeBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.CountDownFunctionActivity
import com.dalvoza.vhomepro.ui.component.device.TimerTaskFunctionActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.widget.dialog.CountdownPickerDialog
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog
import java.io.Serializable

/**
 * 三键
 */
class SwitchThreeView(context: Context, deviceBean: DeviceBasicInfo) : BaseDeviceView(context), ClickCallback, BaseDialogFragment.DialogOnClickListener, DevicesStatuChangeListener {
    private var mContentView: View = inflate(context, R.layout.layout_switch_three, null)
    /**
     * Last known on/off state of the left, middle and right keys, in that order; setAllSwitch
     * reads it to derive the all-on and all-off buttons.
     */
    var mKeyStatus: Array<Boolean?> = arrayOfNulls(3)
    /**
     * Key whose countdown dialog was opened most recently; onDialogItemClick reads it when the
     * picked time comes back.
     */
    var mCountdownKey = "1"
    /**
     * Per-key remaining countdown values; any non-zero value lights the countdown button.
     */
    var mKey1CountTime = 0
    var mKey2CountTime = 0
    var mKey3CountTime = 0
    private var mLayoutSwitchThreeBinding: LayoutSwitchThreeBinding
    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        // The cast expects a Double; its integer part decides the state, so 1.0 means on and 0.0
        // means off.
        val decimal = devicePropertyBean.value as Double
        val propertyType: String? = devicePropertyBean.identifier
        if (propertyType != null) {
            when (propertyType) {
                "1" -> {
                    mLayoutSwitchThreeBinding.keyLeft.setChecked(decimal.toInt() == 1)
                    mKeyStatus[0] = decimal.toInt() == 1
                }
                "2" -> {
                    mLayoutSwitchThreeBinding.keyMid.setChecked(decimal.toInt() == 1)
                    mKeyStatus[1] = decimal.toInt() == 1
                }
                "3" -> {
                    mLayoutSwitchThreeBinding.keyRight.setChecked(decimal.toInt() == 1)
                    mKeyStatus[2] = decimal.toInt() == 1
                }
                "7" -> setCountDown(1, decimal.toInt())
                "8" -> setCountDown(2, decimal.toInt())
                "9" -> setCountDown(3, decimal.toInt())
                "15" -> setIndication(decimal.toInt())
            }
        }
        // Called after every property, even an unrecognised one, so the all-on and all-off buttons
        // always match the key array.
        setAllSwitch()
    }

    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "全关" -> {
                if (checked) mLayoutSwitchThreeBinding.btnOn.setChecked(false)
                allSwitch(false)
            }
            "全开" -> {
                if (checked) mLayoutSwitchThreeBinding.btnOff.setChecked(false)
                allSwitch(true)
            }
            "定时" -> {
                MobclickAgent.onEvent(context, "timing")
                val activity = context as BaseActivity
                val intent = Intent(activity, TimerTaskFunctionActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                activity.startActivity(intent)
            }
            "倒计时" -> {
                MobclickAgent.onEvent(context, "countdown")
                val intent = Intent(activity, CountDownFunctionActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                // Request code 4 is what the host activity receives back in onActivityResult.
                activity.startActivityForResult(intent, 4)
            }
            else -> sendSwitchCmd(checked, tag)
        }
    }

    /**
     * 发送开关控制命令
     */
    private fun sendSwitchCmd(checked: Boolean, property: String) {
        MobclickAgent.onEvent(context, "devEmploy")
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, property, if (checked) 1 else 0)
    }

    /**
     * 夜间指示状态
     */
    override fun setIndication(position: Int) {
        // position is used directly as an index into the base view's indications array.
        mLayoutSwitchThreeBinding.layoutIndication.tvIndication.setText(indications[position])
    }

    /**
     * 设置倒计时标志
     */
    override fun setCountDown(key: Int, time: Int) {
        when (key) {
            1 -> {
                mKey1CountTime = time
                mLayoutSwitchThreeBinding.keyLeft.setCountdown(time)
            }
            2 -> {
                mKey2CountTime = time
                mLayoutSwitchThreeBinding.keyMid.setCountdown(time)
            }
            3 -> {
                mKey3CountTime = time
                mLayoutSwitchThreeBinding.keyRight.setCountdown(time)
            }
        }
        // The button stays checked while any key still has time left; with times 0, 30 and 0 it is
        // checked, and with 0, 0 and 0 it is cleared.
        mLayoutSwitchThreeBinding.btnCountDown.setChecked(!(mKey1CountTime == 0 && mKey2CountTime == 0 && mKey3CountTime == 0))
    }

    /**
     * 设置机器状态
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        // When showMask is true the offline overlay is hidden; refreshData passes true when
        // networkStatus is 1.
        if (showMask) {
            mLayoutSwitchThreeBinding.layoutOffline.rlOffline.setVisibility(GONE)
        } else {
            mLayoutSwitchThreeBinding.layoutOffline.rlOffline.setVisibility(VISIBLE)
        }
        mLayoutSwitchThreeBinding.layoutOffline.tvTip1.setText(tip)
    }

    /**
     * 显示倒计时对话框
     */
    override fun showCountDownDialog(key: String) {
        mCountdownKey = key
        // Any key other than "1" or "2" falls back to the third key's time.
        val countTime = if (key == "1") mKey1CountTime else if (key == "2") mKey2CountTime else mKey3CountTime
        CountdownPickerDialog.build().setClickCallback(this)
                .setTime(countTime).create().show(activity.getSupportFragmentManager(), activity.mTag)

    }

    /**
     * 全开、全关
     */
    private fun allSwitch(isOn: Boolean) {
        // Three separate commands, one per key identifier, each with the same value of 1 or 0.
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "1", if (isOn) 1 else 0)
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "2", if (isOn) 1 else 0)
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "3", if (isOn) 1 else 0)
    }

    override fun setSwitchStatus(isOn: Boolean) {}

    /**
     * 倒计时、夜间指示弹窗点击回调
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogCountdown") {
            // The stored key is turned into its countdown identifier through
            // StringUtils.getCountDownKey; if the result has no minutes extra, 0 is sent.
            SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, StringUtils.getCountDownKey(mCountdownKey), data.getIntExtra("dialogCountdown", 0))
        } else if (tag == "dialogIndication") {
            SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "15", data.getIntExtra("dialogIndication", 0))
        }
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val payLoad: MqBean_rv.PayloadDTO = paylaod.payload
        var i = 0
        val j: Int = payLoad.status.size
        while (i <= j - 1) {
            // Converts the value to an integer string through Double, so a value of 1.0 gives
            // "1.0", then 1.0, then 1, then "1" and compares equal to "1".
            val statu: String = payLoad.status[i].value.toString().toDouble().toInt().toString()
            when (payLoad.status[i].code) {
                "1" -> {
                    mLayoutSwitchThreeBinding.keyLeft.setChecked(statu == "1")
                    mKeyStatus[0] = statu == "1"
                }
                "2" -> {
                    mLayoutSwitchThreeBinding.keyMid.setChecked(statu == "1")
                    mKeyStatus[1] = statu == "1"
                }
                "3" -> {
                    mLayoutSwitchThreeBinding.keyRight.setChecked(statu == "1")
                    mKeyStatus[2] = statu == "1"
                }
                "7" -> setCountDown(1, statu.toInt())
                "8" -> setCountDown(2, statu.toInt())
                "9" -> setCountDown(3, statu.toInt())
                "15" -> setIndication(statu.toInt())
            }
            // Runs once for each status entry, so the all-on and all-off buttons match the state
            // after each change.
            setAllSwitch()
            i++
        }
    }

    /**
     * 设置全开、全关的状态
     */
    private fun setAllSwitch() {
        // Both buttons are cleared when the keys are mixed, for example when the states are true,
        // false and true.
        mLayoutSwitchThreeBinding.btnOn.setChecked(mKeyStatus[0] == true && mKeyStatus[1] == true && mKeyStatus[2] == true)
        mLayoutSwitchThreeBinding.btnOff.setChecked(mKeyStatus[0] == false && mKeyStatus[1] == false && mKeyStatus[2] == false)
    }

    override fun refreshData() {
        // The timer button is checked when the device has at least one scheduled task.
        mLayoutSwitchThreeBinding.btnTimer.setChecked(mDeviceBean.timeTaskCount != 0)
        mLayoutSwitchThreeBinding.keyLeft.setDeviceInfo(mDeviceBean)
        mLayoutSwitchThreeBinding.keyMid.setDeviceInfo(mDeviceBean)
        mLayoutSwitchThreeBinding.keyRight.setDeviceInfo(mDeviceBean)
        mLayoutSwitchThreeBinding.keyLeft.setClickCallback(this)
        // Indexes 0–2 match the positions used in mKeyStatus.
        mLayoutSwitchThreeBinding.keyLeft.setKeyName(0)
        mLayoutSwitchThreeBinding.keyMid.setClickCallback(this)
        mLayoutSwitchThreeBinding.keyMid.setKeyName(1)
        mLayoutSwitchThreeBinding.keyRight.setClickCallback(this)
        mLayoutSwitchThreeBinding.keyRight.setKeyName(2)
        mLayoutSwitchThreeBinding.btnOn.setClickCallback(this)
        mLayoutSwitchThreeBinding.btnOff.setClickCallback(this)
        mLayoutSwitchThreeBinding.btnTimer.setClickCallback(this)
        mLayoutSwitchThreeBinding.btnCountDown.setClickCallback(this)
        // The empty listener makes the overlay consume taps, so the controls underneath cannot be
        // used while the device is offline.
        mLayoutSwitchThreeBinding.layoutOffline.rlOffline.setOnClickListener(View.OnClickListener {})
        mLayoutSwitchThreeBinding.layoutIndication.rlItem.setOnClickListener(View.OnClickListener {
            DeviceIndicationDialog.build().setClickCallback(this).create().show(activity.getSupportFragmentManager(), activity.mTag)
        })
        setDeviceStatus((mDeviceBean.deviceBasicInfo.networkStatus == 1), context.getString(R.string.str_offline))

        //初始化设备属性
        if (mDeviceBean.devicesPropertyStatus?.propertyStatusInfo != null) {
            var i = 0
            val j: Int = mDeviceBean.devicesPropertyStatus.propertyStatusInfo.size
            while (i < j) {
                val devicePropertyBean: PropertyStatusInfo = mDeviceBean.devicesPropertyStatus.propertyStatusInfo[i]
                setDeviceProperty(devicePropertyBean)
                i++
            }
        }
    }

    init {
        addView(mContentView)
        // Works only after addView, which attaches layout params to the content view; it then
        // fills the whole control.
        mContentView.getLayoutParams().height = LayoutParams.MATCH_PARENT
        mContentView.getLayoutParams().width = LayoutParams.MATCH_PARENT
        mLayoutSwitchThreeBinding = LayoutSwitchThreeBinding.bind(mContentView)
        // Must be set before the listener is registered and before refreshData, because both read
        // the device id and properties from it.
        mDeviceBean = deviceBean
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        // Replaces the nulls with false so setAllSwitch sees a full state; until real data
        // arrives, all-off shows as checked.
        mKeyStatus.indices.forEach {
            mKeyStatus[it] = false
        }
        refreshData()
    }
}
