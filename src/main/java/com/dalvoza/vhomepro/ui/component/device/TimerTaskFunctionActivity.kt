/*
 * Shows one row per switch channel of the device passed in the intent, and opens the timer list
 * for whichever row is tapped. bindEvent sets up the list and then calls getDeviceDetail. Its
 * success callback replaces mDeviceInfo with the fetched detail and asks DeviceDetailModel for
 * that product's things. The observed result goes to handleDeviceThingsResult, which calls
 * setDeviceFunction to fill the adapter rows. The rest of the screen reads the device and its
 * things from the shared mDeviceInfo and mDeviceThingsList.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.app.Activity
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
import com.dalvoza.vhomepro.databinding.ActivityTimerTaskFunctionBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.DeviceFunctionListAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

class TimerTaskFunctionActivity : BaseActivity(), DeviceFunctionListAdapter.OnItemClick {
    private lateinit var mActivityTimerTaskFunctionBinding: ActivityTimerTaskFunctionBinding
    /**
     * Rows shown in the list; setDeviceFunction clears and refills it on each call and hands this
     * same list object to the adapter.
     */
    private val mPropertyEnables = ArrayList<DeviceThingsBean>()
    private val mDeviceDetailVm by viewModels<DeviceDetailModel>()
    /**
     * The activity is passed twice because it also implements OnItemClick, so row taps arrive in
     * onItemClick.
     */
    private val mAdapter = DeviceFunctionListAdapter(this,this)

    var mDeviceInfo= DeviceBasicInfo()
    var mDeviceThingsList= arrayListOf<DeviceThingsBean>()
    var mFunctionList=arrayListOf<ActionsBean>()
    var mUuid= ""

    override fun initViewBinding() {
        mActivityTimerTaskFunctionBinding=ActivityTimerTaskFunctionBinding.inflate(layoutInflater)
        setContentView(mActivityTimerTaskFunctionBinding.root)
    }

    override fun observeViewModel() {
        // Thing-list results from the view model arrive here, including errors and the
        // dismiss-loading signal.
        observe(this,mDeviceDetailVm.deviceThingsListData,::handleDeviceThingsResult)
    }

    override fun bindEvent() {
        //初始化标题View
        mActivityTimerTaskFunctionBinding.titleBar.tvTitle.text=getString(R.string.str_timer_function_title)
        mActivityTimerTaskFunctionBinding.titleBar.rlBack.setOnClickListener {
            finish()
        }
        mActivityTimerTaskFunctionBinding.titleBar.tvOption.visibility=View.GONE
        mActivityTimerTaskFunctionBinding.titleBar.ivOption.visibility=View.GONE
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mActivityTimerTaskFunctionBinding.rvFunction.layoutManager = layoutManager
        mActivityTimerTaskFunctionBinding.rvFunction.adapter = mAdapter
        // Runs last so the list and adapter are attached before any data can arrive.
        getDeviceDetail()
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceDetail(){
        showLoading()
        // The intent must carry a DeviceBasicInfo under "DEVICE_BEAN"; a missing extra makes this
        // cast to a non-null type throw.
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        val sdk = SmartHomeSDK.getInstance()
        sdk.deviceManger.getDeviceDetail(mDeviceInfo.deviceBasicInfo.deviceId,
            object: ICallBack<DeviceBasicInfo> {
                // The loading indicator is dismissed before the null check, so a null result
                // clears it but loads no functions and keeps the intent's copy of the device.
                override fun onSuccess(data: DeviceBasicInfo?) {
                    dismissLoading()
                    if (data!=null){
                        mDeviceInfo=data
                        // Uses the pid of the freshly fetched detail; the answer comes back
                        // through deviceThingsListData.
                        mDeviceDetailVm.getDeviceThings(mDeviceInfo.deviceBasicInfo.pid)
                    }
                }

                override fun onFail(errorCode: Exception?, errorMsg: String?) {
                    dismissLoading()
                }
            })
    }

    /**
     * 设置设备对应的功能列表数据显示
     */
    fun setDeviceFunction(){
        mPropertyEnables.clear()
        val modeValue = DeviceUtil.getDeviceType(
            mDeviceInfo.deviceBasicInfo.categoryCode,
            mDeviceInfo.deviceBasicInfo.pid
        )
        // The type string fixes how many things become rows: three, two or four for the named
        // switch types, and only the first thing for any other type.
        when (modeValue) {
            //三路普通开关
            "switchThree" -> {
                // Each button name overwrites the identifierName of the thing at the same index;
                // for example, two buttons rename things 0 and 1. mDeviceThingsList must be at
                // least as long as buttonList and as the channel count, or indexing throws.
                mDeviceInfo.buttonList?.let {
                    for(i in it.indices){
                        mDeviceThingsList[i].identifierName=(it[i] as DeviceBasicInfo.ButtonListDTO).buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
            }
            //两路普通开关
            "switchTwo" -> {
                mDeviceInfo.buttonList?.let {
                    for(i in it.indices){
                        mDeviceThingsList[i].identifierName=(it[i] as DeviceBasicInfo.ButtonListDTO).buttonName
                    }
                }
                //第一路
                mPropertyEnables.add(mDeviceThingsList[0])

                mPropertyEnables.add(mDeviceThingsList[1])
            }
            //四路普通开关
            "switchFour" -> {
                mDeviceInfo.buttonList?.let {
                    for(i in it.indices){
                        mDeviceThingsList[i].identifierName=(it[i] as DeviceBasicInfo.ButtonListDTO).buttonName
                    }
                }
                mPropertyEnables.add(mDeviceThingsList[0])
                mPropertyEnables.add(mDeviceThingsList[1])
                mPropertyEnables.add(mDeviceThingsList[2])
                mPropertyEnables.add(mDeviceThingsList[3])
            }
            else -> {
                //其他设备只取第一路
                mPropertyEnables.add(mDeviceThingsList[0])
            }
        }

        //设置适配器
        mAdapter.mProperties = mPropertyEnables

        mFunctionList= arrayListOf<ActionsBean>()
        // Builds one action per row, so switchTwo yields two actions, each with value "0", product
        // key pid and the row's identifier.
        for(index in 0 until mPropertyEnables!!.size) {
            val action = ActionsBean()
            action.devicePropertyAction = ActionsBean.DevicePropertyActionBean()
            action.devicePropertyAction.deviceNumber=mUuid
            action.devicePropertyAction.productKey=mDeviceInfo.deviceBasicInfo.pid
            action.devicePropertyAction.propertyAction =ActionsBean.DevicePropertyActionBean.PropertyActionBean()
            action.devicePropertyAction.propertyAction.identifier = mPropertyEnables[index].identifier
            action.devicePropertyAction.propertyAction.value = "0"
            action.deviceInfoBean= DeviceUtil.getDeviceInfo(mDeviceInfo)
            mFunctionList!!.add(action)
        }
        //通知适配器更新
        mAdapter.notifyDataSetChanged()
    }

    private fun handleDeviceThingsResult(status: Resource<List<DeviceThingsBean>>) {
        when (status) {
            is Resource.Success -> {
                // The list is assumed to be an ArrayList; setDeviceFunction then indexes it by
                // position.
                mDeviceThingsList=status.data as ArrayList<DeviceThingsBean>
                setDeviceFunction()
            }
            is Resource.DataError -> {
                status.msg.let {
                    status.msg?.run{
                        // Error codes 401, 1010 and 22216 show nothing; any other code, or a null
                        // code, shows the message as a toast. Inside run, this is the message
                        // string.
                        if(status.errorCode!=null&&status.errorCode==401){

                        }else if(status.errorCode!=null&&status.errorCode==1010){

                        }else if(status.errorCode!=null&&status.errorCode==22216){

                        }else{
                            showToast(this)
                        }
                    }
                }
            }
            is Resource.Loading -> {
            }
            is Resource.DismissLoading -> {
                // Called when the view model signals that loading is over.
                dismissLoading()
            }
        }
    }

    /**
     * 定时列表Item点击
     */
    override fun onItemClick(position: Int, identity: String) {
        val intent = Intent(this,TimerTaskListActivity().javaClass)
        // Passes the device id, the clicked row's identifier, its button name and the whole device
        // bean to the timer list screen.
        intent.putExtra("DEVICE_ID",mDeviceInfo.deviceBasicInfo.deviceId)
        intent.putExtra("identify", identity)
        // The clicked position indexes buttonList; when buttonList is null or has no entry at
        // that position, no button name is passed.
        intent.putExtra("buttonName",mDeviceInfo.buttonList?.getOrNull(position)?.buttonName)
        intent.putExtra("DEVICE_BEAN",mDeviceInfo)
        // Request code 1; the result comes back in onActivityResult.
        startActivityForResult(intent,1)
    }

    override fun loadData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so a RESULT_OK from any started activity also closes
        // this screen.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

}
