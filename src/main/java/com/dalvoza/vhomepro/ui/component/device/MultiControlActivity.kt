/*
 * Lists a device's switch buttons and lets the user bind each one to a button on another device,
 * or unbind it. The button list is fetched from the SDK on every resume and handed to the adapter.
 * A type 1 click opens a picker for a result, and that result starts the bind chain:
 * setMultiControl, then a control payload, then a reload. A type 2 click starts the unbind chain:
 * sceneUnbind, then a payload, then a reload. mSwitchButtonBean is set by the click and read by
 * both chains, so a click must come first.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.SceneSwitchVo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityMultiControlBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.adapter.MultiControlAdapter

class MultiControlActivity : BaseActivity(), MultiControlAdapter.OnItemClick {

    private lateinit var mActivityMultiControlBinding: ActivityMultiControlBinding

    /**
     * Built at construction, with this activity as both context and click listener.
     */
    private val mAdapter = MultiControlAdapter(this, this)

    private var mSwitchButtonList = arrayListOf<SwitchButtonBean>()

    private var mDeviceBasicInfo: DeviceBasicInfo? = null

    /**
     * Set only in onItemClick; the bind and unbind paths read it, so using it before any click
     * throws.
     */
    lateinit var mSwitchButtonBean: SwitchButtonBean

    lateinit var mSceneSwitchVo: SceneSwitchVo

    lateinit var mBindUUID: String

    override fun initViewBinding() {
        mActivityMultiControlBinding = ActivityMultiControlBinding.inflate(layoutInflater)
        setContentView(mActivityMultiControlBinding.root)
    }

    override fun bindEvent() {
        mActivityMultiControlBinding.layoutTitleBar.tvTitle.text =
            getString(R.string.str_multi_control)

        mActivityMultiControlBinding.layoutTitleBar.rlBack.setOnClickListener {
            finish()
        }

        mActivityMultiControlBinding.layoutTitleBar.rlOption.visibility = View.GONE


        mDeviceBasicInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo

        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
            mActivityMultiControlBinding.rvMultiControl.layoutManager = this
            mActivityMultiControlBinding.rvMultiControl.adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume also refreshes the list after returning from the picker.
        getSwitchBtn()
    }

    override fun onItemClick(position: Int, type: Int, switchButtonBean: SwitchButtonBean) {
        mSwitchButtonBean = switchButtonBean

        // Any other type value does nothing beyond storing the clicked bean.
        when (type) {
            1 -> {
                val intent = Intent(this, MultiDeviceListActivity()::class.java)
                intent.run {
                    putExtra("DEVICE_BEAN", mDeviceBasicInfo)
                    putExtra("sceneButtonBean",mSwitchButtonBean)
                }
                startActivityForResult(intent,1)
            }
            2 -> {
                unbind()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Binding runs whenever the returned intent carries resultExtra, whatever the requestCode
        // or resultCode.
        if (data != null && data.hasExtra("resultExtra")) {
            mSceneSwitchVo = data.getSerializableExtra("resultExtra") as SceneSwitchVo
            // toString turns a missing UUID extra into the text "null" rather than failing.
            mBindUUID = data.getStringExtra("UUID").toString()
            bindExtra()
        }
    }

    private fun getSwitchBtn() {
        showLoading()
        SmartHomeSDK.getInstance().deviceManger
            .getSwitchBtnList(mDeviceBasicInfo?.deviceBasicInfo?.deviceId, object :
                ICallBack<List<SwitchButtonBean?>?> {
                override fun onSuccess(var1: List<SwitchButtonBean?>?) {
                    dismissLoading()
                    // A null list leaves the adapter showing its previous items; otherwise the
                    // activity and adapter share the same list instance.
                    var1?.let {
                        mSwitchButtonList = it as ArrayList<SwitchButtonBean>
                        mAdapter.mSwitchButtonList = mSwitchButtonList
                        mAdapter.notifyDataSetChanged()
                    }
                }

                // On failure only the loading indicator is hidden; the current list stays.
                override fun onFail(var1: Exception?, var2: String?) {
                    dismissLoading()
                }
            })
    }


    /***
     * 绑定扩展
     */
    private fun bindExtra() {
        showLoading()
        SmartHomeSDK.getInstance().deviceManger
            .setMultiControl(mSceneSwitchVo, object : ICallBack<String?> {


                override fun onSuccess(var1: String?) {
                    dismissLoading()
                    // The control payload is sent only after the SDK reports the binding
                    // succeeded.
                    mqBindCmd()
                }

                override fun onFail(var1: Exception?, var2: String?) {
                    dismissLoading()
                }
            })
    }

    /***
     * 发送绑定扩展指令
     */
    fun mqBindCmd() {
        // The payload joins four fields with &: this device's uuid, the clicked button's
        // defaultBtn, the picked UUID and the bound button, e.g. "u1&1&u2&3".
        SmartHomeSDK.getInstance()
            .sendControlData(mDeviceBasicInfo?.deviceBasicInfo?.deviceId,
                "101","${mDeviceBasicInfo?.deviceBasicInfo?.uuid}&${mSwitchButtonBean.defaultBtn}&${mBindUUID}&${mSceneSwitchVo.boundBtn}")
        // The reload starts right after the send, without waiting for any reply to it.
        getSwitchBtn()
    }

    /***
     * 解绑扩展
     */
    private fun unbind(){
        showLoading()
        // The SDK unbinds the clicked button by its defaultBtn and the device id; the payload
        // follows only on success.
        SmartHomeSDK.getInstance().deviceManger
            .sceneUnbind(mSwitchButtonBean.defaultBtn, mDeviceBasicInfo?.deviceBasicInfo?.deviceId,2, object : ICallBack<String> {
                override fun onSuccess(var1: String?) {
                    dismissLoading()
                    mqUnbindCmd()
                }

                override fun onFail(var1: java.lang.Exception?, var2: String?) {
                    dismissLoading()
                }

            })
    }

    /***
     * 发送解绑扩展指令
     */
    fun mqUnbindCmd() {
        // Same shape as the bind payload, but the last two fields are the literal "?&?", e.g.
        // "u1&1&?&?".
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceBasicInfo?.deviceBasicInfo?.deviceId,
            "101",
            "${mDeviceBasicInfo?.deviceBasicInfo?.uuid?.plus("&")}"+mSwitchButtonBean.defaultBtn+"&"+"?&?")
        getSwitchBtn()
    }

    /**
     * Intentionally empty; this screen uses no view model and loads its data in onResume instead.
     */
    override fun observeViewModel() {

    }

    override fun loadData() {

    }
}
