/*
 * Renders a single-switch device card and keeps it in step with the device. Stored property values
 * and live status pushes both map identifier "1" to on/off, "7" to countdown and "15" to
 * indication, then update the bound layout. User actions go back as sendControlData calls keyed by
 * the same identifiers. The view never changes its own state after sending; it waits for the
 * device's report.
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
import com.dalvoza.vhomepro.databinding.LayoutSwitchOneBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.TimerTaskListActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.widget.dialog.CountdownPickerDialog
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog

class SwitchOneView(context: Context, deviceBean: DeviceBasicInfo) :
    BaseDeviceView(context), ClickCallback, DevicesStatuChangeListener,
    BaseDialogFragment.DialogOnClickListener {

    /**
     * Last countdown reported for identifier "7"; the countdown picker opens at this value.
     */
    var mKeyCountTime: Int = 0
    private val mContentView =
        View.inflate(context, R.layout.layout_switch_one, null)

    private lateinit var mLayoutSwitchOneBinding: LayoutSwitchOneBinding
    /**
     * Last on/off state reported by the device; sendSwitchCmd sends its opposite, so it follows
     * reports rather than clicks.
     */
    private var mIsOn = false


    init {
        // addView must come first: the view was inflated with no parent, so it has no layout
        // params until the container assigns them; -1 then makes both dimensions fill the parent.
        addView(mContentView)
        mContentView.layoutParams.height = -1
        mContentView.layoutParams.width = -1
        mLayoutSwitchOneBinding = LayoutSwitchOneBinding.bind(mContentView)
        // Must be set before refreshData, which reads it to register the status listener and seed
        // the UI.
        mDeviceBean = deviceBean
        refreshData()
    }

    private fun setDeviceProperty(devicePropertyBean:PropertyStatusInfo){
        val doubleValue = devicePropertyBean.value as Double
        when (devicePropertyBean.identifier) {

            "1" -> {
                // A stored 1.0 becomes 1 and means on; any other value means off.
                mIsOn = doubleValue.toInt() == 1
                setSwitchStatus(mIsOn)
            }

            "7"-> {
                setCountDown(1,doubleValue.toInt())
            }

            "15"->{
                setIndication(doubleValue.toInt())
            }
        }
    }

    /**
     * Tags with a fixed action return early; every other tag, such as one from the switch key,
     * falls through to a toggle.
     */
    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "全开" -> {
                SmartHomeSDK.getInstance().sendControlData(
                    mDeviceBean.deviceBasicInfo.deviceId,
                    "1", 1
                )
                return
            }
            "全关" -> {
                SmartHomeSDK.getInstance().sendControlData(
                    mDeviceBean.deviceBasicInfo.deviceId,
                    "1", 0
                )
                return
            }
            "倒计时" -> {
                MobclickAgent.onEvent(context,"countdown")
                CountdownPickerDialog.build().setClickCallback(this)
                        .setTime(mKeyCountTime)
                        .create().show(activity.supportFragmentManager, activity.mTag)
                return
            }

            "定时"->{
                MobclickAgent.onEvent(context,"timing")
                val activity = context as BaseActivity
                val intent = Intent(activity, TimerTaskListActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean)
                // The timer list gets the whole device bean plus identifier "1", the on/off
                // property.
                intent.putExtra("identify","1")
                activity.startActivity(intent)
                return
            }

        }
        sendSwitchCmd()
    }

    private fun sendSwitchCmd() {
        MobclickAgent.onEvent(context,"devEmploy")
        // Toggles from the last reported state: off sends 1, on sends 0.
        val switchInt = if (!mIsOn) 1 else 0
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceBean.deviceBasicInfo.deviceId,
            "1", switchInt
        )
    }
    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val payload = paylaod.payload
        // For an empty status list, 0..-1 is an empty range and nothing runs.
        for (index in 0..payload.status.size-1) {

            val value_int = payload.status[index].value.toString().toDouble().toInt()
            val value = value_int.toString()
            when (payload.status[index].code) {

                "1" -> {
                    mIsOn = value == "1"
                    setSwitchStatus(mIsOn)
                }

                "7"-> {
                    setCountDown(1,value_int)
                }

                "15"->{
                    setIndication(value_int)
                }
            }
        }
    }

    override fun showCountDownDialog(key: String) {


    }
    /**
     * Dialog results come back as Intent extras keyed by the same tag; a missing extra sends 0.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogCountdown") {
            SmartHomeSDK.getInstance().sendControlData(
                    mDeviceBean.deviceBasicInfo.deviceId,
                    "7",
                    data.getIntExtra("dialogCountdown", 0)
            )
        } else if (tag == "dialogIndication") {
            SmartHomeSDK.getInstance().sendControlData(
                    mDeviceBean.deviceBasicInfo.deviceId,
                    "15",
                    data.getIntExtra("dialogIndication", 0)
            )
        }
    }

    override fun setSwitchStatus(isOn: Boolean) {
        mLayoutSwitchOneBinding.key.setChecked(isOn)
        mLayoutSwitchOneBinding.btnOn.setChecked(isOn)
        mLayoutSwitchOneBinding.btnOff.setChecked(!isOn)
    }

    override fun setIndication(position: Int) {
        // The reported value is used directly as an index into indications.
        mLayoutSwitchOneBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * key is not used; a time of 0 means no countdown and unchecks the countdown button.
     */
    override fun setCountDown(key: Int, time: Int) {
        val isOn = time != 0
        mKeyCountTime = time
        mLayoutSwitchOneBinding.key.setCountdown(time)
        mLayoutSwitchOneBinding.btnCountDown.setChecked(isOn)
    }

    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        // refreshData passes networkStatus == 1 here, so true hides the offline overlay and false
        // shows it with the tip.
        if (showMask) {
            mLayoutSwitchOneBinding.layoutOffline.rlOffline.visibility = View.GONE
        } else {
            mLayoutSwitchOneBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
        }
        mLayoutSwitchOneBinding.layoutOffline.tvTip1.text = tip
    }

    override fun refreshData() {
        mLayoutSwitchOneBinding.btnOn.setClickCallback(this)
        mLayoutSwitchOneBinding.btnOff.setClickCallback(this)
        mLayoutSwitchOneBinding.btnTimer.setClickCallback(this)
        mLayoutSwitchOneBinding.btnCountDown.setClickCallback(this)
        // An empty click listener makes the overlay consume taps, so controls under it cannot be
        // used while it shows.
        mLayoutSwitchOneBinding.layoutOffline.rlOffline.setOnClickListener(OnClickListener { })
        mLayoutSwitchOneBinding.layoutIndication.rlItem.setOnClickListener {
            DeviceIndicationDialog.build().setClickCallback(this)
                    .create().show(activity.supportFragmentManager, activity.mTag)
        }

        // 添加设备状态监听
        SmartHomeSDK.getInstance()
            .listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        setDeviceStatus(mDeviceBean.deviceBasicInfo.networkStatus == 1, context.getString(R.string.str_offline))


        // The timer button shows as checked whenever the device has any timer tasks.
        mLayoutSwitchOneBinding.btnTimer.setChecked(mDeviceBean.timeTaskCount != 0)
        mLayoutSwitchOneBinding.key.setClickCallback(this)
        mLayoutSwitchOneBinding.key.setDeviceInfo(mDeviceBean)
        mLayoutSwitchOneBinding.key.setKeyName(0)
        mLayoutSwitchOneBinding.key.mLayoutSwitchSingleBinding.tvSwitch.setOnLongClickListener { true } // 屏蔽长按
        // 当前设备状态
        if(mDeviceBean.devicesPropertyStatus?.propertyStatusInfo != null){
            for (index in 0..mDeviceBean.devicesPropertyStatus.propertyStatusInfo.size-1) {
                val devicePropertyBean = mDeviceBean.devicesPropertyStatus.propertyStatusInfo[index]
                setDeviceProperty(devicePropertyBean)
            }
        }
    }
}
