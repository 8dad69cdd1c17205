/*
 * Shows a device's settings menu. It takes the DeviceBean from the launching intent, then on every
 * resume asks the SDK's device manager for the device's basic info and fills in the icon, name and
 * room from it. The edit, info and multi-control rows pass on the fetched DeviceBasicInfo, so they
 * stay inactive until a fetch has succeeded. Because the fetch runs in onResume, coming back from
 * a child screen redraws the header with current data.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.databinding.ActivityDeviceEditBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.zhouyou.http.exception.ApiException
import java.io.Serializable

class DeviceEditActivity: BaseActivity(), View.OnClickListener{
    var mDeviceBean:DeviceBean ?= null
    var mDeviceBasicInfo:DeviceBasicInfo ?= null
    /**
     * True only until the first resume, so the loading dialog appears once and later refreshes run
     * without it.
     */
    var mShowLoading=true
    private lateinit var mActivityDeviceEditBinding:ActivityDeviceEditBinding

    override fun initViewBinding() {
        mActivityDeviceEditBinding= ActivityDeviceEditBinding.inflate(layoutInflater)
        setContentView(mActivityDeviceEditBinding.root)
    }

    override fun onResume() {
        super.onResume()
        if (mShowLoading){
            mShowLoading=false
            showLoading()
        }
        val deviceManger =
            SmartHomeSDK.getInstance().deviceManger
        deviceManger.getDeviceDetail(mDeviceBean?.deviceId, object : ICallBack<DeviceBasicInfo> {
            override fun onSuccess(data: DeviceBasicInfo?) {
                dismissLoading()
                // A null result keeps the info fetched earlier, and setInfo still redraws from it.
                if (data!=null){
                    mDeviceBasicInfo=data
                }
                setInfo()
            }

            override fun onFail(exception: java.lang.Exception?, message: String?) {
                dismissLoading()
                // Error code 1010 leaves the screen open with no message, and any other code shows
                // the message and closes the screen. The cast assumes every failure is an
                // ApiException.
                if ((exception as ApiException).code!=1010){
                    showToast(message.toString())
                    finish()
                }
            }
        })
    }

    override fun observeViewModel() {

    }

    override fun bindEvent() {
        mDeviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        if (mDeviceBean==null){
            finish()
        }
        mActivityDeviceEditBinding.layoutTitleBar.tvOption.visibility=View.GONE
        mActivityDeviceEditBinding.layoutTitleBar.tvTitle.visibility=View.GONE
        mActivityDeviceEditBinding.layoutTitleBar.rlOption.visibility=View.GONE
        mActivityDeviceEditBinding.layoutTitleBar.tvCancel.visibility=View.GONE
        mActivityDeviceEditBinding.layoutTitleBar.rlBack.setOnClickListener(this)
        mActivityDeviceEditBinding.rlEdit.setOnClickListener(this)
        mActivityDeviceEditBinding.rlInfo.setOnClickListener(this)
        // The multi-control row gets a click listener and is made visible only when the device
        // category is "kg" and the user is an admin; otherwise it keeps its layout visibility.
        if (mDeviceBean?.categoryCode=="kg"&&DeviceUtil.isAdmin()){
            mActivityDeviceEditBinding.rlMultiControl.visibility=View.VISIBLE
            mActivityDeviceEditBinding.rlMultiControl.setOnClickListener(this)
        }

    }

    override fun loadData() {

    }

    fun setInfo(){
        // The icon is looked up from the fetched category code and pid, not from the bean passed
        // in the intent.
        mActivityDeviceEditBinding.ivDevice.setBackgroundResource(DeviceUtil.getIcon(mDeviceBasicInfo?.deviceBasicInfo?.categoryCode.toString(),mDeviceBasicInfo?.deviceBasicInfo?.pid.toString()))
        mActivityDeviceEditBinding.tvName.text=mDeviceBasicInfo?.deviceBasicInfo?.deviceName
        // The room line is hidden when no location is known; otherwise it is shown with a fixed
        // label in front.
        if (mDeviceBasicInfo?.deviceBasicInfo?.location!=null){
            mActivityDeviceEditBinding.tvRoom.text="房间："+ mDeviceBasicInfo?.deviceBasicInfo?.location
            mActivityDeviceEditBinding.tvRoom.visibility=View.VISIBLE
        }else{
            mActivityDeviceEditBinding.tvRoom.visibility=View.GONE
        }

    }

    override fun onClick(v: View?) {
        // Back works at all times. The other rows are matched only once mDeviceBasicInfo is
        // non-null.
        if (v ==mActivityDeviceEditBinding.layoutTitleBar.rlBack){
            finish()
        }else if (mDeviceBasicInfo==null){
            return
        }else if (v ==mActivityDeviceEditBinding.rlEdit){
            val intent = Intent(this, DeviceEditDetailActivity().javaClass)
            // The child screens receive DeviceBasicInfo, not DeviceBean, under the same
            // "DEVICE_BEAN" key. They open only after a fetch has succeeded.
            intent.putExtra("DEVICE_BEAN", mDeviceBasicInfo as Serializable?)
            startActivity(intent)
        }else if (v ==mActivityDeviceEditBinding.rlInfo){
            val intent = Intent(this, DeviceInfoActivity().javaClass)
            intent.putExtra("DEVICE_BEAN", mDeviceBasicInfo as Serializable?)
            startActivity(intent)
        }else if (v ==mActivityDeviceEditBinding.rlMultiControl){
            val intent = Intent(this, MultiControlActivity().javaClass)
            intent.putExtra("DEVICE_BEAN", mDeviceBasicInfo as Serializable?)
            startActivity(intent)
        }
    }
}
