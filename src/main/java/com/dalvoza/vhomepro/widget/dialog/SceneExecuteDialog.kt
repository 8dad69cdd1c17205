/*
 * Runs a scene and tracks its progress live. initView lists the scene's actions, each starting as
 * pending, and then asks the SDK to trigger the scene. While the dialog exists it is registered as
 * a device status listener, and each status report that matches an action's device, property and
 * value marks that action done. A successful trigger also starts a 60-second timer that flags the
 * adapter as overtime. The Builder must set both the scene and its detail before the dialog is
 * shown, because initView reads these lateinit fields and would otherwise throw.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogSceneExecuteBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneExecuteAdapter

class SceneExecuteDialog : BaseDialogFragment(), DevicesStatuChangeListener, SceneExecuteAdapter.OnItemClick {
    lateinit var mDialogSceneExecuteBinding: DialogSceneExecuteBinding
    lateinit var mAdapter: SceneExecuteAdapter
    var mTitle: String = ""
    var mMessage: String = ""
    var mDialogClickListener: BaseDialogFragment.DialogOnClickListener? = null
    /**
     * Holds one entry per action at the same index: "0" while pending and "1" once a matching
     * report arrives. The adapter is given this same list, so changes made here appear after a
     * refresh.
     */
    val mTaskStatus = ArrayList<String>()
    lateinit var mSceneDetailBean: SceneDetailBean
    lateinit var mSceneBean: SceneBean

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    class Builder {
        var sceneExecuteDialog: SceneExecuteDialog = SceneExecuteDialog()
        fun setTitle(title: String): Builder {
            sceneExecuteDialog.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            sceneExecuteDialog.mMessage = message
            return this
        }

        fun setSceneListBean(sceneBean: SceneBean): Builder {
            sceneExecuteDialog.mSceneBean = sceneBean
            return this
        }

        fun setSceneDetail(sceneDetailBean: SceneDetailBean): Builder {
            sceneExecuteDialog.mSceneDetailBean = sceneDetailBean
            return this
        }

        fun setClickCallback(dialogOnClickListener: BaseDialogFragment.DialogOnClickListener): Builder {
            sceneExecuteDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun create(): SceneExecuteDialog {
            return sceneExecuteDialog
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvoza.vhomepro.R.layout.dialog_scene_execute
    }

    override fun initView(view: View) {
        // Registering before the trigger call lets reports caused by the trigger reach
        // OnDeviceStatuChange; onDestroy removes the registration.
        SmartHomeSDK.getInstance().listenerManager.addListener(this)
        setStyle(Gravity.CENTER)
        view.findViewById<TextView>(R.id.tvSceneName).text = mSceneDetailBean.name

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }

        mDialogSceneExecuteBinding = DialogSceneExecuteBinding.bind(view)

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        // Throws if the fragment has no context yet.
        mAdapter = SceneExecuteAdapter(context!!, this)
        mAdapter.mIsExecute = true

        // Three actions give ["0","0","0"], and with no actions the list stays empty.
        val task = mSceneDetailBean.actions.size
        if (task > 0) {
            for (i in 0 until task) {
                mTaskStatus.add("0")
            }
        }
        mAdapter.mTaskStatus = mTaskStatus
        // The cast requires the actions list to be an ArrayList at runtime.
        mAdapter.mDevicesFunction = mSceneDetailBean.actions as ArrayList<ActionsBean>
        mDialogSceneExecuteBinding.rvTask.layoutManager = manager
        mDialogSceneExecuteBinding.rvTask.adapter = mAdapter

        SmartHomeSDK.getInstance().sceneManager.sceneTrigger(
                mSceneBean.gatewayUuid,
                mSceneBean.gatewayPid,
                mSceneBean.sceneId,
                object : ICallBack<String> {
                    // Only a successful trigger starts the timeout. A failure shows the message as
                    // a toast when the host is a BaseActivity and leaves every action pending.
                    override fun onSuccess(result: String?) {
                        overTime()
                    }

                    override fun onFail(code: Exception?, msg: String?) {
                        (activity as? BaseActivity)?.showToast(msg.toString())
                    }
                })
    }
    fun overTime() {
        // Posting to a main-looper handler runs the update on the UI thread 60000 ms (60 seconds)
        // after success, whichever actions have matched by then.
        Handler(Looper.getMainLooper()).postDelayed({
            mAdapter.mIsOverTime = true
            mAdapter.notifyDataSetChanged()
        }, 60000)
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val status: MqBean_rv.PayloadDTO = paylaod.payload
        val deviceId: String? = status.deviceId
        // Only the first status entry is compared; its value is parsed as a double and truncated,
        // so "1.0" becomes "1" to match the stored action value. A report with an empty status
        // list or a non-numeric value is ignored.
        val first = status.getStatus().firstOrNull() ?: return
        val value: String = first.value.toString().toDoubleOrNull()?.toInt()?.toString() ?: return
        // Every action is checked, so one report can mark several actions that share the same
        // device, property and value. For example, a report for device d1 with code switch and
        // value "1.0" marks action 2 if that action expects d1, switch and "1". It then refreshes
        // the list and scrolls to row 2.
        var i = 0
        val task: Int = mSceneDetailBean.getActions().size
        if (task > 0) {
            while (i < task) {
                if (deviceId == mSceneDetailBean.getActions()[i].deviceInfoBean.deviceId &&
                        status.getStatus()[0].code == mSceneDetailBean.getActions()[i].devicePropertyAction.propertyAction.identifier &&
                        value == mSceneDetailBean.getActions()[i].devicePropertyAction.propertyAction.value
                ) {
                    // Actions already marked done are skipped, so repeated reports do not refresh
                    // or scroll again.
                    if (mTaskStatus[i] != "1") {
                        mTaskStatus[i] = "1"
                        mAdapter.notifyDataSetChanged()
                        mDialogSceneExecuteBinding.rvTask.smoothScrollToPosition(i)
                    }
                }
                i++
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops status callbacks once the dialog is destroyed.
        SmartHomeSDK.getInstance().listenerManager.removeListener(this)
    }

    override fun onItemClick(tag: String, position: Int) {
    }
}
