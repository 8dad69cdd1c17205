/*
 * Lets the user bind one button of a scene switch to a button on another device, or remove that
 * binding. bindEvent builds mSceneSwitchVo from the passed device and button beans. Choosing a
 * target in ExtraDeviceListActivity, or tapping delete, replaces that object and sets mIsEdit. The
 * title option button then finishes unchanged, unbinds, or saves the binding through the SDK. On
 * success it also sends a 101 control message to the device, updates the button bean and returns
 * it to the caller as the sceneButtonBean result.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.SceneSwitchVo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityExtraBindBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.DeviceUtil

class ExtraBindActivity : BaseActivity() {
    lateinit var mActivityExtraBindBinding: ActivityExtraBindBinding
    lateinit var mDeviceInfo: DeviceBasicInfo
    lateinit var mButtonBean: DeviceBasicInfo.ButtonListDTO
    /**
     * The binding being edited; a blank boundDeviceId means no binding, which drives both the
     * display in setExtraData and the choice between unbind and bindExtra.
     */
    var mSceneSwitchVo = SceneSwitchVo()
    /**
     * Set only by delete or by a picker result; while it is false, the option button just closes
     * the screen.
     */
    var mIsEdit = false
    /**
     * UUID returned by the picker, sent in the bind message by mqBindCmd.
     */
    var mBindUUID: String = ""
    override fun initViewBinding() {
        mActivityExtraBindBinding = ActivityExtraBindBinding.inflate(layoutInflater)
        setContentView(mActivityExtraBindBinding.root)
    }

    override fun loadData() {
    }

    override fun bindEvent() {
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mButtonBean = intent.getSerializableExtra("sceneButtonBean") as DeviceBasicInfo.ButtonListDTO
        DeviceUtil.setExtraVo(
            mSceneSwitchVo,
            mButtonBean,
            mDeviceInfo
        )
        mActivityExtraBindBinding.titleBar.tvTitle.text = mDeviceInfo.deviceBasicInfo.deviceName
        mActivityExtraBindBinding.titleBar.rlBack.setOnClickListener { finish() }
        mActivityExtraBindBinding.titleBar.rlOption.setOnClickListener {
            if (mIsEdit){
                // A non-blank bound id can only come from a picker result, because delete clears
                // it, so mBindUUID has been set whenever bindExtra runs.
                if (mSceneSwitchVo.boundDeviceId.isNullOrBlank()) {
                    unbind()
                }else{
                    bindExtra()
                }
            }else{
                finish()
            }
        }

        mActivityExtraBindBinding.rlSwitch.setOnClickListener {
            // The picker gets the same beans this screen received and hands back its choice
            // through onActivityResult.
            val intent: Intent = Intent(this, ExtraDeviceListActivity().javaClass)
            intent.putExtra("DEVICE_BEAN", mDeviceInfo)
            intent.putExtra("sceneButtonBean", mButtonBean)
            startActivityForResult(intent, 7)
        }
        mActivityExtraBindBinding.titleBar.tvOption.text = getString(R.string.str_finish)
        mActivityExtraBindBinding.tvDelete.setOnClickListener {
            // Delete only clears the local copy; the server is not told until the option button
            // calls unbind.
            mSceneSwitchVo = SceneSwitchVo()
            mIsEdit = true
            setExtraData()
        }
        setExtraData()
    }

    override fun observeViewModel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent carrying resultExtra is accepted, whatever the requestCode and
        // resultCode are.
        if (null != data && data.hasExtra("resultExtra")) {
            mSceneSwitchVo = data.getSerializableExtra("resultExtra") as SceneSwitchVo
            mBindUUID = data.getStringExtra("UUID").toString()
            mIsEdit = true
            setExtraData()
        }
    }

    private fun setExtraData() {
        if (mSceneSwitchVo.boundDeviceId.isNullOrBlank()) {
            mActivityExtraBindBinding.tvDelete.visibility = View.GONE
            mActivityExtraBindBinding.tvExtraName.text = getString(R.string.str_unsetting)
            mActivityExtraBindBinding.tvExtraButton.visibility = View.GONE
        } else {
            mActivityExtraBindBinding.tvDelete.visibility = View.VISIBLE
            mActivityExtraBindBinding.tvExtraName.text = mSceneSwitchVo.boundDeviceName
            mActivityExtraBindBinding.tvExtraButton.visibility = View.VISIBLE
            mActivityExtraBindBinding.tvExtraButton.text = mSceneSwitchVo.boundBtnName
        }
    }

    /**
     * Unbinds on the server first; only on success does it clear the device-side binding and
     * return the bean with an empty switch device id. On failure the screen stays open and shows
     * the message in a toast.
     */
    private fun unbind() {
        showLoading()
        SmartHomeSDK.getInstance().deviceManger.sceneUnbind(
            mButtonBean.buttonId,
            mDeviceInfo.deviceBasicInfo.deviceId,
            1,
            object : ICallBack<String> {
                override fun onSuccess(result: String?) {
                    dismissLoading()
                    mqUnbindCmd()
                    val intent = Intent()

                    // Marks the button as unbound in the bean handed back to the caller.
                    mButtonBean.setSwitchDeviceId("")
                    intent.putExtra("sceneButtonBean", mButtonBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFail(error: Exception?, message: String?) {
                    dismissLoading()
                    showToast(message.toString())
                }

            })

    }

    private fun bindExtra() {
        showLoading()
        SmartHomeSDK.getInstance().deviceManger.setMultiControl(
            mSceneSwitchVo,
            object : ICallBack<String> {
                override fun onSuccess(result: String?) {
                    dismissLoading()
                    mqBindCmd()
                    // Copies the new binding into the button bean before it is returned, so the
                    // caller sees the saved state without reloading.
                    DeviceUtil.setButtonBean(mSceneSwitchVo,mButtonBean)
                    val intent = Intent()
                    intent.putExtra("sceneButtonBean", mButtonBean)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFail(error: Exception?, message: String?) {
                    dismissLoading()
                    showToast(message.toString())

                }

            }

        )

    }

    /**
     * The payload is the button id followed by two "?" fields; for example, button 3 gives
     * "3&?&?".
     */
    fun mqUnbindCmd() {
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceInfo.deviceBasicInfo.deviceId,
            "101",
            "${mButtonBean.buttonId}&?&?"
        )
    }

    /**
     * The payload joins the button id, the picker UUID and the bound button with "&"; for example,
     * 3, u1 and 2 give "3&u1&2".
     */
    fun mqBindCmd() {
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceInfo.deviceBasicInfo.deviceId,
            "101",
            "${mButtonBean.buttonId}&${mBindUUID}&${mSceneSwitchVo.boundBtn}"
        )
    }
}
