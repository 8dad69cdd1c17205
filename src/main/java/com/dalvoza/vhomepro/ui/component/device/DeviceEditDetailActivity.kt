/*
 * Shows a device's icon, name and room from the DeviceBasicInfo passed in the "DEVICE_BEAN" extra,
 * and lets the family master rename the device or move it to another room. bindEvent reads the
 * extra and fills the views, and it makes the name and location rows clickable only for the
 * master. A rename goes through an EditDialog whose result returns to onDialogItemClick. That
 * method updates the label and the local bean and then sends updateDeviceName. A room change is
 * handed to DeviceEditDetailRoomActivity, and onActivityResult copies the roomName and roomId it
 * returns into the bean and the location label.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.UpdateNameVo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityDeviceEditDetailBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.widget.dialog.EditDialog

class DeviceEditDetailActivity : BaseActivity(),View.OnClickListener,BaseDialogFragment.DialogOnClickListener{
    lateinit var mActivityDeviceEditBinding:ActivityDeviceEditDetailBinding
    lateinit var mDeviceBasicInfo:DeviceBasicInfo

    override fun initViewBinding() {
        mActivityDeviceEditBinding= ActivityDeviceEditDetailBinding.inflate(layoutInflater)
        setContentView(mActivityDeviceEditBinding.root)
    }

    override fun bindEvent() {
        // bindEvent must run before any click or result handler, because it initialises this
        // lateinit bean; the cast throws if the extra is missing or of another type.
        mDeviceBasicInfo=intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mActivityDeviceEditBinding.rlBack.setOnClickListener(this)
        // The icon resource is chosen from both the category code and the pid, so two devices in
        // one category can show different icons.
        mActivityDeviceEditBinding.ivDevice.setBackgroundResource(DeviceUtil.getIcon(mDeviceBasicInfo.deviceBasicInfo.categoryCode,mDeviceBasicInfo.deviceBasicInfo.pid))
        mActivityDeviceEditBinding.tvName.text=mDeviceBasicInfo.deviceBasicInfo.deviceName
        mActivityDeviceEditBinding.tvLocation.text=mDeviceBasicInfo.deviceBasicInfo.location
        // Non-masters never get listeners on these rows, so onClick only sees rlName or rlLocation
        // for the master, and the hidden arrows mark the rows as read-only.
        if(SmartHomeSDK.getInstance().familyManger.isMaster){
            mActivityDeviceEditBinding.rlName.setOnClickListener(this)
            mActivityDeviceEditBinding.rlLocation.setOnClickListener(this)
        }else{
            mActivityDeviceEditBinding.ivNameArrow.visibility=View.GONE
            mActivityDeviceEditBinding.ivLocationArrow.visibility=View.GONE
        }
    }

    override fun loadData() {

    }

    override fun observeViewModel() {

    }

    override fun onClick(v: View) {
        if(v==mActivityDeviceEditBinding.rlBack){
            this@DeviceEditDetailActivity.finish()
        }else if(v==mActivityDeviceEditBinding.rlName){
            // The analytics event is logged on every tap of the name row, before the dialog opens.
            MobclickAgent.onEvent(this, "modifyDev")
            // The dialog is pre-filled with the current name and capped by setMaxSize(10); because
            // this activity is its click callback, the confirmed text arrives in
            // onDialogItemClick.
            EditDialog.build()
                    .setClickCallback(this@DeviceEditDetailActivity)
                    .setTitle(getString(R.string.str_edit_name))
                    .setMaxSize(10)
                    .setConfirmText(getString(R.string.str_confirm))
                    .setEditContent(mDeviceBasicInfo.deviceBasicInfo.deviceName)
                    .create()
                    .show(supportFragmentManager,mTag)

        }else if(v==mActivityDeviceEditBinding.rlLocation){
            val intent=Intent(this,DeviceEditDetailRoomActivity().javaClass)
            // A null location is sent as an empty string, so the room screen always gets a
            // roomName extra.
            intent.putExtra("roomName",mDeviceBasicInfo.deviceBasicInfo.location?:"")
            intent.putExtra("DEVICE_BEAN",mDeviceBasicInfo)
            // Request code 3 is passed, but onActivityResult does not compare against it.
            startActivityForResult(intent,3)
        }
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        when(tag){
            "dialogEdit"->{
                // The dialog puts the new name under a key equal to its own tag, so the tag
                // doubles as the extra key.
                val name=data.getStringExtra(tag)
                // The label and the bean change before the server call, so if the call fails they
                // keep the new name and only the failure message is toasted.
                mActivityDeviceEditBinding.tvName.text=name
                mDeviceBasicInfo.deviceBasicInfo.deviceName=name
                val updateNameVo=UpdateNameVo().apply {
                    deviceName = name
                    deviceId = mDeviceBasicInfo.deviceBasicInfo.deviceId
                }
                showLoading()
                SmartHomeSDK.getInstance().roomManger.updateDeviceName(updateNameVo,object :ICallBack<String> {
                    override fun onSuccess(result: String?) {
                        dismissLoading()
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        dismissLoading()
                        showToast("$msg")
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-null result data is applied whatever the request or result code; a missing
        // roomId becomes 0.
        if(data != null){
            val roomName=data.getStringExtra("roomName")
            val roomId=data.getIntExtra("roomId",0)
            mActivityDeviceEditBinding.tvLocation.text=roomName
            mDeviceBasicInfo.deviceBasicInfo.location=roomName
            mDeviceBasicInfo.deviceBasicInfo.roomId=roomId
        }
    }

}
