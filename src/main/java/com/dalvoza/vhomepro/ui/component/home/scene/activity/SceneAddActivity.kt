/*
 * Builds a new scene from a name and a list of device tasks, then submits it through
 * SceneViewModel. The name comes back from SceneNameActivity (request 8) or from an edit dialog,
 * and tasks come back from the device list or function screens (request 1). Both paths write into
 * mSceneName, mDevicesFunction and mSceneCreateVo, which must agree before the create button calls
 * createScene. The observer on sceneCreateLiveData drives the loading state and closes the screen
 * on success.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.smarthomelib.vo.SceneCreateVo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneAddBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneTaskAdapter
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel
import com.dalvoza.vhomepro.utils.observe
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.io.Serializable

/**
 * Description: 创建场景
 */
class SceneAddActivity : BaseActivity(), BaseDialogFragment.DialogOnClickListener, SceneTaskAdapter.OnItemClick,
    View.OnClickListener {
    private lateinit var mActivitySceneAddBinding: ActivitySceneAddBinding
    private val mSceneViewModel: SceneViewModel by viewModels()
    /**
     * Request object sent on create; its name and actions are filled from the screen state as
     * results arrive.
     */
    var mSceneCreateVo: SceneCreateVo = SceneCreateVo()
    var mSceneName: String = ""
    /**
     * The activity acts as both the adapter's context and its OnItemClick listener, so row taps
     * land in onItemClick.
     */
    var mSceneTaskListAdapter: SceneTaskAdapter =
        SceneTaskAdapter((this as Context?)!!, this)
    /**
     * Working task list that results are merged into and swipe-deletes remove from.
     */
    var mDevicesFunction: ArrayList<ActionsBean> = ArrayList()

    override fun initViewBinding() {
        mActivitySceneAddBinding = ActivitySceneAddBinding.inflate(layoutInflater)
        setContentView(mActivitySceneAddBinding.root)
    }

    override fun observeViewModel() {
        // Loading shows the spinner and DismissLoading hides it. Success hides it, toasts the
        // returned data and finishes the activity.
        observe(mSceneViewModel.sceneCreateLiveData) {
            when (it) {
                is Resource.Loading -> {
                    showLoading()
                }
                is Resource.DataError -> {

                }
                is Resource.Success -> {
                    dismissLoading()
                    showToast(it.data.toString())
                    finish()
                }
                is Resource.DismissLoading -> {
                    dismissLoading()
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun bindEvent() {
        // The cancel and option views are hidden. Cancel and back both close the screen without
        // saving.
        mActivitySceneAddBinding.titleBar.tvCancel.visibility = View.GONE
        mActivitySceneAddBinding.titleBar.tvCancel.setOnClickListener { finish() }
        mActivitySceneAddBinding.titleBar.rlBack.setOnClickListener { finish() }
        mActivitySceneAddBinding.titleBar.rlOption.visibility = View.GONE
        mActivitySceneAddBinding.titleBar.tvTitle.text = getString(R.string.str_scene_add_title)
        mActivitySceneAddBinding.rlSceneName.setOnClickListener {
            val intent = Intent(this, SceneNameActivity().javaClass)
            intent.putExtra("sceneName", mSceneName)
            // Request code 8 falls into the else branch of onActivityResult, which reads the
            // "sceneName" extra.
            startActivityForResult(intent, 8)
        }
        // 创建场景
        mActivitySceneAddBinding.tvCreate.setOnClickListener {
            MobclickAgent.onEvent(this, "saveScene")
            // Tasks are checked before the name, so with neither set only the task prompt shows.
            if (mSceneCreateVo.actions.isNullOrEmpty()) {
                ToastUtil.show(this,"请添加场景任务")
                return@setOnClickListener
            }
            if (mSceneName.isEmpty()){
                ToastUtil.show(this,"请设置场景名称")
                return@setOnClickListener
            }
            mSceneViewModel.createScene(mSceneCreateVo)
        }
        // The add icon and the empty-list placeholder share onClick, and both open the device
        // list.
        mActivitySceneAddBinding.ivAddTask.setOnClickListener(this)
        mActivitySceneAddBinding.rlEmptyTask.setOnClickListener(this)
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mActivitySceneAddBinding.rvTask.layoutManager = layoutManager
        // Each row gets one right-side red delete item, 60dp wide and full row height. The left
        // menu is left empty.
        val mSwipeMenuCreator =
            SwipeMenuCreator { leftMenu, rightMenu, position ->
                val deleteItem = SwipeMenuItem((this as Context?)!!)
                    .setText("删除")
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            (this as Context?)!!,
                            R.color.color_F56C6C
                        )
                    )
                    .setWidth(
                        ScreenUtils.dip2px(
                            (this as Context?)!!,
                            60f
                        )
                    )
                    .setTextSize(14)
                    .setTextColor(
                        ContextCompat.getColor(
                            (this as Context?)!!,
                            R.color.white
                        )
                    )
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                rightMenu?.addMenuItem(deleteItem)
            }
        // Removes the task at the swiped position from mDevicesFunction. The empty placeholder
        // returns when the last task is removed.
        mActivitySceneAddBinding.rvTask.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge?.closeMenu()
            mDevicesFunction.removeAt(adapterPosition)
            mSceneTaskListAdapter.notifyDataSetChanged()
            mActivitySceneAddBinding.rlEmptyTask.visibility =
                if (mDevicesFunction.isEmpty()) View.VISIBLE else View.GONE
        }
        mActivitySceneAddBinding.rvTask.setSwipeMenuCreator(
            mSwipeMenuCreator
        )
        mActivitySceneAddBinding.rvTask.adapter = mSceneTaskListAdapter

    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogEdit") {
            // Sets the name in the field, the label and the request, matching the activity-result
            // path.
            mSceneName = data.getStringExtra("dialogEdit").toString()
            mActivitySceneAddBinding.tvSceneName.text = mSceneName
            mSceneCreateVo.name = mSceneName
        }
    }

    override fun onItemClick(tag: String, position: Int) {
        if (tag == "sceneTaskDetail") {
            // Gathers every task with the clicked task's device id and property identifier. The
            // function screen then edits that whole group.
            val selectFunctionList = ArrayList<ActionsBean>()
            val deviceId = mDevicesFunction[position].deviceInfoBean.deviceId
            val identifier = mDevicesFunction[position].devicePropertyAction.propertyAction.identifier
            for (bean in mDevicesFunction) {
                if (bean.deviceInfoBean.deviceId == deviceId
                    && bean.devicePropertyAction.propertyAction.identifier == identifier) {
                    selectFunctionList.add(bean)
                }
            }
            val intent = Intent(this, SceneDeviceFunctionActivity().javaClass)
            intent.putExtra("DEVICE_ID", mDevicesFunction[position].deviceInfoBean.deviceId)
            intent.putExtra("editFunction", selectFunctionList as Serializable)
            intent.putExtra("UUID",
                mDevicesFunction[position].devicePropertyAction.deviceNumber
            )
            // Uses request code 1, so the edited group returns through the same merge as newly
            // added tasks.
            startActivityForResult(intent, 1)
        }
    }

    /**
     * 处理回调数据
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only on RESULT_OK. Code 1 carries tasks, and any other code is read as
        // a scene name.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                val selectDeviceFunction: List<ActionsBean> = data?.getSerializableExtra("resultFunction") as List<ActionsBean>
                if (selectDeviceFunction.isNotEmpty()) {
                    // Each returned task replaces every existing task with the same device id and
                    // identifier. A task with no match is appended. Example: existing
                    // [A(dev1,power), B(dev2,mode)] and result [A'(dev1,power), C(dev3,temp)] give
                    // [A', B, C]. Because the result is walked backwards, two new tasks [C, D] are
                    // appended as D then C.
                    for (i in selectDeviceFunction.indices.reversed()) {
                        var deviceId = selectDeviceFunction[i].deviceInfoBean.deviceId
                        var identifier = selectDeviceFunction[i].devicePropertyAction.propertyAction.identifier
                        var isReplace = false
                        for (j in mDevicesFunction.indices.reversed()) {
                            if (mDevicesFunction[j].deviceInfoBean.deviceId == deviceId && mDevicesFunction[j].devicePropertyAction.propertyAction.identifier == identifier) {
                                mDevicesFunction[j] = selectDeviceFunction[i]
                                isReplace = true
                            }
                        }
                        if (!isReplace){
                            mDevicesFunction.add(selectDeviceFunction[i])
                        }
                    }
                    // The request's actions are set only after a non-empty merge.
                    mSceneCreateVo.actions = mDevicesFunction
                    // 刷新列表
                    refreshList()
                }
            } else {
                mSceneName = data?.getStringExtra("sceneName").toString()
                mActivitySceneAddBinding.tvSceneName.text = mSceneName
                mSceneCreateVo.name = mSceneName
            }
        }
    }

    /**
     * 刷新列表
     * */
    fun refreshList() {
        // Hides the placeholder without checking the list. It is only called after a non-empty
        // result merge, so the list then has at least one task.
        mActivitySceneAddBinding.rlEmptyTask.visibility = View.GONE
        // Hands the merged list to the adapter before the full redraw.
        mSceneTaskListAdapter.mDevicesFunction = mDevicesFunction
        mSceneTaskListAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // 添加
        if (v == mActivitySceneAddBinding.ivAddTask || v == mActivitySceneAddBinding.rlEmptyTask){
            // Request code 1 routes the picked tasks into the merge in onActivityResult.
            val intent = Intent(this, SceneDeviceListActivity().javaClass)
            startActivityForResult(intent, 1)
        }
    }
}
