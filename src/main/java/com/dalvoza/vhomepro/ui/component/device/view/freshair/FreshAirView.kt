/*
 * Shows and controls a fresh-air device. Construction inflates and binds the layout, then
 * `refreshData` applies the device bean's cached properties, wires the controls and registers this
 * view for status pushes. Pushed and cached values both update the switch, temperature and
 * wind-level widgets, and `mIsON` gates the wind seekbar and the settings screen. The bypass,
 * alarm, alarm-cycle and brightness fields are only kept so they can be handed to the settings
 * screen. Switch and wind changes go to `SmartHomeSDK` as commands, and the widgets change only
 * when the device reports back.
 */
package com.dalvoza.vhomepro.ui.component.device.view.freshair

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.PropertyStatusInfo
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutFreshAirBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.DeviceSettingActivity
import com.dalvoza.vhomepro.ui.component.device.TimerTaskListActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import java.io.Serializable

class FreshAirView(context: Context, deviceBean: DeviceBasicInfo) : BaseDeviceView(context),
    ClickCallback, DevicesStatuChangeListener {

    /**
     * Inflated without a parent and attached in `init`, so the layout's root becomes this view's
     * only child.
     */
    private var mContentView: View = View.inflate(context, R.layout.layout_fresh_air, null)
    private var mLayoutFreshAirBinding: LayoutFreshAirBinding
    /**
     * Last switch state reported by the device. `sendSwitchCmd` sends its inverse, and
     * `enableView` and the settings click read it.
     */
    var mIsON = false
    // 异味过滤
    var mBypassOpen = false
    // 滤芯报警
    var mAlarmOpen = false
    // 滤芯报警周期
    var mAlarmCycle = 1
    // 背光
    var mBrightness = 1

    init {
        addView(mContentView)
        mLayoutFreshAirBinding = LayoutFreshAirBinding.bind(mContentView)
        // Has to be set before `refreshData`, because every step there reads `mDeviceBean`.
        mDeviceBean = deviceBean
        refreshData()
    }

    override fun setSwitchStatus(isOn: Boolean) {
        mIsON = isOn
        mLayoutFreshAirBinding.btnSwitch.setChecked(isOn)
        // Keeps the seekbar's enabled state and look in step with the switch, whether the state
        // came from the cache or a push.
        enableView()
    }

    /**
     * 根据开关状态启用或禁用风速调节
     */
    private fun enableView() {
        if (mIsON) {
            mLayoutFreshAirBinding.seekbar.isEnabled = true
            mLayoutFreshAirBinding.seekbar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progress_seekbar)
        } else {
            mLayoutFreshAirBinding.seekbar.isEnabled = false
            mLayoutFreshAirBinding.seekbar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progress_seekbar_off)
        }
    }

    /**
     * When `showMask` is true, meaning the device is online, the offline overlay is hidden. The
     * tip text is set in both cases.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask) {
            mLayoutFreshAirBinding.layoutOffline.rlOffline.visibility = GONE
        } else {
            mLayoutFreshAirBinding.layoutOffline.rlOffline.visibility = VISIBLE
        }
        mLayoutFreshAirBinding.layoutOffline.tvTip1.text = tip
    }

    fun setTemp(temp: String) {
        mLayoutFreshAirBinding.tvTmp.text = String.format("%.1f", temp.toDouble())
    }

    fun setWindLevel(level: Int) {
        mLayoutFreshAirBinding.seekbar.progress = level
    }

    fun sendWindLevelCmd(level: Int) {
        // Property "5" is the wind level, the same identifier that `setDeviceProperty` and the
        // push handler map back to the seekbar.
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,
            "5",
            level)
    }

    private fun sendSwitchCmd() {
        MobclickAgent.onEvent(
            context,
            "devEmploy"
        )
        // Sends 0 when on and 1 when off. `mIsON` is left unchanged here, so the switch only flips
        // once the device reports code "1".
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,
            "1",
            if (mIsON) 0 else 1)
    }

    private fun setDeviceProperty(paylaod: PropertyStatusInfo) {
        // Every cached value is taken as a `Double`, and whole-number states are read with
        // `toInt()`.
        val value = paylaod.value as Double
        // Identifiers that are not listed here are ignored.
        when (paylaod.identifier) {
            "1" -> setSwitchStatus(value.toInt() == 1)
            "3" -> setTemp(value.toString())
            "5" -> setWindLevel(value.toInt())
            "102" -> mBrightness = value.toInt()
            "105" -> mAlarmOpen = value.toInt() == 1
            "106" -> mAlarmCycle = value.toInt()
            "109" -> mBypassOpen = value.toInt() == 1
        }
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        paylaod.payload.let {
            if (it.status != null) {
                for (i in 0 until it.status.size) {
                    // Normalises pushed values to whole-number strings, so 2.0 becomes "2.0", then
                    // 2, then "2", and 1.7 becomes "1". Temperature reads the raw value instead,
                    // which keeps its decimals.
                    val value = it.status[i].value.toString().toDouble().toInt().toString()
                    when (it.status[i].code) {
                        "1" -> {
                            // Stores the switch state on the shared bean as well, so other readers
                            // of the bean see it.
                            mDeviceBean.deviceBasicInfo.button = value
                            setSwitchStatus(value == "1")
                        }
                        "3" -> {
                            setTemp(it.status[i].value.toString())
                        }
                        "5" -> {
                            setWindLevel(value.toInt())
                        }
                        "102" -> mBrightness = value.toInt()
                        "105" -> mAlarmOpen = value == "1"
                        "106" -> mAlarmCycle = value.toInt()
                        "109" -> mBypassOpen = value == "1"
                        else -> {}
                    }
                }
            }
        }
    }

    override fun refreshData() {
        // A `networkStatus` of 1 counts as online and hides the offline overlay.
        setDeviceStatus(
            mDeviceBean.deviceBasicInfo.networkStatus == 1,
            getContext().getString(R.string.str_offline)
        )
        mLayoutFreshAirBinding.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    sendWindLevelCmd(seekBar.progress)
                    // Locks the seekbar for 1000 ms after each release, which spaces out
                    // successive wind-level commands.
                    seekBar.isEnabled = false
                    postDelayed({ seekBar.isEnabled = true }, 1000)
                }
            }
        })
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        // The timer button shows as checked while the bean reports at least one timed task.
        mLayoutFreshAirBinding.btnTimer.setChecked(mDeviceBean.timeTaskCount != 0)
        // This empty listener makes the offline overlay consume taps, so the controls underneath
        // cannot be used while it is shown.
        mLayoutFreshAirBinding.layoutOffline.rlOffline.setOnClickListener {  }
        mLayoutFreshAirBinding.btnSetting.setClickCallback(this)
        mLayoutFreshAirBinding.btnSwitch.setClickCallback(this)
        mLayoutFreshAirBinding.btnTimer.setClickCallback(this)

        // Seeds the widgets and the settings fields from the properties cached on the bean, before
        // any push arrives.
        mDeviceBean.devicesPropertyStatus?.propertyStatusInfo?.let {
            for (i in 0 until mDeviceBean.devicesPropertyStatus.propertyStatusInfo.size) {
                setDeviceProperty(mDeviceBean.devicesPropertyStatus.propertyStatusInfo[i])
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 点击事件
    /**
     * 点击事件
     */
    override fun click(tag: String, checked: Boolean) {
        // Tags are the strings the bound buttons pass in, matched exactly as they stand.
        when (tag) {
            "开关" -> sendSwitchCmd()
            "定时" -> {
                MobclickAgent.onEvent(
                    context,
                    "timing"
                )
                // The host context must be a `BaseActivity`, otherwise this cast throws.
                val context = this.context as BaseActivity
                val intent = Intent(context, TimerTaskListActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                // Besides the bean, the timer list receives `identify` set to "1".
                intent.putExtra("identify", "1")
                (context).startActivity(intent)
            }
            "设置" -> {
                // Settings open only while the device is on. The four cached values are passed
                // under their property identifiers as extra keys.
                if (mIsON) {
                    val settingIntent = Intent(activity, DeviceSettingActivity().javaClass)
                    settingIntent.putExtra("DEVICE_ID", mDeviceBean.deviceBasicInfo.deviceId)
                    settingIntent.putExtra("109", mBypassOpen)
                    settingIntent.putExtra("105", mAlarmOpen)
                    settingIntent.putExtra("106", mAlarmCycle)
                    settingIntent.putExtra("102", mBrightness)
                    settingIntent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                    activity.startActivity(settingIntent)
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    override fun setIndication(position: Int) {}
    /**
     * Timer indication and countdown are not used by this device view.
     */
    override fun setCountDown(key: Int, time: Int) {}
    override fun showCountDownDialog(key: String) {}
}
