/*
 * Lets the user choose an on or off state for each function of one device while building a scene,
 * then returns the choices to the calling screen. bindEvent requests the device detail.
 * handleDeviceResult stores it and requests the thing list by pid. handleDeviceThingsResult stores
 * that list and calls setDeviceFunction, which builds one row and one ActionsBean per shown
 * function. Tapping a row opens a dialog whose answer writes "1" or "0" into that row's action.
 * The next-step button drops rows still at "2" and returns the rest with RESULT_OK.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneDeviceFunctionBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneFunctionListAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.DeviceFunctionDialog

class SceneDeviceFunctionActivity : BaseActivity(), SceneFunctionListAdapter.OnItemClick,
    BaseDialogFragment.DialogOnClickListener {

    private val mDeviceDetailVm: DeviceDetailModel by viewModels()
    private val mAdapter = SceneFunctionListAdapter(this, this)
    lateinit var mActivitySceneDeviceFunctionBinding: ActivitySceneDeviceFunctionBinding
    /**
     * Position of the row whose dialog is open. onDialogItemClick writes into mFunctionList at
     * this index, so onItemClick must set it before the dialog is shown.
     */
    var mFunctionIndex = 0
    var mDeviceInfo = DeviceBasicInfo()
    var mDeviceThingsList = ArrayList<DeviceThingsBean>()
    var mFunctionList = ArrayList<ActionsBean>()
    /**
     * Becomes the deviceNumber of every newly built action in setDeviceFunction.
     */
    var mUuid = ""

    override fun initViewBinding() {
        mActivitySceneDeviceFunctionBinding = ActivitySceneDeviceFunctionBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceFunctionBinding.root)
    }

    override fun observeViewModel() {
        observe(mDeviceDetailVm.deviceDetailLiveData, ::handleDeviceResult)
        observe(mDeviceDetailVm.deviceThingsListData, ::handleDeviceThingsResult)
    }

    override fun bindEvent() {
        // When an extra is absent, toString on the null String gives the text "null", not a Kotlin
        // null.
        mUuid = intent.getStringExtra("UUID").toString()
        mDeviceDetailVm.getDevicesDetail(intent.getStringExtra("DEVICE_ID").toString())
        mActivitySceneDeviceFunctionBinding.titleBar.tvOption.text = getString(R.string.str_next_step)
        mActivitySceneDeviceFunctionBinding.titleBar.tvTitle.text = getString(R.string.str_function_choose)
        mActivitySceneDeviceFunctionBinding.titleBar.rlBack.setOnClickListener { finish() }
        mActivitySceneDeviceFunctionBinding.titleBar.rlOption.setOnClickListener { functionInit() }
        val ms = LinearLayoutManager(this)
        ms.orientation = LinearLayoutManager.VERTICAL
        mActivitySceneDeviceFunctionBinding.rvFunction.layoutManager = ms
        mActivitySceneDeviceFunctionBinding.rvFunction.adapter = mAdapter
    }

    /**
     * Called by the title bar's option button. It checks deviceBasicInfo because the button can be
     * pressed before the detail request has succeeded.
     */
    private fun functionInit() {
        if (mDeviceInfo.deviceBasicInfo == null) {
            ToastUtil.show(this, "数据异常")
            return
        }
        // Walks backwards so that removeAt never shifts an index not yet visited. For example,
        // values ["1","2","0"] lose index 1 and return ["1","0"].
        for (i in mFunctionList.size - 1 downTo 0) {
            if (mFunctionList[i].devicePropertyAction.propertyAction.value == "2")
                mFunctionList.removeAt(i)
        }
        val intent = Intent()
        intent.putExtra("resultFunction", mFunctionList)
        intent.putExtra("resultDeviceName", mDeviceInfo.deviceBasicInfo.deviceName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 请求设备详情的返回
     */
    private fun handleDeviceResult(status: Resource<DeviceBasicInfo>) {
        when (status) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.DismissLoading -> {
                dismissLoading()
            }

            is Resource.Success<*> -> {
                // The thing list is only requested from here, using this detail's pid. So
                // mDeviceInfo is always set before setDeviceFunction runs.
                mDeviceInfo = status.data as DeviceBasicInfo
                mDeviceDetailVm.getDeviceThings((status.data as DeviceBasicInfo).deviceBasicInfo.pid)
            }

            is Resource.DataError -> {
                if(status.msg != null){
                    // Errors 401, 1010 and 22216 are silenced. Any other error is toasted only
                    // when it carries a message.
                    if (status.errorCode != 401 &&
                        status.errorCode != 1010 &&
                        status.errorCode != 22216
                    ) {
                        showToast(status.msg)
                    }
                }

            }

            else -> {}
        }
    }

    fun setDeviceFunction() {
        // Rebuilt on each call so rows do not pile up if the thing list arrives again.
        mPropertyEnables.clear()
        // The device type, taken from categoryCode and pid, decides how many leading thing entries
        // become rows. It is four, three or two for the switch types and one otherwise.
        // mDeviceThingsList must hold at least that many entries.
        when (DeviceUtil.getDeviceType(mDeviceInfo.deviceBasicInfo.categoryCode, mDeviceInfo.deviceBasicInfo.pid)) {
            "switchFour" -> {
                if (mDeviceInfo.buttonList != null) {
                    // Copies button names onto the thing entries with the same index. buttonList
                    // must not be longer than mDeviceThingsList.
                    for (i in mDeviceInfo.buttonList.indices) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
                mPropertyEnables.add(mDeviceThingsList[3])
            }
            "switchTwo" -> {
                if (mDeviceInfo.buttonList != null) {
                    for (i in mDeviceInfo.buttonList.indices) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
            }
            "switchThree" -> {
                if (mDeviceInfo.buttonList != null) {
                    for (i in mDeviceInfo.buttonList.indices) {
                        mDeviceThingsList[i].identifierName = mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
            }
            else -> {
                mPropertyEnables.add(mDeviceThingsList[0])
            }
        }
        mAdapter.mProperties = mPropertyEnables

        mFunctionList = ArrayList()
        // When editing, the passed actions are reused as they are. Their order and count must
        // match mPropertyEnables, because the adapter and the dialog both look up by row position.
        if (intent.getSerializableExtra("editFunction") != null) {
            mFunctionList.addAll(intent.getSerializableExtra("editFunction") as ArrayList<ActionsBean>)
        } else {
            for (i in mPropertyEnables.indices) {
                val actionsBean =
                    ActionsBean()

                actionsBean.devicePropertyAction =
                    ActionsBean.DevicePropertyActionBean()
                actionsBean.devicePropertyAction.deviceNumber = mUuid
                actionsBean.devicePropertyAction.productKey = mDeviceInfo.deviceBasicInfo.pid

                val propertyAction =
                    ActionsBean.DevicePropertyActionBean.PropertyActionBean()
                actionsBean.devicePropertyAction.propertyAction = propertyAction
                actionsBean.devicePropertyAction.propertyAction.identifier = mPropertyEnables[i].identifier
                // "2" marks a function the user has not set. functionInit strips these before
                // returning.
                actionsBean.devicePropertyAction.propertyAction.value = "2"

                // Each new action carries the device info derived from the same detail.
                actionsBean.deviceInfoBean = DeviceUtil.getDeviceInfo(mDeviceInfo)

                mFunctionList.add(actionsBean)
            }
        }
        mAdapter.mFunctionList = mFunctionList
        // The adapter now holds the same list objects, so later edits to mFunctionList entries
        // show after a refresh.
        mAdapter.notifyDataSetChanged()
    }

    private fun handleDeviceThingsResult(status: Resource<List<DeviceThingsBean>>) {
        when (status) {
            is Resource.Loading -> {}
            is Resource.DismissLoading -> {
                dismissLoading()
            }

            is Resource.Success<*> -> {
                // The cast needs the delivered list to be an ArrayList at runtime.
                mDeviceThingsList = status.data as ArrayList<DeviceThingsBean>
                setDeviceFunction()
            }

            is Resource.DataError -> {
                if(status.msg != null){
                    if (status.errorCode != 401 &&
                        status.errorCode != 1010 &&
                        status.errorCode != 22216
                    ) {
                        showToast(status.msg)
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * Nothing is loaded here. The first request starts in bindEvent.
     */
    override fun loadData() {

    }

    /**
     * The thing entries shown as rows. They are the first entries of mDeviceThingsList, in the
     * same order, so a row position also indexes mDeviceThingsList.
     */
    private val mPropertyEnables = ArrayList<DeviceThingsBean>()
    override fun onItemClick(position: Int, identity: String) {
        mFunctionIndex = position
        // Only a value of "1" preselects on. Both "0" and the unset "2" open the dialog with off
        // chosen. The title comes from mDeviceThingsList at the row position, which matches
        // because rows are its leading entries.
        DeviceFunctionDialog.build()
            .setClickCallback(this)
            .setChooseValue(mFunctionList[position].devicePropertyAction.propertyAction.value == "1")
            .setTitle(mDeviceThingsList[position].identifierName).create()
            .show(supportFragmentManager, mTag)
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        // Only the "dialogDeviceFunction" tag is handled. A true extra stores "1", while false or
        // a missing extra stores "0", so an answered row is never removed as unset.
        if (tag == "dialogDeviceFunction") {
            if (data.getBooleanExtra("dialogDeviceFunction", false)) {
                mFunctionList[mFunctionIndex].devicePropertyAction.propertyAction.value = "1"
            } else {
                mFunctionList[mFunctionIndex].devicePropertyAction.propertyAction.value = "0"
            }
            // The whole list is refreshed, although only the row at mFunctionIndex changed.
            mAdapter.notifyDataSetChanged()
        }
    }
}
