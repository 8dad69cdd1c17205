/*
 * Shows a scene's actions as a task list and ticks each one off as matching device status reports
 * arrive. The Builder fills the fields, and setSceneDetail must be called before the dialog is
 * shown because initView reads mSceneDetailBean. initView builds the list, sends the panel button
 * command when a panel id is set, subscribes to device status changes and starts a one-minute
 * timer. OnDeviceStatuChange then marks tasks done, and onDestroy unsubscribes. mTaskStatus is the
 * list shared with the adapter, so writing to it and notifying is how the rows change.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogSceneExecuteBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneTaskListAdapter

class ScenePanelExecuteDialog : BaseDialogFragment(), DevicesStatuChangeListener, SceneTaskListAdapter.OnItemClick {

    var mDialogClickListener: DialogOnClickListener? = null

    var mTitle: String = ""
    var mMessage: String = ""
    lateinit var mSceneDetailBean: SceneDetailBean
    lateinit var mDialogSceneExecuteBinding: DialogSceneExecuteBinding
    var mPanelId: String = ""
    var mButtonId: String = ""
    lateinit var mAdapter: SceneTaskListAdapter
    /**
     * One entry per scene action, in the same order: "0" means pending and "1" means confirmed by
     * a status report.
     */
    val mTaskStatus = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.dialog_scene_execute;
    }

    override fun initView(view: View) {
        setStyle(Gravity.CENTER)
        view.findViewById<TextView>(R.id.tvSceneName).text = mSceneDetailBean.name
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        mDialogSceneExecuteBinding = DialogSceneExecuteBinding.bind(view)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mAdapter = context?.let { SceneTaskListAdapter(it, this) }!!
        mAdapter.mIsExecute = true
        // Filled before being handed to the adapter so that every action index has a status slot.
        for (i in 0 until mSceneDetailBean.actions.size) {
            mTaskStatus.add("0")
        }
        mAdapter.mTaskStatus = mTaskStatus
        mAdapter.mDevicesFunction = mSceneDetailBean.actions as ArrayList<ActionsBean>
        mDialogSceneExecuteBinding.rvTask.layoutManager = layoutManager
        mDialogSceneExecuteBinding.rvTask.adapter = mAdapter
        // An empty panel id skips the control command, and the dialog then only watches for status
        // reports.
        if(mPanelId!=""){
            SmartHomeSDK.getInstance().sendControlData(mPanelId,mButtonId,1)
        }
        // Registered after the list is set up, so callbacks find mAdapter and mTaskStatus already
        // initialised.
        SmartHomeSDK.getInstance().listenerManager.addListener(this)
        overTime()
    }

    // Marks the remaining tasks as timed out after one minute
    fun overTime(){
        val handler = Handler(Looper.getMainLooper())
        // Only the adapter's flag is set here; entries already marked "1" in mTaskStatus are left
        // unchanged.
        handler.postDelayed({
            mAdapter.mIsOverTime = true
            mAdapter.notifyDataSetChanged()
        }, 60000)
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val paylaod1 = paylaod.payload
        val deviceId = paylaod1.deviceId
        // Only the first status entry is compared, so a report with no entries is ignored.
        if (paylaod1.status.isNullOrEmpty()) return
        val rawValue = (paylaod1.status[0] as MqBean_rv.PayloadDTO.StatusDTO).value.toString()
        // Numeric values are turned into integer text so they compare with the stored action
        // value, e.g. "1.0" becomes "1", while "on" fails to parse and stays "on".
        val value = rawValue.toDoubleOrNull()?.toInt()?.toString() ?: rawValue
        for (i in 0 until mSceneDetailBean.actions.size){
            // An action is confirmed when device id, property code and value all match; the "1"
            // check means each task triggers at most one refresh and scroll.
            if(deviceId == mSceneDetailBean.actions[i].deviceInfoBean.deviceId && (paylaod1.status[0] as MqBean_rv.PayloadDTO.StatusDTO).code == mSceneDetailBean.actions[i].devicePropertyAction.propertyAction.identifier && value == mSceneDetailBean.actions[i].devicePropertyAction.propertyAction.value && mTaskStatus[i]!="1"){
                mTaskStatus[i] = "1"
                mAdapter.notifyDataSetChanged()
                mDialogSceneExecuteBinding.rvTask.smoothScrollToPosition(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the addListener in initView, so the SDK stops calling this dialog once it is
        // destroyed.
        SmartHomeSDK.getInstance().listenerManager.removeListener(this)
    }

    override fun onItemClick(tag: String, position: Int) {

    }

    class Builder {
        var scenePanelExecuteDialog = ScenePanelExecuteDialog()

        fun setTitle(title: String): Builder {
            scenePanelExecuteDialog.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            scenePanelExecuteDialog.mMessage = message
            return this
        }

        fun setSceneDetail(sceneDetailBean: SceneDetailBean):Builder{
            scenePanelExecuteDialog.mSceneDetailBean = sceneDetailBean
            return this
        }

        fun setExecuteId(panelId:String,buttonId:String):Builder{
            scenePanelExecuteDialog.mPanelId = panelId
            scenePanelExecuteDialog.mButtonId = buttonId
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            scenePanelExecuteDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        /**
         * Returns the same instance on every call, since each Builder wraps exactly one dialog.
         */
        fun create(): ScenePanelExecuteDialog {
            return scenePanelExecuteDialog
        }
    }

    companion object{
        fun build(): Builder {
            return Builder()
        }
    }
}
