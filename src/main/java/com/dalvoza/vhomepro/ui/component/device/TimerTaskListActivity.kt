/*
 * Shows a device's timer tasks in a swipeable list and lets the user delete one, add one or open
 * one for editing, all through the SmartHomeSDK device manager. bindEvent reads the identity and
 * button name extras, wires the title bar, the add button, the swipe delete menu and the adapter.
 * loadData reads the device bean, and getData, run on every onResume and after each successful
 * delete, replaces mTimerTaskList, hands the same list to the adapter and toggles the empty view.
 * getData reads mDeviceInfo, so loadData must have set it before the first resume.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.TimerTaskBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityDeviceTimerListBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.adapter.DeviceTimerListAdapter
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 *
 * @Description: 定时任务列表界面
 */
class TimerTaskListActivity : BaseActivity(),View.OnClickListener,DeviceTimerListAdapter.OnItemClick {

    lateinit var mActivityDeviceTimerListBinding: ActivityDeviceTimerListBinding
    lateinit var mDeviceInfo: DeviceBasicInfo
    /**
     * Holds the last successful fetch. Swipe positions and item click positions index this list,
     * and they match the rows because getData gives the adapter this same list.
     */
    lateinit var mTimerTaskList : List<TimerTaskBean>
    private var mButtonName = ""
    var mAdapter = DeviceTimerListAdapter(this,this)
    var mIdentity = ""


    override fun initViewBinding() {
        mActivityDeviceTimerListBinding = ActivityDeviceTimerListBinding.inflate(layoutInflater)
        setContentView(mActivityDeviceTimerListBinding.root)
    }

    override fun bindEvent() {
        // getStringExtra returns null for a missing extra, and the template turns that into the text
        // "null" rather than an empty string, so that text is forwarded to later screens.
        mButtonName = "${intent.getStringExtra("buttonName")}"
        // This identity is sent with every list query and forwarded unchanged to the add screen.
        mIdentity = intent.getStringExtra("identify").toString()

        mActivityDeviceTimerListBinding.titleBar.tvCancel.visibility = View.GONE
        mActivityDeviceTimerListBinding.titleBar.tvOption.visibility = View.GONE
        mActivityDeviceTimerListBinding.titleBar.ivOption.visibility = View.GONE
        mActivityDeviceTimerListBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityDeviceTimerListBinding.titleBar.tvTitle.setText(getString(R.string.str_timer_title))
        mActivityDeviceTimerListBinding.tvAddTask.setOnClickListener(this)

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // For every row this builds one delete item in the second menu argument, which the library
        // shows on the right. Its width is 80 dp converted to pixels, and its height fills the
        // row.
        mActivityDeviceTimerListBinding.rvTimer.setSwipeMenuCreator(SwipeMenuCreator { menu, menu1, i ->
            val deleteItem = SwipeMenuItem(this)
                .setText("删除")
                .setBackgroundColor(ContextCompat.getColor(this, R.color.color_F56C6C))
                .setWidth(ScreenUtils.dip2px(this, 80f))
                .setTextSize(14)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            menu1?.addMenuItem(deleteItem)
        })

        // i is the swiped row's position. The menu is closed before the network call. On success
        // the list is reloaded from the server rather than edited locally, so the rows always
        // mirror the server.
        mActivityDeviceTimerListBinding.rvTimer.setOnItemMenuClickListener { smBridge, i ->

            smBridge?.closeMenu()

            showLoading()
            SmartHomeSDK.getInstance().deviceManger.deleteTimerTask(
                mTimerTaskList[i].id.toString(),
                object : ICallBack<String> {
                    override fun onSuccess(var1: String?) {
                        dismissLoading()
                        getData()
                    }

                    // If the SDK gives no message, the toast shows the text "null".
                    override fun onFail(var1: java.lang.Exception?, var2: String?) {
                        dismissLoading()
                        showToast(var2.toString())
                    }
                })
        }

        mActivityDeviceTimerListBinding.rvTimer.layoutManager = manager
        mActivityDeviceTimerListBinding.rvTimer.adapter = mAdapter
    }

    override fun loadData() {
        // The cast throws if the caller omits DEVICE_BEAN or passes another type, so every caller
        // must supply a DeviceBasicInfo.
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list when the user returns from the add or edit
        // screens.
        getData()
    }

    private fun getData(){
        SmartHomeSDK.getInstance().deviceManger.getTimerTaskList(mDeviceInfo.deviceBasicInfo.deviceId,mIdentity,object :ICallBack<List<TimerTaskBean>>{
            override fun onSuccess(var1: List<TimerTaskBean>?) {
                // A null result leaves the previous list, adapter and empty view untouched.
                if (var1 !=null) {
                    mTimerTaskList = var1
                    mAdapter.mTimerTasks = mTimerTaskList
                    mAdapter.notifyDataSetChanged()
                    // The empty placeholder is shown only for a zero-length result and hidden
                    // again once tasks exist.
                    if (mTimerTaskList.isEmpty())
                        mActivityDeviceTimerListBinding.rlEmpty.visibility = View.VISIBLE
                    else
                        mActivityDeviceTimerListBinding.rlEmpty.visibility = View.GONE
                }
            }

            override fun onFail(var1: Exception?, var2: String?) {
                showToast(var2.toString())
            }

        })

    }

    override fun observeViewModel() {

    }

    override fun onClick(v: View?) {
        when(v){
            mActivityDeviceTimerListBinding.titleBar.rlBack->{
                finish()
            }
            // The add screen gets both the whole device bean and its id, plus the identity and the
            // button name taken from this screen's extras.
            mActivityDeviceTimerListBinding.tvAddTask->{
                val intent = Intent(this,TimerTaskAddActivity().javaClass)
                intent.putExtra("DEVICE_BEAN",mDeviceInfo)
                intent.putExtra("DEVICE_ID",mDeviceInfo.deviceBasicInfo.deviceId)
                intent.putExtra("identify",mIdentity)
                intent.putExtra("buttonName", mButtonName)
                startActivity(intent)
            }
        }

    }

    /**
     * Only the "timerTaskDetail" type opens a screen, and any other type is ignored. The edit
     * screen receives only the task id and button name, not the device.
     */
    override fun onItemClick(position: Int, type: String) {
        when(type){
            "timerTaskDetail"->{
                val intent = Intent(this, TimerTaskEditActivity().javaClass)
                intent.putExtra("buttonName", mButtonName)
                intent.putExtra("timerId", mTimerTaskList[position].id)
                startActivity(intent)
            }
        }
    }
}
