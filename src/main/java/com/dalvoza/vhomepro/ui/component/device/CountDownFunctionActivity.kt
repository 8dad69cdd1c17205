/*
 * Lets the user pick one channel of a device for a countdown and returns that channel's identifier
 * to the caller. The device comes in through the intent, and its details are loaded from the SDK.
 * The detail's pid is then used to ask the view model for the device's properties, which come back
 * through the observer on deviceThingsListData. When they arrive, setDeviceFunction keeps the
 * first one to four properties, depending on the device type. It shows them in the list, and a tap
 * sends the chosen identifier back as the activity result.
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
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityCountDownFunctionBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.DeviceFunctionListAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

class CountDownFunctionActivity : BaseActivity(), DeviceFunctionListAdapter.OnItemClick {
    private lateinit var mActivityCountDownFunctionBinding: ActivityCountDownFunctionBinding
    /**
     * Rows shown in the list. These are always the first entries of mDeviceThingsList, in the same
     * order. The adapter is given this same list object.
     */
    private val mPropertyEnables = arrayListOf<DeviceThingsBean>()
    private val mDeviceDetailVm by viewModels<DeviceDetailModel>()
    private val mAdapter = DeviceFunctionListAdapter(this, this)
    var mDeviceInfo = DeviceBasicInfo()
    var mDeviceThingsList = arrayListOf<DeviceThingsBean>()
    /**
     * Holds one action per shown row, rebuilt on every properties result.
     */
    var mFunctionList = arrayListOf<ActionsBean>()
    var mUuid = ""

    override fun initViewBinding() {
        mActivityCountDownFunctionBinding = ActivityCountDownFunctionBinding.inflate(layoutInflater)
        setContentView(mActivityCountDownFunctionBinding.root)
    }

    override fun observeViewModel() {
        observe(this, mDeviceDetailVm.deviceThingsListData) { status ->
            handleDeviceThingsResult(status)
        }
    }

    override fun bindEvent() {
        mActivityCountDownFunctionBinding.titleBar.tvTitle.text = getString(R.string.str_count_down)
        mActivityCountDownFunctionBinding.titleBar.rlBack.setOnClickListener { finish() }
        mActivityCountDownFunctionBinding.titleBar.tvOption.visibility = View.GONE
        mActivityCountDownFunctionBinding.titleBar.ivOption.visibility = View.GONE
        val action = LinearLayoutManager(this)
        action.orientation = LinearLayoutManager.VERTICAL
        mActivityCountDownFunctionBinding.rvFunction.layoutManager = action
        mActivityCountDownFunctionBinding.rvFunction.adapter = mAdapter

        getDeviceDetail()
    }

    private fun getDeviceDetail() {
        showLoading()
        // The caller must put a DeviceBasicInfo under this key, or the cast throws.
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        SmartHomeSDK.getInstance().deviceManger.getDeviceDetail(
            mDeviceInfo.deviceBasicInfo.deviceId,
            object : ICallBack<DeviceBasicInfo> {
                // If the SDK returns null info, no properties are requested and the list stays
                // empty.
                override fun onSuccess(info: DeviceBasicInfo?) {
                    dismissLoading()
                    if (info != null) {
                        mDeviceInfo = info
                        // The result comes back asynchronously through handleDeviceThingsResult.
                        mDeviceDetailVm.getDeviceThings(mDeviceInfo.deviceBasicInfo.pid)
                    }
                }

                override fun onFail(e: Exception?, message: String?) {
                    dismissLoading()
                }
            })
    }


    fun setDeviceFunction() {
        // The adapter holds this same list, so it is cleared and refilled in place rather than
        // replaced.
        mPropertyEnables.clear()

        val deviceType = DeviceUtil.getDeviceType(
            mDeviceInfo.deviceBasicInfo.categoryCode,
            mDeviceInfo.deviceBasicInfo.pid
        )
        // The device type sets the row count: four for switchFour, three for switchThree, two for
        // switchTwo and one for anything else. mDeviceThingsList must hold at least that many
        // entries.
        when (deviceType) {
            "switchFour" -> {
                // Button names replace property names by position. For example, with buttonList
                // ["Hall", "Porch"], entries 0 and 1 of mDeviceThingsList show those names.
                // buttonList must not be longer than mDeviceThingsList.
                if (mDeviceInfo.buttonList != null) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName =
                            mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
                mPropertyEnables.add(mDeviceThingsList[3])
            }
            "switchTwo" -> {
                if (mDeviceInfo.buttonList != null) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName =
                            mDeviceInfo.buttonList[i].buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
            }
            "switchThree" -> {
                if (mDeviceInfo.buttonList != null) {
                    for (i in 0 until mDeviceInfo.buttonList.size) {
                        mDeviceThingsList[i].identifierName =
                            mDeviceInfo.buttonList[i].buttonName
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
        // A fresh list is made so that a repeated properties result does not stack up old actions.
        mFunctionList = arrayListOf()
        for (i in 0 until mPropertyEnables.size) {
            val actionsBean = ActionsBean()
            actionsBean.devicePropertyAction = ActionsBean.DevicePropertyActionBean()
            actionsBean.devicePropertyAction.deviceNumber = mUuid
            actionsBean.devicePropertyAction.productKey = mDeviceInfo.deviceBasicInfo.pid
            actionsBean.devicePropertyAction.propertyAction =
                ActionsBean.DevicePropertyActionBean.PropertyActionBean()
            actionsBean.devicePropertyAction.propertyAction.identifier =
                mPropertyEnables[i].identifier
            // Every action starts with the value "0", and each one carries the identifier of its
            // row.
            actionsBean.devicePropertyAction.propertyAction.value = "0"
            actionsBean.deviceInfoBean = DeviceUtil.getDeviceInfo(
                mDeviceInfo
            )
            mFunctionList.add(actionsBean)
        }

        // The adapter is refreshed only after mProperties and the action list are both set.
        mAdapter.notifyDataSetChanged()
    }

    private fun handleDeviceThingsResult(status: Resource<List<DeviceThingsBean>>) {
        when (status) {
            is Resource.Loading -> {
            }
            is Resource.DismissLoading -> {
                dismissLoading()
            }
            is Resource.DataError -> {
                // An error without a message shows nothing, whatever its code.
                status.msg?.let { msg ->
                    when (status.errorCode) {
                        // These error codes show no toast
                        401, 1010, 22216 -> {}
                        else -> {
                            showToast(msg.toString())
                        }
                    }
                }
            }
            is Resource.Success -> {
                // The view model must deliver an ArrayList here, or the cast throws.
                mDeviceThingsList = status.data as ArrayList<DeviceThingsBean>
                setDeviceFunction()
            }
        }
    }

    override fun onItemClick(position: Int, identity: String) {
        val intent = Intent()
        // The position indexes mDeviceThingsList directly. This picks the tapped row because the
        // rows are that list's first entries in the same order.
        intent.putExtra("7", mDeviceThingsList[position].identifier)
        // The caller reads the identifier from the result, and the screen closes at once.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun loadData() {
    }
}
