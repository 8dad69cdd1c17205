/*
 * Lets the user edit an existing scene. bindEvent reads the SceneBean from the launching intent
 * and asks SceneViewModel for its detail. When the detail arrives, its action list becomes
 * mDevicesFunction, which SceneTaskAdapter shows in a swipeable list. Swipe-delete, item taps and
 * results from other screens change that list in place, and refreshList pushes it back to the
 * adapter. Save sends mSceneDetailBean to the SDK scene manager, and delete goes through a
 * confirmation dialog to the view model. bindEvent must run before any click or result, because it
 * sets mSceneListBean and wires the list.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneEditBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneTaskAdapter
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.DeleteSceneDialog
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.io.Serializable

/**
 * Handles three kinds of input: dialog callbacks (rename and delete), adapter item callbacks (open
 * and delete a task) and plain view clicks.
 */
class SceneEditActivity : BaseActivity(), BaseDialogFragment.DialogOnClickListener,
    SceneTaskAdapter.OnItemClick, View.OnClickListener {

    private lateinit var mActivitySceneEditBinding: ActivitySceneEditBinding
    private val mSceneViewModel: SceneViewModel by viewModels()
    /**
     * Stays null until the detail request succeeds, so name edits made before that only change
     * mSceneName.
     */
    var mSceneDetailBean: SceneDetailBean? = null
    lateinit var mSceneListBean: SceneBean
    var mSceneName: String = ""
    /**
     * After the detail loads, this is the same list object as mSceneDetailBean.actions, so every
     * in-place change here also changes what the save call sends.
     */
    var mDevicesFunction: ArrayList<ActionsBean> = ArrayList()
    var mSceneTaskListAdapter: SceneTaskAdapter = SceneTaskAdapter(this, this)

    override fun initViewBinding() {
        mActivitySceneEditBinding = ActivitySceneEditBinding.inflate(layoutInflater)
        setContentView(mActivitySceneEditBinding.root)
    }

    override fun observeViewModel() {

        // Loads the detail into the three working fields and redraws; data errors only hide the
        // loading indicator.
        observe(this, mSceneViewModel.sceneDetailLd) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    //请求成功关闭弹框
                    mSceneDetailBean = it.data!!
                    // This is a cast, not a copy, and it only succeeds when the actions list
                    // really is an ArrayList.
                    mDevicesFunction = mSceneDetailBean?.actions as ArrayList<ActionsBean>
                    // A null name becomes the literal text "null" here.
                    mSceneName = mSceneDetailBean?.name.toString()
                    refreshList()
                }

                is Resource.DataError -> {
                    dismissLoading()
                }

                is Resource.DismissLoading ->{
                    dismissLoading()
                }
                else -> {}
            }
        }

        // A successful delete closes the screen, leaving nothing of the deleted scene on view.
        observe(this, mSceneViewModel.sceneDeleteLd) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    finish()
                    }

                is Resource.DataError -> {
                    dismissLoading()
                }

                is Resource.DismissLoading ->{
                    // A DismissLoading that carries an error code is reported to the user as a
                    // failure to get the details.
                    if (it.errorCode != null) ToastUtil.show(this,"获取详情失败")
                    dismissLoading()
                }
                else -> {}
            }
        }
    }


    override fun bindEvent() {
        // The scene id from this bean drives both the detail request and a later delete.
        mSceneListBean = intent.getSerializableExtra("SCENE_BEAN") as SceneBean
        mSceneViewModel.getSceneDetail(mSceneListBean.sceneId)
        // The cancel button is hidden but still wired, so it closes the screen if it is made
        // visible.
        mActivitySceneEditBinding.titleBar.tvCancel.visibility = View.GONE
        mActivitySceneEditBinding.titleBar.tvCancel.setOnClickListener(this)
        mActivitySceneEditBinding.titleBar.rlBack.setOnClickListener(this)
        mActivitySceneEditBinding.titleBar.rlOption.setOnClickListener(this)
        mActivitySceneEditBinding.titleBar.tvTitle.text = getString(R.string.str_edit)
        mActivitySceneEditBinding.titleBar.tvOption.text = getString(R.string.str_save)
        mActivitySceneEditBinding.rlSceneName.setOnClickListener {
            val intent = Intent(this, SceneNameActivity().javaClass)
            intent.putExtra("sceneName", mSceneName)
            // Request code 8 reaches the else branch of onActivityResult, which reads back
            // "sceneName".
            startActivityForResult(intent, 8)
        }
        mActivitySceneEditBinding.tvDelete.setOnClickListener(this)
        mActivitySceneEditBinding.ivAddTask.setOnClickListener(this)
        mActivitySceneEditBinding.rlEmptyTask.setOnClickListener(this)

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mActivitySceneEditBinding.rvTask.layoutManager = manager

        //侧滑菜单
        val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val mDeleteItem = SwipeMenuItem(this)
            mDeleteItem.setText("删除")
            mDeleteItem.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F56C6C))
            mDeleteItem.setWidth(ScreenUtils.dip2px(this, 60f))
            mDeleteItem.setTextSize(14)
            mDeleteItem.setTextColor(ContextCompat.getColor(this, R.color.white))
            mDeleteItem.setHeight(-1)
            // Adds one right-side menu item, a 60dp-wide red "delete" button, to each row.
            rightMenu?.addMenuItem(mDeleteItem)
        }
        mActivitySceneEditBinding.rvTask.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            //关闭Menu。
            menuBridge?.closeMenu()
            // Removes the swiped row by adapter position and shows the empty placeholder once the
            // last task is gone.
            mDevicesFunction.removeAt(adapterPosition)
            mSceneTaskListAdapter.notifyDataSetChanged()
            mActivitySceneEditBinding.rlEmptyTask.visibility =
                if (mDevicesFunction.isEmpty()) View.VISIBLE else View.GONE
        }
        // 设置侧滑菜单创建器。
        mActivitySceneEditBinding.rvTask.setSwipeMenuCreator(mSwipeMenuCreator)
        mActivitySceneEditBinding.rvTask.adapter = mSceneTaskListAdapter
    }

    /**
     * "dialogEdit" renames the scene locally, to be saved later. "dialogSceneDelete" deletes the
     * scene on the server right away.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogEdit") {
            mSceneName = data.getStringExtra("dialogEdit").toString()
            mActivitySceneEditBinding.tvSceneName.text = mSceneName
            mSceneDetailBean?.name = mSceneName
        } else if (tag == "dialogSceneDelete") {
            mSceneViewModel.deleteScene(mSceneListBean.sceneId)
        }
    }

    override fun onItemClick(tag: String, position: Int) {
        // Sends every action that shares the tapped action's device id and property identifier.
        // For example, if rows 0 and 2 are both device A with identifier "power", tapping either
        // row sends both rows. The result comes back under request code 1, the same code used when
        // adding tasks, so it goes through the same merge.
        if (tag == "sceneTaskDetail") {
            val list = ArrayList<ActionsBean>()
            val deviceId = mDevicesFunction[position].deviceInfoBean.deviceId
            val identifier = mDevicesFunction[position].devicePropertyAction.propertyAction.identifier

            for (value in mDevicesFunction)
                if (value.deviceInfoBean.deviceId == deviceId && (value.devicePropertyAction.propertyAction.identifier == identifier))
                    list.add(value)


            val intent = Intent(this, SceneDeviceFunctionActivity().javaClass)
            intent.putExtra(
                "DEVICE_ID",
                mDevicesFunction[position].deviceInfoBean.deviceId
            )
            intent.putExtra("editFunction", list as Serializable)
            intent.putExtra("UUID",mDevicesFunction[position].devicePropertyAction.deviceNumber)
            startActivityForResult(intent, 1)
        } else if (tag == "sceneTaskDelete") {
            // Removes by position and redraws without re-checking the empty placeholder.
            mDevicesFunction.removeAt(position)
            mSceneTaskListAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the working list and name stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            // 1 设备添加任务
            if (requestCode == 1) {
                // The returned entries are merged into mDevicesFunction: each one either
                // overwrites a matching existing entry or is appended.
                val list = data?.getSerializableExtra("resultFunction") as List<ActionsBean>
                if (list.isNotEmpty()) {
                    // 遍历获取的listdata所有元素 找出是否在源数据中
                    val replaced = HashSet<Int>()
                    // Both lists are walked from the end. With existing [A/x, B/y, A/x] and
                    // returned [A/x1, A/x2], A/x2 takes slot 2 and A/x1 then skips slot 2 and
                    // takes slot 0. A third returned A/x would find no free match and be appended.
                    for (index in list.size - 1 downTo 0) {
                        val deviceId = list[index].deviceInfoBean.deviceId
                        val identifier =
                            list[index].devicePropertyAction.propertyAction.identifier
                        var isHave = false

                        // Each returned entry overwrites one existing entry with the same device
                        // and identifier that no other returned entry has taken yet.
                        for (value in mDevicesFunction.size - 1 downTo 0) {
                            if (value !in replaced &&
                                mDevicesFunction[value].deviceInfoBean.deviceId == deviceId &&
                                mDevicesFunction[value].devicePropertyAction.propertyAction.identifier == identifier
                            ) {
                                // 元素 index 替换成 获取列表的元素
                                mDevicesFunction[value] = list[index]
                                replaced.add(value)
                                isHave = true
                                break
                            }
                        }

                        if (!isHave) {
                            // Marks the new slot as taken before appending, so a later returned
                            // entry with the same key cannot overwrite this one and gets its own
                            // slot instead.
                            replaced.add(mDevicesFunction.size)
                            mDevicesFunction.add(list[index])
                        }
                    }

                    refreshList()
                }
            } else {
                // Any other OK result, including request code 8 from the name screen, is read as a
                // new scene name.
                mSceneName = data?.getStringExtra("sceneName").toString()
                mActivitySceneEditBinding.tvSceneName.text = mSceneName
                mSceneDetailBean?.name = mSceneName
            }
        }
    }

    /**
     * Gives the adapter the shared list and redraws. The empty placeholder is hidden whatever the
     * list size.
     */
    fun refreshList() {
        mActivitySceneEditBinding.tvSceneName.text = mSceneName
        mActivitySceneEditBinding.rlEmptyTask.visibility = View.GONE
        mSceneTaskListAdapter.mDevicesFunction = mDevicesFunction
        mSceneTaskListAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // Views are matched by identity. Adding a task and tapping the empty placeholder both open
        // the device list under request code 1.
        if (v === mActivitySceneEditBinding.ivAddTask || v === mActivitySceneEditBinding.rlEmptyTask) startActivityForResult(
            Intent(this, SceneDeviceListActivity().javaClass), 1
        ) else if (v === mActivitySceneEditBinding.titleBar.rlOption) {
            MobclickAgent.onEvent(this, "saveScene")
            // A scene with no tasks cannot be saved; the check happens before any network call.
            if (mDevicesFunction.isEmpty()) {
                ToastUtil.show(this, "请添加场景任务")
                return
            }
            showLoading()
            // The bean already holds the local name and action edits, because those were written
            // into it or into its shared actions list.
            SmartHomeSDK.getInstance().sceneManager.editScene(
                mSceneDetailBean,
                object : ICallBack<String?> {
                    override fun onSuccess(data: String?) {
                        dismissLoading()
                        //修改场景成功关闭页面
                        finish()
                    }

                    override fun onFail(exception: Exception?, message: String?) {
                        dismissLoading()
                        showToast(message.toString())
                    }
                })
        } else if (v === mActivitySceneEditBinding.titleBar.tvCancel || v === mActivitySceneEditBinding.titleBar.rlBack) finish() else if (v === mActivitySceneEditBinding.tvDelete) DeleteSceneDialog.build()
            .setTitle("确定要删除“" + mSceneListBean.sceneName + "”吗？")
            .setMessage("删除后，设备任务将无法正常执行")
            .setClickCallback(this)
            .create()
            .show(supportFragmentManager, mTag)
    }

    /**
     * Nothing to load here, because bindEvent already starts the detail request.
     */
    override fun loadData() {}
}
