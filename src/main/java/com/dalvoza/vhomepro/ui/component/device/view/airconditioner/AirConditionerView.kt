/*
 * Renders an air-conditioner control panel and keeps it in step with one device through the
 * SmartHomeSDK. Construction inflates and binds the layout, stores the device bean and calls
 * refreshData. refreshData registers this view as the device's status listener, wires the seek
 * bars, dial and buttons, and replays the properties already held in the bean. Stored and pushed
 * status entries both pass through setDeviceProperty, which updates the power, mode, temperature,
 * wind and fault views and caches orientation and brightness. User actions go back out as
 * sendControlData calls keyed by the same property identifiers, and most of them are dropped while
 * mIsON is false.
 */
package com.dalvoza.vhomepro.ui.component.device.view.airconditioner

import android.animation.ObjectAnimator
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
import com.dalvoza.vhomepro.databinding.LayoutAirConditionerViewBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.DeviceSettingActivity
import com.dalvoza.vhomepro.ui.component.device.TimerTaskListActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.ui.component.device.view.widget.AirConditionerModeView
import com.dalvoza.vhomepro.widget.circle.CirqueProgressControlView
import com.dalvoza.vhomepro.widget.dialog.WindOrientationDialog
import java.io.Serializable

class AirConditionerView(context: Context, deviceBean: DeviceBasicInfo) :
    BaseDeviceView(context), DevicesStatuChangeListener, ClickCallback,
    BaseDialogFragment.DialogOnClickListener {

    /**
     * Last wind orientation reported under identifier "101". Reports of 9 or more are ignored, and
     * cooling or drying mode clamps it to 6. It is handed to the orientation dialog as the current
     * choice.
     */
    private var mOrientation: Int = 1
    /**
     * Index into mModeButtons of the current mode. It is kept so that a power report under "1" can
     * re-apply the mode highlighting.
     */
    private var mWorkingMode: Int = 0
    /**
     * Brightness reported under "102". It is passed to the settings screen under the extra key
     * "102".
     */
    private var mBrightness: Int = 0
    private lateinit var mLayoutAirConditionerViewBinding: LayoutAirConditionerViewBinding
    private lateinit var mContentView: View
    /**
     * Mirrors the last reported switch state. It gates control enabling and every send method
     * except sendSwitchCmd.
     */
    var mIsON = false
    /**
     * The list order is significant: the index equals the work-mode value (0 warm, 1 cold, 2 dry,
     * 3 wind), matching the codes that click sends. It is filled in refreshData.
     */
    var mModeButtons = ArrayList<AirConditionerModeView>()

    init {
        mContentView = View.inflate(context, R.layout.layout_air_conditioner_view, null)
        addView(mContentView)
        mLayoutAirConditionerViewBinding = LayoutAirConditionerViewBinding.bind(mContentView)
        // The bean must be set before refreshData, which dereferences it with !!.
        mDeviceBean = deviceBean
        // Rotate the temperature dial into its resting position
        with(
            ObjectAnimator.ofFloat(
            mLayoutAirConditionerViewBinding.ccv,
            "rotation",
            0f,
            -45f
        )
        ) {
            // A one-millisecond animation leaves the dial at -45 degrees almost at once.
            duration = 1
            start()
        }
        refreshData()
    }

    /**
     * Only reflects the state locally and sends nothing; device commands come from sendSwitchCmd.
     */
    override fun setSwitchStatus(isON: Boolean) {
        mIsON = isON
        mLayoutAirConditionerViewBinding.btnSwitch.setChecked(mIsON)
        enableView()
    }

    /**
     * Switches the dial, wind seek bar and the four mode buttons between usable and greyed-out
     * according to mIsON.
     */
    private fun enableView() {
        mLayoutAirConditionerViewBinding.ccv.isEnabled = mIsON
        mLayoutAirConditionerViewBinding.seekbar.isEnabled = mIsON
        if (mIsON) {
            mLayoutAirConditionerViewBinding.seekbar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progress_seekbar);
            mLayoutAirConditionerViewBinding.ccv.mSwipedColor = -0xff6a01
            mLayoutAirConditionerViewBinding.ccv.mClosed = false
        } else {
            mLayoutAirConditionerViewBinding.seekbar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progress_seekbar_off);
            mLayoutAirConditionerViewBinding.ccv.mSwipedColor = -0x282829
            mLayoutAirConditionerViewBinding.ccv.mClosed = true
        }
        // Asks the dial to redraw with the colour and closed flag just assigned.
        mLayoutAirConditionerViewBinding.ccv.invalidate()
        mLayoutAirConditionerViewBinding.btnWindMode.isEnabled = mIsON
        mLayoutAirConditionerViewBinding.btnColdMode.isEnabled = mIsON
        mLayoutAirConditionerViewBinding.btnWarmMode.isEnabled = mIsON
        mLayoutAirConditionerViewBinding.btnDryMode.isEnabled = mIsON
    }

    /**
     * The flag has inverted sense here: true hides the offline overlay and false shows it with the
     * tip. refreshData passes networkStatus == 1, and identifier "12" passes value == 0.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask) {
            mLayoutAirConditionerViewBinding.layoutOffline.rlOffline.visibility = View.GONE
        } else {
            mLayoutAirConditionerViewBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
            mLayoutAirConditionerViewBinding.layoutOffline.tvTip1.text = tip
        }
    }

    /**
     * This overload controls the gateway overlay, and true shows it. Identifier "103" with value 0
     * shows it with both tips.
     */
    fun setDeviceStatus(showMask: Boolean, tip1: String, tip2: String) {
        if (showMask) {
            mLayoutAirConditionerViewBinding.layoutNetGate.rlOffline.visibility = View.VISIBLE
            mLayoutAirConditionerViewBinding.layoutNetGate.tvTip1.text = tip1
            mLayoutAirConditionerViewBinding.layoutNetGate.tvTip2.text = tip2
        } else {
            mLayoutAirConditionerViewBinding.layoutNetGate.rlOffline.visibility = View.GONE
        }
    }

    // Applies one reported property, keyed by the device's property identifier
    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        // Every reported value must be a Double, or the cast throws ClassCastException. Integer
        // properties are truncated by toInt.
        val value = (devicePropertyBean.value as Double)
        when (devicePropertyBean.identifier) {
            "1" -> {
                setSwitchStatus(value.toInt() == 1)
                // Re-applies the cached mode so the highlighted button follows the new on/off
                // state.
                setWorkMode(mWorkingMode)
            }
            "2" -> setSettingTemp(value.toString())
            "3" -> setCurrentTemp(value.toString())
            "4" -> setWorkMode(value.toInt())
            "5" -> setWindLevel(value.toInt())
            "101" -> {
                val oritation = value.toInt();
                // A value of 9 or more leaves the previous orientation in place.
                if (oritation < 9) {
                    mOrientation = oritation
                }
            }
            "102" -> {
                mBrightness = value.toInt();
            }
            "103" -> {
                setDeviceStatus(
                    value.toInt() == 0,
                    "通信故障",
                    "设备面板与网关通信不成功"
                )
            }
            "12" -> {
                setDeviceStatus(value.toInt() == 0, "设备发生故障")
            }

        }
    }

    /**
     * Converts each status entry's code and value into a PropertyStatusInfo so that pushes share
     * setDeviceProperty with the replay in refreshData. Entries are applied in order, so a later
     * entry for the same identifier wins. A null list returns without changes.
     */
    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val payload = paylaod.payload
        if (null == payload.status) return
        var i = 0
        // This holds the last index. For example, 3 entries give 2, so i runs 0..2, and an empty
        // list gives -1 with no iterations.
        val size = payload.status.size - 1
        while (i <= size) {
            val devicePropertyBean = PropertyStatusInfo();
            devicePropertyBean.value = payload.status.get(i).value
            devicePropertyBean.identifier = payload.status.get(i).code
            setDeviceProperty(devicePropertyBean)
            i++
        }
    }


    private fun setSettingTemp(temp: String) {
        mLayoutAirConditionerViewBinding.tvSettingTemp.text = temp
        mLayoutAirConditionerViewBinding.ccv.progress = temp.toDouble().toInt()
    }

    private fun setCurrentTemp(temp: String) {
        mLayoutAirConditionerViewBinding.tvCurrentTemp.text = "当前温度" + temp + "℃"
    }

    /**
     * Only moves the bar. The bar's listener sends a command only when touch tracking stops, so a
     * report does not echo back to the device.
     */
    private fun setWindLevel(level: Int) {
        mLayoutAirConditionerViewBinding.seekbar.progress = level;
    }

    /**
     * The button at index workMode is checked only while the device is on, but the mode label is
     * updated either way. A value outside 0..3 unchecks every button and leaves the label
     * unchanged.
     */
    private fun setWorkMode(workMode: Int) {
        mWorkingMode = workMode
        val size = mModeButtons.size;
        if (size > 0) {
            for (i in 0 until size) {
                if (i == workMode) {
                    if (mIsON) {
                        mModeButtons[i].setChecked(true)
                    } else {
                        mModeButtons[i].setChecked(false)
                    }
                    mLayoutAirConditionerViewBinding.tvCurrentMode.text = mModeButtons[i].mTag
                } else {
                    mModeButtons[i].setChecked(false)
                }
            }
        }
        // Cooling and drying modes allow at most wind orientation 6
        if ((mWorkingMode == 1 || mWorkingMode == 2) && mOrientation > 6) {
            mOrientation = 6
            // sendWindOrientation is skipped while off, so the local value is clamped but the
            // device is not told.
            sendWindOrientation(6)
        }
    }

    /**
     * Nothing is sent while off or when mDeviceBean is null.
     */
    fun sendWindLevelCmd(level: Int) {
        if (mIsON) {
            mDeviceBean?.run {
                SmartHomeSDK.getInstance().sendControlData(deviceBasicInfo.deviceId, "5", level)
            }
        }
    }

    fun sendTempCmd(temp: Int) {
        if (mIsON) {
            mDeviceBean?.run {
                SmartHomeSDK.getInstance().sendControlData(deviceBasicInfo.deviceId, "2", temp)
            }
        }
    }

    /**
     * Unlike the other send methods, this is not gated by mIsON. It requests the opposite of the
     * current state, for example on gives 0. mIsON stays unchanged until the device reports "1".
     */
    private fun sendSwitchCmd() {
        MobclickAgent.onEvent(context, "devEmploy")
        val cmd = if (!mIsON) "1" else "0"
        mDeviceBean?.run {
            SmartHomeSDK.getInstance().sendControlData(deviceBasicInfo.deviceId, "1", cmd.toInt())
        }
    }

    private fun sendWindOrientation(oriMode: Int) {
        if (mIsON) {
            mDeviceBean?.run {
                SmartHomeSDK.getInstance().sendControlData(deviceBasicInfo.deviceId, "101", oriMode)
            }
        }
    }

    /**
     * Uses !! rather than a null check, so it requires a non-null bean.
     */
    private fun sendWorkMode(workMode: Int) {
        if (mIsON) {
            SmartHomeSDK.getInstance().sendControlData(
                mDeviceBean!!.deviceBasicInfo.deviceId,
                "4",
                workMode
            )
        }
    }

    /**
     * The tag identifies which button fired. Settings and the wind dialog open only while on. The
     * four mode tags send codes 1, 0, 3 and 2, which match the mModeButtons indices.
     */
    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "设置" -> {
                if (mIsON) {
                    val intent = Intent(activity, DeviceSettingActivity()::class.java)
                    intent.putExtra("DEVICE_ID", mDeviceBean!!.deviceBasicInfo.deviceId)
                    intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                    intent.putExtra("102", mBrightness)
                    activity!!.startActivity(intent)
                }
            }
            "开关" -> {
                sendSwitchCmd()
            }
            "定时" -> {
                MobclickAgent.onEvent(context, "timing")
                // The context must be a BaseActivity, or the cast throws.
                with((context as BaseActivity)) {
                    val intent = Intent(this, TimerTaskListActivity()::class.java)
                    intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                    intent.putExtra("identify", "1")
                    startActivity(intent)
                }
            }
            "风向" -> {
                if (mIsON) {
                    // The dialog receives the current orientation and mode. Its choice returns
                    // through onDialogItemClick under the tag "dialogWindOrientation".
                    WindOrientationDialog.build()
                        .setClickCallback(this)
                        .setChoose(mOrientation)
                        .setMode(mWorkingMode)
                        .create()
                        .show(
                            with(context as BaseActivity) {
                                supportFragmentManager
                            },
                            "dialogWindOrientation"
                        )
                }
            }
            "制冷" -> sendWorkMode(1)
            "制热" -> sendWorkMode(0)
            "送风" -> sendWorkMode(3)
            "除湿" -> sendWorkMode(2)
        }
    }

    /**
     * The chosen orientation arrives in the extra "dialogTimerTaskDate". If it is absent, 0 is
     * sent.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogWindOrientation") {
            sendWindOrientation(data.getIntExtra("dialogTimerTaskDate", 0));
        }
    }

    /**
     * Each call registers the listener for the device id again and re-installs every widget
     * listener. Mode buttons are added before the stored properties are replayed, so setWorkMode
     * can highlight one.
     */
    override fun refreshData() {
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(
            mDeviceBean!!.deviceBasicInfo.deviceId,
            this
        )
        mLayoutAirConditionerViewBinding.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    sendWindLevelCmd(it.progress)
                    // Block further input for a second after sending
                    it.isEnabled = false;
                    this@AirConditionerView.postDelayed({ it.isEnabled = true }, 1000)
                }
            }

        })

        // For example, releasing the bar at position 7 sends 26 through sendTempCmd.
        mLayoutAirConditionerViewBinding.tempSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar position 0 corresponds to 19 degrees
                sendTempCmd(19 + seekBar!!.progress)
            }

        })


        mLayoutAirConditionerViewBinding.btnSwitch.setClickCallback(this)
        mLayoutAirConditionerViewBinding.btnWind.setClickCallback(this)
        mLayoutAirConditionerViewBinding.btnTimer.setClickCallback(this)
        mLayoutAirConditionerViewBinding.btnSetting.setClickCallback(this)
        // An empty handler makes the offline overlay consume taps, so the controls beneath it
        // cannot be used while it is visible.
        mLayoutAirConditionerViewBinding.layoutOffline.rlOffline.setOnClickListener {}
        // Guards against adding the buttons twice when refreshData runs again.
        if (mModeButtons.isEmpty()) {
            mModeButtons.add(mLayoutAirConditionerViewBinding.btnWarmMode)
            mModeButtons.add(mLayoutAirConditionerViewBinding.btnColdMode)
            mModeButtons.add(mLayoutAirConditionerViewBinding.btnDryMode)
            mModeButtons.add(mLayoutAirConditionerViewBinding.btnWindMode)
        }
        mModeButtons.forEach {
            it.setClickCallback(this)
        }
        // The timer button shows as checked when the bean records any timed tasks.
        mLayoutAirConditionerViewBinding.btnTimer.setChecked(
            mDeviceBean!!.timeTaskCount != 0)

        mLayoutAirConditionerViewBinding.ccv.setOnTextFinishListener(object :
            CirqueProgressControlView.OnCirqueProgressChangeListener {

            override fun onChangeEnd(
                minProgress: Int,
                maxProgress: Int,
                progress: Int
            ) {
                // Releasing the dial sends its progress as the setpoint. Incoming "2" reports move
                // the dial through setSettingTemp.
                sendTempCmd(progress)
            }

            override fun onChange(
                minProgress: Int,
                maxProgress: Int,
                progress: Int
            ) {

            }

        })

        // Replays the bean's stored properties. Each item is cast to PropertyStatusInfo.
        if (null != mDeviceBean!!.devicesPropertyStatus?.propertyStatusInfo) {
            val size =
                mDeviceBean!!.devicesPropertyStatus.propertyStatusInfo.size
            if (size > 0) {
                for (i in 0 until size) {
                    val statusInfo = mDeviceBean!!.devicesPropertyStatus.propertyStatusInfo[i]
                    setDeviceProperty(statusInfo as PropertyStatusInfo)
                }
            }
        }
        // A networkStatus of 1 hides the offline overlay, and any other value shows the offline
        // string.
        setDeviceStatus(
            mDeviceBean!!.deviceBasicInfo.networkStatus == 1,
            context.getString(R.string.str_offline)
        )
    }

    /**
     * The countdown and indication hooks from BaseDeviceView have no effect in this view.
     */
    override fun setCountDown(key: Int, time: Int) {
    }

    override fun setIndication(position: Int) {
    }

    override fun showCountDownDialog(key: String) {
    }
}
