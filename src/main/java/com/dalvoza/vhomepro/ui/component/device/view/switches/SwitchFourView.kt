/*
 * Shows and controls a four-key switch device: the constructor inflates the layout, binds it,
 * registers this view with the SDK listener manager for the device id, and calls refreshData. Live
 * status payloads and the stored property statuses both go through setProperty, which maps codes
 * to key on/off states, per-key countdowns and indicator mode, then recomputes the all-on and
 * all-off buttons. Key taps, dialog results and the all-on/all-off buttons become commands sent
 * through SmartHomeSDK.sendControlData. refreshData must fill mKeys before any status is applied,
 * because setProperty and setAllSwitch index keys by position 0 to 3.
 */
package com.dalvoza.vhomepro.ui.component.device.view.switches

import android.content.Context
import android.content.Intent
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutSwitchFourBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.CountDownFunctionActivity
import com.dalvoza.vhomepro.ui.component.device.TimerTaskFunctionActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.ui.component.device.view.widget.SwitchKeyView
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.widget.dialog.CountdownPickerDialog
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog

class SwitchFourView(context: Context, deviceBean: DeviceBasicInfo) : BaseDeviceView(context), ClickCallback,
    BaseDialogFragment.DialogOnClickListener, DevicesStatuChangeListener {
    private lateinit var mContentView: View
    /**
     * Countdown per key, where index 0 to 3 stands for keys 1 to 4.
     */
    var mCountTimes = arrayOfNulls<Int>(4)
    /**
     * Key ("1" to "4") whose countdown dialog was opened last; onDialogItemClick turns it into the
     * countdown property through StringUtils.getCountDownKey.
     */
    var mCountdownKey = "1"
    /**
     * Key views in the order key1 to key4; it must hold exactly four entries before setProperty or
     * setAllSwitch run.
     */
    var mKeys: ArrayList<SwitchKeyView> = ArrayList()
    private lateinit var mLayoutSwitchFourBinding: LayoutSwitchFourBinding

    init {
        mContentView = View.inflate(context, R.layout.layout_switch_four, null)
        addView(mContentView)
        mContentView.layoutParams.height = LayoutParams.MATCH_PARENT
        mContentView.layoutParams.width = LayoutParams.MATCH_PARENT
        mLayoutSwitchFourBinding = LayoutSwitchFourBinding.bind(mContentView)
        // Assigned before listener registration and refreshData, since both read it.
        mDeviceBean = deviceBean
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(
            mDeviceBean.deviceBasicInfo.deviceId, this
        )
        // Zero fill before refreshData: in setCountDown a null entry would count as non-zero and
        // check the countdown button, and showCountDownDialog opens no dialog for a null entry.
        for (i in 0 until mCountTimes.size) {
            mCountTimes[i] = 0
        }
        refreshData()
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        for (i in 0 until paylaod.payload.status.size) {
            // The value is read through its string form, so numbers and numeric strings both
            // parse; other text throws NumberFormatException.
            val value = paylaod.payload.status[i].value.toString().toDouble()
            val code = paylaod.payload.status[i].code
            setProperty(code, value)
        }
    }

    // "1"-"4": key states, "7"-"10": key countdowns, "15": indicator mode
    private fun setProperty(identifier: String, value: Double) {
        when (identifier) {
            "1", "2", "3", "4" -> {
                // Code "3" with value 1.0 checks mKeys[2]; any value other than 1 unchecks it.
                mKeys[identifier.toInt()-1].setChecked(value.toInt()==1)
            }
            "15" -> {
                setIndication(value.toInt())
            }
            "7", "8", "9", "10" -> {
                // Countdown codes sit 7 above the zero-based key index: code "9" updates index 2,
                // the third key.
                setCountDown(key = identifier.toInt()-7, value.toInt())
            }
        }
        // Runs after every code, unknown ones included, so the all-on and all-off buttons always
        // match the keys.
        setAllSwitch()
    }

    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "倒计时" -> {
                MobclickAgent.onEvent(context,"countdown")
                val intent = Intent(activity, CountDownFunctionActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean)
                // Started with request code 4, so the result comes back to the hosting activity.
                activity.startActivityForResult(intent,4)
            }
            "定时" -> {
                MobclickAgent.onEvent(context,"timing")
                val activity = context as BaseActivity
                val intent = Intent(activity, TimerTaskFunctionActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean)
                activity.startActivity(intent)
            }
            "全开" -> {
                // When checked, all-off is cleared first; both branches send "on" to every key,
                // and the buttons are later set again from the returned status through
                // setAllSwitch.
                if (checked){
                    mLayoutSwitchFourBinding.btnOff.setChecked(false)
                    allSwitch(checked)
                }else{
                    allSwitch(true)
                }
            }
            "全关" -> {
                // Mirror of the all-on case: all-on is cleared, then "off" goes to every key.
                if (checked){
                    mLayoutSwitchFourBinding.btnOn.setChecked(false)
                    allSwitch(false)
                }else{
                    allSwitch(false)
                }
            }
            else -> {
                // Any other tag is treated as a key property identifier and sent as 1 or 0.
                sendSwitchCmd(checked,tag)
            }
        }
    }

    private fun sendSwitchCmd(checked: Boolean, property: String) {
        MobclickAgent.onEvent(context,"devEmploy")
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceBean.deviceBasicInfo.deviceId, property, if (checked) 1 else 0
        )
    }

    override fun setSwitchStatus(isOn: Boolean) {
    }

    override fun setIndication(position: Int) {
        // position selects the entry of indications; a value outside that list throws.
        mLayoutSwitchFourBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * key is zero-based here, unlike the string keys used elsewhere.
     */
    override fun setCountDown(key: Int, time: Int) {
        mKeys[key].setCountdown(time)
        mCountTimes[key] = time
        var check = false
        // The countdown button is checked when any key has a running countdown: [0, 0, 30, 0]
        // checks it, all zeros clear it.
        for (countTime in mCountTimes) {
            if (countTime != 0) {
                check = true
            }
        }
        mLayoutSwitchFourBinding.btnCountDown.setChecked(check)
    }

    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        // refreshData passes networkStatus == 1 as showMask, so an online device hides the offline
        // overlay and any other status shows it.
        if (showMask) {
            mLayoutSwitchFourBinding.layoutOffline.rlOffline.visibility = GONE
        } else {
            mLayoutSwitchFourBinding.layoutOffline.rlOffline.visibility = VISIBLE
        }
        mLayoutSwitchFourBinding.layoutOffline.tvTip1.text = tip
    }

    override fun showCountDownDialog(key: String) {
        mCountdownKey = key
        // Key "2" reads index 1; a non-numeric key throws NumberFormatException.
        val time = mCountTimes[key.toInt() - 1]
        if (time != null) {
            CountdownPickerDialog.build()
                .setClickCallback(this)
                .setTime(time)
                .create()
                .show(activity.supportFragmentManager, activity.mTag)
        }
    }

    private fun allSwitch(isOn:Boolean) {
        // Sends one command per key, with properties "1" to "4"; the view changes only when the
        // status comes back.
        for (i in 0 until mKeys.size) {
            SmartHomeSDK.getInstance().sendControlData(
                mDeviceBean.deviceBasicInfo.deviceId,
                (i+1).toString(),
                if (isOn) 1 else 0
            )
        }
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        // The countdown value comes from the intent extra and defaults to 0 when absent.
        if (tag == "dialogCountdown") {
            SmartHomeSDK.getInstance().sendControlData(
                mDeviceBean.deviceBasicInfo.deviceId, StringUtils.getCountDownKey(
                    mCountdownKey
                ), data.getIntExtra("dialogCountdown", 0)
            )
        } else if (tag == "dialogIndication") {
            // 设置指示灯
            SmartHomeSDK.getInstance().sendControlData(
                mDeviceBean.deviceBasicInfo.deviceId, "15", data.getIntExtra(
                    "dialogIndication", 0
                )
            )
        }
    }

    private fun setAllSwitch() {
        // All-on is checked only if all four keys are on and all-off only if none are; a mixed
        // state clears both.
        mLayoutSwitchFourBinding.btnOn.setChecked(mKeys[0].mIsOn && mKeys[1].mIsOn && mKeys[2].mIsOn && mKeys[3].mIsOn )
        mLayoutSwitchFourBinding.btnOff.setChecked(!mKeys[0].mIsOn && !mKeys[1].mIsOn && !mKeys[2].mIsOn && !mKeys[3].mIsOn )
    }

    override fun refreshData() {
        mLayoutSwitchFourBinding.btnTimer.setChecked(mDeviceBean.timeTaskCount != 0)
        // Cleared and filled again so repeated refreshData calls keep exactly four keys.
        mKeys.clear()
        mKeys.add(mLayoutSwitchFourBinding.key1)
        mKeys.add(mLayoutSwitchFourBinding.key2)
        mKeys.add(mLayoutSwitchFourBinding.key3)
        mKeys.add(mLayoutSwitchFourBinding.key4)
        for (switchKeyView in mKeys) {
            switchKeyView.setDeviceInfo(mDeviceBean)
            switchKeyView.setClickCallback(this)
        }

        // setKeyName gets the button's position in buttonList, not its buttonId.
        for (button in mDeviceBean.buttonList) {
            when (button.buttonId) {
                1 -> {
                    mLayoutSwitchFourBinding.key1.setKeyName(mDeviceBean.buttonList.indexOf(button))
                }
                2 -> {
                    mLayoutSwitchFourBinding.key2.setKeyName(mDeviceBean.buttonList.indexOf(button))
                }

                3 -> {
                    mLayoutSwitchFourBinding.key3.setKeyName(mDeviceBean.buttonList.indexOf(button))
                }

                4 -> {
                    mLayoutSwitchFourBinding.key4.setKeyName(mDeviceBean.buttonList.indexOf(button))
                }
            }
        }

        mLayoutSwitchFourBinding.btnOn.setClickCallback(this)
        mLayoutSwitchFourBinding.btnOff.setClickCallback(this)
        mLayoutSwitchFourBinding.btnTimer.setClickCallback(this)
        mLayoutSwitchFourBinding.btnCountDown.setClickCallback(this)
        // The empty listener makes the overlay clickable, so it takes the taps meant for the
        // controls under it.
        mLayoutSwitchFourBinding.layoutOffline.rlOffline.setOnClickListener {  }
        mLayoutSwitchFourBinding.layoutIndication.rlItem.setOnClickListener {
            DeviceIndicationDialog.build()
                .setClickCallback(this)
                .create()
                .show(activity.supportFragmentManager, activity.mTag)
        }
        setDeviceStatus(mDeviceBean.deviceBasicInfo.networkStatus==1, context.getString(R.string.str_offline))
        
        // Stored statuses are replayed through setProperty; a value that is not a Double throws
        // ClassCastException.
        if (mDeviceBean.getDevicesPropertyStatus() != null) {
            if (mDeviceBean.getDevicesPropertyStatus().propertyStatusInfo != null) {
                for (i in 0 until mDeviceBean.devicesPropertyStatus.propertyStatusInfo.size) {
                    val identifier = mDeviceBean.devicesPropertyStatus.propertyStatusInfo[i].identifier
                    val value = mDeviceBean.devicesPropertyStatus.propertyStatusInfo[i].value
                    setProperty(identifier, value as Double)
                }
            }
        }
    }
}
