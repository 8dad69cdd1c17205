/*
 * Shows read-only basic info for one device, passed as a DeviceBasicInfo under the "DEVICE_BEAN"
 * extra. It fills in the id and MAC, shows the firmware row only for devices that DeviceUtil
 * classifies as "gateWay", and lets the user copy the displayed id. All setup happens in
 * bindEvent, and loadData and observeViewModel do nothing.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.view.View
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.vhomepro.databinding.ActivityDeviceInfoBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.StringUtils

class DeviceInfoActivity : BaseActivity(), View.OnClickListener {
    lateinit var mActivityDeviceInfoBinding: ActivityDeviceInfoBinding

    var mDeviceBasicInfo: DeviceBasicInfo? = null

    override fun initViewBinding() =
        ActivityDeviceInfoBinding.inflate(layoutInflater).let {
            mActivityDeviceInfoBinding = it
            setContentView(it.root)
        }

    override fun bindEvent() {
        // The field is nullable, but this cast throws when the extra is absent, so the ?. chains
        // below only guard the inner deviceBasicInfo.
        mDeviceBasicInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mActivityDeviceInfoBinding.layoutTitleBar.tvTitle.text="设备信息"
        mActivityDeviceInfoBinding.layoutTitleBar.tvCancel.visibility=View.GONE
        mActivityDeviceInfoBinding.layoutTitleBar.tvOption.visibility= View.GONE
        mActivityDeviceInfoBinding.layoutTitleBar.rlBack.setOnClickListener(this)

        mActivityDeviceInfoBinding.tvCopy.setOnClickListener(this)
        mActivityDeviceInfoBinding.tvId.text=mDeviceBasicInfo?.deviceBasicInfo?.deviceId
        mActivityDeviceInfoBinding.tvMac.text=mDeviceBasicInfo?.deviceBasicInfo?.mac

         // A null categoryCode or pid becomes the string "null" through toString before
         // classification, rather than staying null.
         if(DeviceUtil.getDeviceType(mDeviceBasicInfo?.deviceBasicInfo?.categoryCode.toString(),
                 mDeviceBasicInfo?.deviceBasicInfo?.pid.toString()
             ) == "gateWay"){

             mActivityDeviceInfoBinding.tvFirmware.text=mDeviceBasicInfo?.deviceBasicInfo?.firmwareVersion
             // For any other type, rlFirmware keeps the visibility the layout gives it.
             mActivityDeviceInfoBinding.rlFirmware.visibility=View.VISIBLE
         }

    }

    override fun loadData() {

    }

    override fun observeViewModel() {
    }

    override fun onClick(v: View?) {
        if(v==mActivityDeviceInfoBinding.layoutTitleBar.rlBack){
            finish()
        }else if(v==mActivityDeviceInfoBinding.tvCopy){
            // Copies the text as displayed, which is the device id set in bindEvent.
            StringUtils.copy(this,mActivityDeviceInfoBinding.tvId.text.toString())
        }


    }
}
