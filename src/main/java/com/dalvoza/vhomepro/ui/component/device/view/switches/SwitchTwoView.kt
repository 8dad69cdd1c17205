/*
 * Shows a two-key wall switch panel and keeps it in step with the device over the smart-home SDK.
 * Construction binds the layout and registers the view as a status listener for its device id.
 * refreshData then wires every widget callback and replays the stored property statuses. Pushed
 * updates arrive in OnDeviceStatuChange and follow the same identifier mapping: "1"/"2" are the
 * key on/off states, "7"/"8" the countdowns of keys 1/2, and "15" the indicator. User actions flow
 * out through click and onDialogItemClick to sendControlData; key state in mKeyStatus changes only
 * when a status comes in.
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
import com.dalvoza.vhomepro.databinding.LayoutSwitchTwoBinding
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
 * Acts as click callback for its key and button widgets, as click listener for the countdown and
 * indication dialogs, and as the SDK's status listener for this device.
 */
class SwitchTwoView(context: Context, deviceBean: DeviceBasicInfo ): BaseDeviceView(context), ClickCallback,
    BaseDialogFragment.DialogOnClickListener, DevicesStatuChangeListener {
    /**
     * Inflated without a parent; init attaches it, after which its layout params exist and can be
     * stretched.
     */
    private var mContentView: View =View.inflate(context, R.layout.layout_switch_two, null)

    private lateinit var  mLayoutSwitchTwoBinding:LayoutSwitchTwoBinding
    var mKey1CountTime=0
    var mKey2CountTime=0
    /**
     * Index 0 is the left key and index 1 the right key; setAllSwitch reads these to drive the
     * all-on and all-off buttons.
     */
    var mKeyStatus=arrayOfNulls<Boolean>(2)
    /**
     * Remembers which key the open countdown dialog belongs to, so onDialogItemClick can target
     * it.
     */
    var mCountdownKey="1"

    init {
        addView(mContentView)
        mContentView.layoutParams.width=LayoutParams.MATCH_PARENT
        mContentView.layoutParams.height=LayoutParams.MATCH_PARENT
        mLayoutSwitchTwoBinding= LayoutSwitchTwoBinding.bind(mContentView)
        mDeviceBean = deviceBean
        // Registers for pushed status before the stored data is replayed, so updates reach
        // OnDeviceStatuChange from then on.
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        // Replaces the initial nulls with false so both keys count as off until a status says
        // otherwise.
        for (i in 0 until mKeyStatus.size){
            mKeyStatus[i]=false
        }
        // Runs last because it needs both the binding and mDeviceBean.
        refreshData()
    }

    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        // Stored values are cast to Double; for example, identifier "2" with 1.0 checks the right
        // key and sets mKeyStatus[1] to true.
        val intp= (devicePropertyBean.value as Double)
        when(devicePropertyBean.identifier) {
            "8"->{
                setCountDown(2,intp.toInt())
            }
            "7"->{
                setCountDown(1,intp.toInt())
            }
            "15" -> {  //指示灯
                setIndication(intp.toInt())
            }
            "1" -> {
                mLayoutSwitchTwoBinding.keyLeft.setChecked(intp.toInt()==1)
            mKeyStatus[0]=intp.toInt()==1
            }
            "2" -> {
                mLayoutSwitchTwoBinding.keyRight.setChecked(intp.toInt()==1)
                mKeyStatus[1]=intp.toInt()==1
            }
        }
        // Recomputes the aggregate buttons after each property.
        setAllSwitch()
    }


    override fun click(tag: String, checked: Boolean) {
        // The first two escaped tags open the timer and countdown screens, the next two switch
        // both keys, and any other tag is taken as a key's property identifier.
        when(tag){
            "\u5b9a\u65f6"->{
                MobclickAgent.onEvent(context,"timing");
                val timerTaskFunctionActivity=TimerTaskFunctionActivity().javaClass
                val intent=Intent(context as BaseActivity, timerTaskFunctionActivity)
                intent.putExtra("DEVICE_BEAN",mDeviceBean as Serializable)
                (context as BaseActivity).startActivity(intent)
            }
            "\u5012\u8ba1\u65f6"->{
                MobclickAgent.onEvent(context,"countdown");
                val intent = Intent(activity, CountDownFunctionActivity().javaClass)
                intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                // Started for a result under request code 4.
                activity.startActivityForResult(intent,4)
            }
            "\u5168\u5f00" -> {
                // Unchecks the opposite aggregate button so both are not shown on at once; the
                // command is sent whether or not the button was checked.
                if(checked){
                    mLayoutSwitchTwoBinding.btnOff.setChecked(false)
                }
                allSwitch(true)
            }
            "\u5168\u5173" -> {
                if(checked){
                    mLayoutSwitchTwoBinding.btnOn.setChecked(false)
                }
                allSwitch(false)
            }
            else -> {

                sendSwitchCmd(checked,tag)

            }
        }
    }

    private fun sendSwitchCmd(checked: Boolean, property: String) {
        MobclickAgent.onEvent(context,"devEmploy");
        // Sends 1 for checked and 0 for unchecked to the given property.
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, property, if (checked) 1 else 0)    }


    override fun setIndication(position: Int) {
        mLayoutSwitchTwoBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * Key 1 updates the left countdown; any other key updates the right one.
     */
    override fun setCountDown(key:Int,time: Int) {
        if(key==1){
            mKey1CountTime=time
            mLayoutSwitchTwoBinding.keyLeft.setCountdown(time)

        }else{
            mKey2CountTime=time
            mLayoutSwitchTwoBinding.keyRight.setCountdown(time)
        }
        // The countdown button stays checked while either key has time left; for example, 0 and 30
        // leave it checked.
        mLayoutSwitchTwoBinding.btnCountDown.setChecked(if(mKey1CountTime==0&&mKey2CountTime==0) false else true)
    }
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        // true hides the offline overlay; false shows it.
        if(showMask){
            mLayoutSwitchTwoBinding.layoutOffline.rlOffline.visibility=  GONE
        }else{
            mLayoutSwitchTwoBinding.layoutOffline.rlOffline.visibility= VISIBLE
            mLayoutSwitchTwoBinding.layoutOffline.tvTip1.text = tip
        }
        mLayoutSwitchTwoBinding.layoutOffline.tvTip1.text = tip
    }

    override fun setSwitchStatus(isOn: Boolean) {

    }

    override fun showCountDownDialog( key:String) {
        mCountdownKey=key
        // Presets the picker with the chosen key's current countdown; any key other than "1" reads
        // key 2.
        val countDownTime= if(key=="1") {mKey1CountTime} else{ mKey2CountTime
        }
        CountdownPickerDialog.build().setClickCallback(this)
            .setTime(countDownTime).create().show(activity.supportFragmentManager, activity.mTag)

    }

    fun allSwitch(isOn: Boolean) {
        // Sends two separate commands, property "1" then "2", with the same value.
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,"1", if (isOn) 1 else 0)
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,"2", if (isOn) 1 else 0)
    }

    override fun onDialogItemClick(tag:String,data: Intent) {
        if(tag=="dialogCountdown"){
            // Each dialog returns its value in an Intent extra named after its tag, defaulting to
            // 0 when absent.
            SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, StringUtils.getCountDownKey(mCountdownKey),data.getIntExtra(tag,0))
        }else if(tag=="dialogIndication"){
            SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "15",data.getIntExtra(tag,0) )
        }


    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val status = paylaod.payload.status
        for (it in status){
            // Normalises numbers and numeric strings alike; for example, 1.0 and "1" both become
            // "1" before the comparisons below.
            val value=it.value.toString().toDouble().toInt().toString()
            when(it.code) {
                "8"->{
                    setCountDown(2,value.toInt())
                }
                "7"-> {
                    setCountDown(1,value.toInt())
                }
                "15"->{  //指示灯
                    setIndication(value.toInt())
                }
                "1"->{
                        mKeyStatus[0]=value=="1"
                    mLayoutSwitchTwoBinding.keyLeft.setChecked(value=="1")
                }
                "2"->{
                    mKeyStatus[1]=value=="1"

                    mLayoutSwitchTwoBinding.keyRight.setChecked(value=="1")

                }
            }
            // Runs after each entry, so once the loop ends the aggregate buttons reflect every key
            // reported in the payload.
            setAllSwitch()
        }

    }

    fun setAllSwitch(){
        // Both keys on checks all-on, both off checks all-off, and a mixed state leaves both
        // unchecked.
        mLayoutSwitchTwoBinding.btnOn.setChecked(mKeyStatus[0]==true&&mKeyStatus[1]==true)
        mLayoutSwitchTwoBinding.btnOff.setChecked(mKeyStatus[0]==false&&mKeyStatus[1]==false)
    }



    override fun refreshData() {

        // The timer button is checked whenever the device has any timed tasks.
        mLayoutSwitchTwoBinding.btnTimer.setChecked(mDeviceBean.timeTaskCount != 0);
        mLayoutSwitchTwoBinding.keyLeft.setDeviceInfo(mDeviceBean)
        mLayoutSwitchTwoBinding.keyRight.setDeviceInfo(mDeviceBean)
        mLayoutSwitchTwoBinding.keyLeft.setClickCallback(this)
        // Passes index 0 to the left key and 1 to the right key.
        mLayoutSwitchTwoBinding.keyLeft.setKeyName(0)
        mLayoutSwitchTwoBinding.keyRight.setClickCallback(this)
        mLayoutSwitchTwoBinding.keyRight.setKeyName(1)

        mLayoutSwitchTwoBinding.btnOn.setClickCallback(this);
        mLayoutSwitchTwoBinding.btnOff.setClickCallback(this);
        mLayoutSwitchTwoBinding.btnTimer.setClickCallback(this);
        mLayoutSwitchTwoBinding.btnCountDown.setClickCallback(this);
        // An empty click listener makes the overlay consume taps, so the controls beneath it don't
        // respond while it is shown.
        mLayoutSwitchTwoBinding.layoutOffline.rlOffline.setOnClickListener { }

        mLayoutSwitchTwoBinding.layoutIndication.rlItem.setOnClickListener {
            DeviceIndicationDialog.build().setClickCallback(this)
                .create().show(activity.supportFragmentManager, activity.mTag)
        }

        //离线
        val networkStatus=if(mDeviceBean.deviceBasicInfo.networkStatus==1) true else false
        // Network status 1 passes true, which hides the overlay; any other value shows it with the
        // offline text.
        setDeviceStatus(networkStatus,context.getString(R.string.str_offline))

        // With no stored status list, the widgets keep their default state until a pushed update
        // arrives.
        if (mDeviceBean.devicesPropertyStatus?.propertyStatusInfo != null) {
            for (it in mDeviceBean.devicesPropertyStatus?.propertyStatusInfo!!) {
            setDeviceProperty(it as PropertyStatusInfo)
            }
        }


    }


}
