/*
 * Lets the user choose functions of one switch device and hands the choice back to the calling
 * screen with setResult. bindEvent reads the intent and asks DeviceDetailModel for the device
 * detail. A successful detail requests the device things by pid, and a successful things result
 * runs setDeviceFunction, which builds the rows and the action list and then fetches the switch
 * button list from SmartHomeSDK. A row click returns a SceneSwitchVo and finishes, while dialog
 * results write on/off values that functionInit later returns as the action list.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.SceneSwitchVo
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneDeviceFunctionBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.adapter.MultiFunctionListAdapter
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

/**
 * Serves as both the adapter's row-click listener and the dialog's result listener, so both user
 * paths end in this activity.
 */
class MultiDeviceFunctionActivity: BaseActivity(), MultiFunctionListAdapter.OnItemClick, BaseDialogFragment.DialogOnClickListener {
    lateinit var mActivitySceneDeviceFunctionBinding: ActivitySceneDeviceFunctionBinding
    private val mDeviceDetailVm: DeviceDetailModel by viewModels()
    private val mAdapter = MultiFunctionListAdapter(this, this)
    /**
     * Replaced as a whole by getSwitchButtonInfo; onItemClick indexes it by row position, so it
     * stays empty until that SDK call succeeds.
     */
    private var mSwitchButtonList = ArrayList<SwitchButtonBean>()
    var mDeviceInfo = DeviceBasicInfo()
    lateinit var mPanelDeviceBean: DeviceBasicInfo
    var mDeviceThingsList = ArrayList<DeviceThingsBean>()
    /**
     * Rows shown by the adapter; cleared at the start of each setDeviceFunction run so a repeated
     * things result does not add duplicate rows.
     */
    private val mPropertyEnables = ArrayList<DeviceThingsBean>()
    lateinit var mButtonBean: SwitchButtonBean
    /**
     * When built by default it has one action per entry in mPropertyEnables, in the same order, so
     * a row position also selects its action.
     */
    var mFunctionList = ArrayList<ActionsBean>()
    var mUuid = ""
    /**
     * Set in onItemClick and read in onDialogItemClick to find the action that a dialog result
     * updates.
     */
    private var mFunctionIndex = 0
    override fun initViewBinding() {
        mActivitySceneDeviceFunctionBinding = ActivitySceneDeviceFunctionBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceFunctionBinding.root)
    }

    override fun observeViewModel() {
        observe(mDeviceDetailVm.deviceDetailLiveData, ::handleDeviceResult)
        observe(mDeviceDetailVm.deviceThingsListData, ::handleDeviceThingsResult)
    }

    override fun bindEvent() {
        // Casting a missing extra to the non-null DeviceBasicInfo throws, so callers must always
        // supply DEVICE_BEAN.
        mPanelDeviceBean =  intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        // toString on a missing extra yields the text "null" rather than an empty value, and that
        // text is sent back in every result.
        mUuid = intent.getStringExtra("UUID").toString()
        // Starts the load chain: detail result, then the things request, then setDeviceFunction.
        mDeviceDetailVm.getDevicesDetail(intent.getStringExtra("DEVICE_ID").toString())
        mActivitySceneDeviceFunctionBinding.titleBar.rlOption.visibility = View.GONE
        mActivitySceneDeviceFunctionBinding.titleBar.rlBack.setOnClickListener {
            finish()
        }
        // Confirm action that returns the collected actions through functionInit.
        mActivitySceneDeviceFunctionBinding.titleBar.rlOption.setOnClickListener {
            functionInit()
        }
        mActivitySceneDeviceFunctionBinding.rvFunction.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mActivitySceneDeviceFunctionBinding.rvFunction.adapter = mAdapter
        // Must be present before any row click, because onItemClick reads defaultBtn and
        // defaultDeviceId from it.
        mButtonBean = intent.getSerializableExtra("sceneButtonBean") as SwitchButtonBean
    }

    private fun getSwitchButtonInfo(){
        SmartHomeSDK.getInstance().deviceManger.getSwitchBtnList(
            intent.getStringExtra("DEVICE_ID"),
            object : ICallBack<List<SwitchButtonBean>?> {
                override fun onSuccess(result: List<SwitchButtonBean>?) {
                    result?.let {
                        // The cast assumes the SDK hands back an ArrayList; a null result leaves
                        // the old list and the adapter unchanged.
                        mSwitchButtonList = it as ArrayList<SwitchButtonBean>
                        mAdapter.mButtonInfo = mSwitchButtonList
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(error: Exception?, msg: String?) {
                    // A null message is shown as the text "null".
                    showToast(msg.toString())
                }

            })
    }

    private fun functionInit(){
        // Guards the name lookup below; without a loaded detail there is no device name to return.
        if(mDeviceInfo.deviceBasicInfo == null) {
            showToast("数据异常")
            return
        }
        // Drop actions still holding the default value "2"
        for (i in mFunctionList.lastIndex downTo 0) {
            if(mFunctionList[i].devicePropertyAction.propertyAction.value == "2") mFunctionList.removeAt(i)
        }
        val intent = Intent()
        intent.putExtra("resultFunction", mFunctionList)
        intent.putExtra("UUID", mUuid)
        // The caller receives the action list, the UUID it passed in and the device name from the
        // loaded detail.
        intent.putExtra("resultDeviceName", mDeviceInfo.deviceBasicInfo.deviceName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleDeviceResult(status: Resource<DeviceBasicInfo>) {
        when(status) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success<*> -> {
                mDeviceInfo = status.data as DeviceBasicInfo
                // The things request depends on the pid, so it can only start once the detail has
                // arrived.
                mDeviceDetailVm.getDeviceThings(mDeviceInfo.deviceBasicInfo.pid)
            }
            is Resource.DataError<*> -> {
                status.msg?.let {
                    // No toast for these three codes, and none when msg is null; any other error
                    // with a message shows that message.
                    if(status.errorCode == 401 ||
                        status.errorCode == 1010 ||
                        status.errorCode == 22216) return
                    showToast(status.msg)
                }
            }
            is Resource.DismissLoading -> {
                dismissLoading()
            }
        }
    }

    fun setDeviceFunction(){
        mPropertyEnables.clear()
        // The device type decides how many leading things become rows: 2 for switchTwo, 3 for
        // switchThree, 4 for switchFour and 1 for any other type.
        when(DeviceUtil.getDeviceType(mDeviceInfo.deviceBasicInfo.categoryCode, mDeviceInfo.deviceBasicInfo.pid)) {
            "switchTwo" -> {
                // Button names replace thing names by index: for example, two button names
                // overwrite identifierName of things 0 and 1.
                if(mDeviceInfo.buttonList != null && mDeviceInfo.buttonList.size > 0) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
            }
            "switchThree" -> {
                if(mDeviceInfo.buttonList != null && mDeviceInfo.buttonList.size > 0) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
            }
            "switchFour" ->{
                if(mDeviceInfo.buttonList != null && mDeviceInfo.buttonList.size > 0) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
                mPropertyEnables.add(mDeviceThingsList[3])
            }
            else ->{
                mPropertyEnables.add(mDeviceThingsList[0])
            }
        }
        mAdapter.mProperties = mPropertyEnables
        mFunctionList = ArrayList<ActionsBean>()
        // An editFunction extra reuses the actions from an earlier edit instead of building
        // defaults, so values chosen before are kept.
        if(intent.getSerializableExtra("editFunction") != null) {
            mFunctionList.addAll(intent.getSerializableExtra("editFunction") as ArrayList<ActionsBean>)
        } else{
            for (i in 0..mPropertyEnables.lastIndex) {
                val functionItem = ActionsBean()
                functionItem.devicePropertyAction = ActionsBean.DevicePropertyActionBean()
                functionItem.devicePropertyAction.deviceNumber = mUuid
                functionItem.devicePropertyAction.productKey = mDeviceInfo.deviceBasicInfo.pid
                functionItem.devicePropertyAction.propertyAction = ActionsBean.DevicePropertyActionBean.PropertyActionBean()
                functionItem.devicePropertyAction.propertyAction.identifier = mPropertyEnables[i].identifier
                // "2" marks an action the user has not set yet; functionInit drops every action
                // still holding it.
                functionItem.devicePropertyAction.propertyAction.value = "2"
                functionItem.deviceInfoBean = DeviceUtil.getDeviceInfo(mDeviceInfo)

                mFunctionList.add(functionItem)
            }
        }
        mAdapter.mFunctionList = mFunctionList
        mAdapter.notifyDataSetChanged()
        // The button list is fetched only after the rows exist, and it fills the adapter's
        // mButtonInfo when it arrives.
        getSwitchButtonInfo()
    }
    private fun handleDeviceThingsResult(status: Resource<List<DeviceThingsBean>>) {
        when(status) {
            is Resource.Loading -> {
            }
            is Resource.Success<*> -> {
                // Assumes the model delivers an ArrayList; the list must hold at least as many
                // entries as the device type takes.
                mDeviceThingsList = status.data as ArrayList<DeviceThingsBean>
                setDeviceFunction()
            }
            is Resource.DataError<*> -> {
                status.msg?.let {
                    if(status.errorCode == 401 ||
                        status.errorCode == 1010 ||
                        status.errorCode == 22216) return
                    showToast(status.msg)
                }
            }
            is Resource.DismissLoading -> {
                dismissLoading()
            }
        }
    }

    override fun loadData() {
    }

    override fun onItemClick(position: Int, identity: String) {
        mFunctionIndex = position
        val vo = SceneSwitchVo()
        vo.defaultBtn = mButtonBean.defaultBtn
        vo.defaultDeviceId = mButtonBean.defaultDeviceId
        // Row position is used directly as an index into the SDK button list, so rows and buttons
        // must line up one to one.
        vo.boundBtn = mSwitchButtonList[position].defaultBtn
        vo.boundBtnName = mSwitchButtonList[position].defaultBtnName
        vo.boundDeviceId = mSwitchButtonList[position].defaultDeviceId
        vo.boundDeviceName = mSwitchButtonList[position].defaultDeviceName
        vo.multiControlType = 2

        val intent = Intent()
        intent.putExtra("UUID", mUuid)
        intent.putExtra("resultExtra", vo)
        // This result carries UUID and resultExtra but no resultFunction, so the caller can tell a
        // button binding from a function selection.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogDeviceFunction") {
            // A checked dialog stores "1" and an unchecked one stores "0", which replaces the
            // default "2" so functionInit keeps that action.
            val isOpen = if (data.getBooleanExtra("dialogDeviceFunction", false)) 1 else 0
            mFunctionList[mFunctionIndex].devicePropertyAction.propertyAction.value = isOpen.toString()
            mAdapter.notifyDataSetChanged()
        }
    }
}
