/*
 * Shows a device's settings screen with a bypass switch, an alarm switch, an alarm cycle and a
 * brightness level. Starting values come from intent extras keyed by the same codes the SDK uses
 * for control data, and bindEvent shows them once through refreshStatus. Taps and picker dialogs
 * send control data to the device but leave the local fields alone. Those fields and their views
 * change only when OnDeviceStatuChange receives a report for the device. The status listener is
 * added in bindEvent and removed in onDestroy, both with the same mDeviceId.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityDeviceSettingBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.widget.dialog.AlarmPickerDialog
import com.dalvoza.vhomepro.widget.dialog.BrightnessPickerDialog

class DeviceSettingActivity : BaseActivity(), BaseDialogFragment.DialogOnClickListener,
    DevicesStatuChangeListener {
    lateinit var mDeviceBean: DeviceBasicInfo
    /**
     * Local copies of the device state, written from intent extras in bindEvent and from status
     * reports, never from the user's taps.
     */
    var mBypassOpen = false
    var mAlarmOpen = false
    var mAlarmCycle = 1
    var mBrightness = 1
    lateinit var mActivityDeviceDetailBinding: ActivityDeviceSettingBinding

    var mLastClick: Long = 0
    /**
     * Used both to register the SDK status listener and as the target of every control command;
     * filled from the DEVICE_ID extra in bindEvent.
     */
    var mDeviceId = ""
    override fun initViewBinding() {
        mActivityDeviceDetailBinding = ActivityDeviceSettingBinding.inflate(layoutInflater)
        setContentView(mActivityDeviceDetailBinding.root)
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        mActivityDeviceDetailBinding.titleBar.tvTitle.text = getString(R.string.str_setting)
        mActivityDeviceDetailBinding.titleBar.tvOption.visibility = View.GONE
        mActivityDeviceDetailBinding.titleBar.ivOption.visibility = View.GONE
        mActivityDeviceDetailBinding.titleBar.rlBack.setOnClickListener { finish() }
        // The non-nullable cast throws if the DEVICE_BEAN extra is absent or of another type.
        mDeviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mBrightness = intent.getIntExtra("102", mBrightness)
        // The picker opens at the current cycle and reports the choice through onDialogItemClick,
        // since this activity is passed as its click callback.
        mActivityDeviceDetailBinding.itemAlarmCycle.setOnClickListener {
            AlarmPickerDialog.build()
                .setValue(mAlarmCycle)
                .setClickCallback(this)
                .create().show(supportFragmentManager,mTag)
        }

        mActivityDeviceDetailBinding.rlBrightness.setOnClickListener {
            BrightnessPickerDialog.build()
                .setValue(mBrightness)
                .setClickCallback(this)
                .create().show(supportFragmentManager,mTag)
        }
        // toString turns an absent extra into the text "null" rather than throwing.
        mDeviceId = intent.getStringExtra("DEVICE_ID").toString()
        mBypassOpen = intent.getBooleanExtra("109", mBypassOpen)
        mAlarmOpen = intent.getBooleanExtra("105", mAlarmOpen)
        mAlarmCycle = intent.getIntExtra("106", mAlarmCycle)
        // Must follow the extra reads above; called earlier, it would show the field defaults
        // instead of the passed-in values.
        refreshStatus()
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceId, this)
        // Sends the opposite of the last reported state, so with the alarm reported on, a tap
        // sends 0; the switch view itself changes only when the device reports back.
        mActivityDeviceDetailBinding.alarm.setOnClickListener {
            sendSwitchCmd("105", !mAlarmOpen)
        }

        mActivityDeviceDetailBinding.bypass.setOnClickListener {
            sendSwitchCmd("109", !mBypassOpen)
        }
        // For air conditioners only the brightness row stays visible; the hidden rows keep their
        // click listeners.
        if (DeviceUtil.getDeviceType(
                mDeviceBean.deviceBasicInfo.categoryCode,
                mDeviceBean.deviceBasicInfo.pid
            )
            == "airConditioner"
        ) {
            mActivityDeviceDetailBinding.itemBypass.visibility = View.GONE
            mActivityDeviceDetailBinding.itemAlarm.visibility = View.GONE
            mActivityDeviceDetailBinding.itemAlarmCycle.visibility = View.GONE
        }
    }

    fun refreshStatus() {
        mActivityDeviceDetailBinding.switchBypass.isChecked = mBypassOpen
        mActivityDeviceDetailBinding.switchAlarm.isChecked = mAlarmOpen
        mActivityDeviceDetailBinding.tvAlarmCycle.text = mAlarmCycle.toString()
        mActivityDeviceDetailBinding.tvBrightness.text = mBrightness.toString() + "档"
    }

    /**
     * Encodes the flag as 1 or 0, which the status handler reads back as "1" for on and anything
     * else for off.
     */
    fun sendSwitchCmd(key: String, checked: Boolean) {
        SmartHomeSDK.getInstance().sendControlData(mDeviceId,key,if (checked) 1 else 0)
    }

    override fun observeViewModel() {
    }

    override fun onDestroy() {
        super.onDestroy()
        SmartHomeSDK.getInstance().listenerManager.removeListenerByDeviceId(mDeviceId, this)
    }

    /**
     * The picked value is read from the result intent under an extra named after the tag itself,
     * defaulting to 1. Nothing local changes until the device reports the new value, and other
     * tags are ignored.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        when(tag){
            "dialogAlarm"->{
                SmartHomeSDK.getInstance().sendControlData(mDeviceId, "106", data.getIntExtra(tag,1))
            }
            "dialogBrightness"->{
                SmartHomeSDK.getInstance().sendControlData(mDeviceId, "102", data.getIntExtra(tag,1))

            }
        }
    }

    /**
     * Walks every status entry in the report. For example, code 106 with value 2.0 becomes "2" and
     * sets mAlarmCycle to 2, while 105 with 1.0 turns the alarm switch on and any other number
     * turns it off. Entries with a null code or a code not listed are skipped.
     */
    override fun OnDeviceStatuChange(payloadDTO: MqBean_rv) {
        val payload = payloadDTO.getPayload()
        if (payload.getStatus() == null) return

        var i = 0
        val len = payload.getStatus().size
        while (i < len) {
            // Status values arrive as numbers; normalize them to integer strings
            var codeValue: String? =
                payload.getStatus().get(i).getValue()
                    .toString()
            // A value such as "1.0" becomes "1" here; a non-numeric value, and a null value that
            // becomes the string "null", is skipped.
            val d = codeValue!!.toDoubleOrNull()
            if (d == null) { i++; continue }
            // toInt truncates toward zero, so 2.7 is shown and stored as 2.
            val l = d.toInt()
            codeValue = l.toString()
            val code: String? = payload.getStatus().get(i).getCode()
            if (code != null) {
                when (code) {
                    "105" -> {
                        mAlarmOpen = "1" == codeValue
                        mActivityDeviceDetailBinding.switchAlarm.isChecked = mAlarmOpen
                    }
                    "109" -> {
                        mBypassOpen = "1" == codeValue
                        mActivityDeviceDetailBinding.switchBypass.isChecked = mBypassOpen
                    }
                    "106" -> {
                        mAlarmCycle = codeValue.toInt()
                        mActivityDeviceDetailBinding.tvAlarmCycle.text = mAlarmCycle.toString()
                    }
                    "102" -> {
                        mBrightness = codeValue.toInt()
                        mActivityDeviceDetailBinding.tvBrightness.text = "$mBrightness"+"档"
                    }
                }
            }
            i++
        }
    }
}
