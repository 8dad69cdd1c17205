/*
 * Lets the user pick one property (one button) of a switch device to bind to a scene button on a
 * panel device, then returns that choice to the calling screen. bindEvent reads the panel device,
 * UUID, device id and scene button from the intent and asks DeviceDetailModel for the device
 * detail. A successful detail result requests the device's things by pid, and a successful things
 * result runs setDeviceFunction, which builds the rows and the action list and then fetches switch
 * button names from the SDK. Tapping a row returns a SceneSwitchVo, while functionInit returns
 * only the actions whose value has been set. mDeviceInfo, mDeviceThingsList, mPropertyEnables and
 * mFunctionList are filled in that order, and each later step relies on the earlier ones having
 * succeeded.
 */
package com.dalvoza.vhomepro.ui.component.device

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
import com.dalvoza.vhomepro.ui.component.device.adapter.ExtraFunctionListAdapter
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

class ExtraDeviceFunctionActivity : BaseActivity(),ExtraFunctionListAdapter.OnItemClick,
    BaseDialogFragment.DialogOnClickListener {
    /**
     * Left empty because all loading starts from bindEvent.
     */
    override fun loadData() {
    }
    lateinit var mActivitySceneDeviceFunctionBinding: ActivitySceneDeviceFunctionBinding
    /**
     * Row index of the last tap, read by onDialogItemClick to choose which action in mFunctionList
     * to change.
     */
    private var mFunctionIndex = 0
    private val mDeviceDetailVm: DeviceDetailModel by viewModels()
    /**
     * Built at field initialisation with this activity as both arguments. Its lists are filled
     * later by setDeviceFunction and getSwitchButtonInfo.
     */
    private val mAdapter = ExtraFunctionListAdapter(this, this)
    /**
     * Replaced by the fetched detail on success. functionInit refuses to continue while its
     * deviceBasicInfo is null.
     */
    var mDeviceInfo = DeviceBasicInfo()
    var mDeviceThingsList: ArrayList<DeviceThingsBean> = java.util.ArrayList()
    var mFunctionList: ArrayList<ActionsBean> = java.util.ArrayList()
    var mUuid: String = ""
    /**
     * The things shown as rows. The same instance is handed to the adapter, so a row position
     * indexes straight into it.
     */
    private val mPropertyEnables = ArrayList<DeviceThingsBean>()
    /**
     * Panel device from the DEVICE_BEAN extra. Its name becomes the title and its id becomes
     * defaultDeviceId in the result.
     */
    lateinit var mPanelDeviceBean: DeviceBasicInfo
    /**
     * Panel button from the sceneButtonBean extra. Its buttonId becomes defaultBtn in the result.
     */
    lateinit var mButtonBean: DeviceBasicInfo.ButtonListDTO

    override fun initViewBinding() {
        mActivitySceneDeviceFunctionBinding =
            ActivitySceneDeviceFunctionBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceFunctionBinding.root)
    }

    override fun observeViewModel() {
        // The two observers form a chain: the detail result triggers the things request, and the
        // things result triggers setDeviceFunction.
        observe(this, mDeviceDetailVm.deviceDetailLiveData, ::handleDeviceResult)
        observe(this, mDeviceDetailVm.deviceThingsListData, ::handleDeviceThingsResult)
    }

    override fun bindEvent() {
        // The DEVICE_BEAN extra must be present, because the non-null cast throws otherwise.
        mPanelDeviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        // If the UUID extra is missing, toString turns the null into the text "null" rather than
        // failing.
        mUuid = intent.getStringExtra("UUID").toString()
        mDeviceDetailVm.getDevicesDetail(intent.getStringExtra("DEVICE_ID").toString())
        // The option button, whose click runs functionInit, starts hidden.
        mActivitySceneDeviceFunctionBinding.titleBar.rlOption.visibility = View.GONE
        mActivitySceneDeviceFunctionBinding.titleBar.tvTitle.text =
            mPanelDeviceBean.deviceBasicInfo.deviceName
        mActivitySceneDeviceFunctionBinding.titleBar.rlBack.setOnClickListener { finish() }
        mActivitySceneDeviceFunctionBinding.titleBar.rlOption.setOnClickListener { functionInit() }
        val manger = LinearLayoutManager(this)
        manger.orientation = LinearLayoutManager.VERTICAL
        mActivitySceneDeviceFunctionBinding.rvFunction.layoutManager = manger
        mActivitySceneDeviceFunctionBinding.rvFunction.adapter = mAdapter
        mButtonBean =
            intent.getSerializableExtra("sceneButtonBean") as DeviceBasicInfo.ButtonListDTO

    }

    /**
     * Asks the SDK for the switch buttons of DEVICE_ID. A null list leaves the adapter unchanged,
     * and a failure shows the SDK's message.
     */
    private fun getSwitchButtonInfo() {
        SmartHomeSDK.getInstance().deviceManger.getSwitchBtnList(
            intent.getStringExtra("DEVICE_ID"),
            object : ICallBack<List<SwitchButtonBean?>?> {
                override fun onSuccess(buttonList: List<SwitchButtonBean?>?) {
                    if (buttonList != null) {
                        // The cast requires the SDK to hand back an ArrayList.
                        mAdapter.mButtonInf = buttonList as ArrayList<SwitchButtonBean>
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(e: java.lang.Exception?, msg: String?) {
                    showToast(msg.toString())
                }
            })
    }

    /**
     * Returns the chosen actions, UUID and device name as an OK result and closes the screen.
     */
    private fun functionInit() {
        if (mDeviceInfo.deviceBasicInfo == null) {
            showToast("数据异常")
            return
        }
        //移除未设置的功能（值为2）
        for (i in mFunctionList.size - 1 downTo 0) {
            if (mFunctionList[i].devicePropertyAction.propertyAction.value == "2") {
                mFunctionList.removeAt(i)
            }
        }
        val intent = Intent()
        intent.putExtra("resultFunction", mFunctionList)
        intent.putExtra("UUID", mUuid)
        intent.putExtra("resultDeviceName", mDeviceInfo.deviceBasicInfo.deviceName)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun handleDeviceResult(status: Resource<DeviceBasicInfo?>) {
        when (status) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()
            is Resource.DataError -> {
                if (status.msg != null) {
                    // Errors with code 401, 1010 or 22216 show no toast. Other errors show their
                    // message, and errors without a message stay silent.
                    if (status.errorCode != null && status.errorCode == 401 || status.errorCode != null && status.errorCode == 1010 || status.errorCode != null && status.errorCode == 22216) {
                    } else {
                        showToast(status.msg)
                    }
                }
            }
            is Resource.Success -> {
                // The data is asserted non-null. Its pid then keys the things request.
                mDeviceInfo = status.data!!
                mDeviceDetailVm.getDeviceThings(mDeviceInfo.deviceBasicInfo.pid)
            }
        }
    }

    /**
     * Chooses which things become rows, builds one action per row unless actions were passed in,
     * and then loads button names.
     */
    fun setDeviceFunction()
    {
        mPropertyEnables.clear()
        // The device type decides how many leading things entries become rows: two, three or four
        // for the switch types and one otherwise.
        val deviceType = DeviceUtil.getDeviceType(mDeviceInfo.deviceBasicInfo.categoryCode, mDeviceInfo.deviceBasicInfo.pid)
        when (deviceType) {
            "switchTwo" -> {
                if(mDeviceInfo.buttonList!=null){
                    val buttonListSize: Int = mDeviceInfo.buttonList.size
                    if (buttonListSize > 0) {
                        // Button names are copied by position, so buttonList[i] renames
                        // mDeviceThingsList[i]. The things list must therefore have at least as
                        // many entries as buttonList.
                        for (i in 0 until buttonListSize) {
                            mDeviceThingsList[i].identifierName =
                                mDeviceInfo.buttonList[i].buttonName
                        }
                    }
                }
                // This type needs at least two things entries.
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
            }
            "switchThree" -> {
                if(mDeviceInfo.buttonList!=null){
                    val buttonListSize: Int = mDeviceInfo.buttonList.size
                    if (buttonListSize > 0) {
                        for (i in 0 until buttonListSize) {
                            mDeviceThingsList[i].identifierName =
                                mDeviceInfo.buttonList[i].buttonName
                        }
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
            }
            "switchFour" -> {
                if(mDeviceInfo.buttonList!=null){
                    val buttonListSize: Int = mDeviceInfo.buttonList.size
                    if (buttonListSize > 0) {
                        for (i in 0 until buttonListSize) {
                            mDeviceThingsList[i].identifierName =
                                mDeviceInfo.buttonList[i].buttonName
                        }
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
                mPropertyEnables.add(mDeviceThingsList[3])
            }
            else -> {
                // Any other type shows only its first property.
                mPropertyEnables.add(mDeviceThingsList[0])
            }
        }
        mAdapter.mProperties = mPropertyEnables
        // A fresh list is built on every run so that the adapter receives a new instance.
        mFunctionList = ArrayList()
        // When editing, the editFunction extra restores earlier actions as they were. Otherwise
        // each row gets a new action keyed by its identifier.
        if (intent.getSerializableExtra("editFunction")!=null) {
            mFunctionList.addAll(intent.getSerializableExtra("editFunction") as ArrayList<ActionsBean>)
        } else {
            for (i in 0 until mPropertyEnables.size) {
                val actionsBean = ActionsBean()
                actionsBean.devicePropertyAction = ActionsBean.DevicePropertyActionBean()
                actionsBean.devicePropertyAction.deviceNumber = mUuid
                actionsBean.devicePropertyAction.productKey = mDeviceInfo.deviceBasicInfo.pid
                actionsBean.devicePropertyAction.propertyAction = ActionsBean.DevicePropertyActionBean.PropertyActionBean()
                actionsBean.devicePropertyAction.propertyAction.identifier = mPropertyEnables[i].identifier
                actionsBean.devicePropertyAction.propertyAction.value =  "2"  //默认未设置
                actionsBean.deviceInfoBean = DeviceUtil.getDeviceInfo(mDeviceInfo)
                mFunctionList.add(actionsBean)
            }
        }
        mAdapter.mFunctionList = mFunctionList
        mAdapter.notifyDataSetChanged()
        // Button names arrive after the rows exist, so the adapter is redrawn once they land.
        getSwitchButtonInfo()
    }

    private fun handleDeviceThingsResult(status: Resource<List<DeviceThingsBean>?>) {
        when (status) {
            is Resource.Loading -> {
            }
            is Resource.DismissLoading -> dismissLoading()
            is Resource.DataError -> {
                if (status.msg != null) {
                    if (status.errorCode != null && status.errorCode == 401 || status.errorCode != null && status.errorCode == 1010 || status.errorCode != null && status.errorCode == 22216) {
                    } else {
                        showToast(status.msg)
                    }
                }
            }
            is Resource.Success -> {
                // The non-null cast requires the data to be a non-null ArrayList.
                mDeviceThingsList = (status.data as ArrayList<DeviceThingsBean>?)!!
                setDeviceFunction()
            }
            else -> {
            }
        }
    }

    /**
     * Binds the panel's scene button (the default side) to the tapped property (the bound side)
     * and returns the result at once.
     */
    override fun onItemClick(position: Int, identity: String) {
        mFunctionIndex = position
        val deviceThingsBean  = mPropertyEnables[position]
        val sceneSwitchVo = SceneSwitchVo()
        sceneSwitchVo.defaultBtn = mButtonBean.buttonId
        sceneSwitchVo.defaultDeviceId = mPanelDeviceBean.deviceBasicInfo.deviceId
        // The identifier must parse as an Int, or toInt throws.
        sceneSwitchVo.boundBtn = deviceThingsBean.identifier.toInt()
        sceneSwitchVo.boundBtnName = deviceThingsBean.identifierName
        sceneSwitchVo.boundDeviceId = mDeviceInfo.deviceBasicInfo.deviceId
        sceneSwitchVo.boundDeviceName = mDeviceInfo.deviceBasicInfo.deviceName
        sceneSwitchVo.multiControlType = 1
        val intent = Intent()
        intent.putExtra("UUID", mUuid)
        intent.putExtra("resultExtra", sceneSwitchVo)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Turns the dialog's boolean into "1" or "0" for the action at mFunctionIndex. This replaces
     * "2", so functionInit keeps that action. For example, tapping row 1 and then confirming true
     * sets mFunctionList[1] to "1".
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogDeviceFunction") {
            mFunctionList[mFunctionIndex].devicePropertyAction.propertyAction.value =
                if (data.getBooleanExtra("dialogDeviceFunction",
                        false
                    )
                ) {
                    "1"
                } else {
                    "0"
                }
            mAdapter.notifyDataSetChanged()
        }
    }

}
