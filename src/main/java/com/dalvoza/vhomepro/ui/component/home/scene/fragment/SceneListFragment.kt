/*
 * Shows a given list of scenes as a two-column grid and, when dragging is enabled, lets the user
 * reorder them by long-press drag, saving each new order through the SDK scene manager. The
 * adapter displays the same list object that the drag callback rearranges in place, so the
 * adapter, the saved order and the caller that passed the list all see one order. Taps come back
 * through onItemClick: type 0 fetches the scene detail and opens the execute dialog, and type 1
 * opens the editor for admins only. bindEvent and emptyLayout both read the binding, so
 * initViewBinding must have run before either.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.fragment

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.FragmentSceneListBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneAddActivity
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneEditActivity
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.HomeSceneListAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.widget.dialog.SceneExecuteDialog
import java.io.Serializable
import java.util.Collections

/**
 * @Description : homeFragment 列表：全部，快捷，自动
 */
class SceneListFragment : BaseFragment<FragmentSceneListBinding>,
    HomeSceneListAdapter.SceneOnclickListener {

    /**
     * Fixed at construction; when false, bindEvent attaches no ItemTouchHelper, so the grid cannot
     * be reordered.
     */
    private val isCanDrag: Boolean
    /**
     * Holds the caller's list by reference, not a copy, so swaps made while dragging show up in
     * the caller's list too.
     */
    private val sceneList: ArrayList<SceneBean>
    constructor(isCanDrag: Boolean, sceneList: ArrayList<SceneBean>) : super() {
        this.sceneList = sceneList
        this.isCanDrag = isCanDrag

    }
    constructor(sceneList: ArrayList<SceneBean>) : this(true, sceneList)
    /**
     * With this form the fragment starts with an empty list and dragging on, so emptyLayout shows
     * the empty view.
     */
    constructor() : this(true, ArrayList())
    lateinit var mFragmentSceneListBinding: FragmentSceneListBinding
    private lateinit var mHomeSceneListAdapter: HomeSceneListAdapter
    /**
     * Stays null when isCanDrag is false.
     */
    private var touchHelper: ItemTouchHelper? = null

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mFragmentSceneListBinding =
            FragmentSceneListBinding.inflate(layoutInflater, container, false)
        return mFragmentSceneListBinding.root
    }

    override fun bindEvent() {
        // Because this is a GridLayoutManager, getMovementFlags below always takes its
        // four-direction branch.
        mFragmentSceneListBinding.rvSceneList.layoutManager =
            GridLayoutManager(context, 2)
        //绑定适配器
        mHomeSceneListAdapter =
            HomeSceneListAdapter(requireContext(), sceneList, this)
        mFragmentSceneListBinding.rvSceneList.adapter = mHomeSceneListAdapter

        if (isCanDrag) {
            val callBack: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                // Swipe flags are passed as 0 in getMovementFlags, so this is never reached.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ): Int {
                    val dragFlags: Int
                    // A LinearLayoutManager only gets vertical drag, and any other manager gets 0,
                    // which disables movement entirely.
                    return if (recyclerView.layoutManager is GridLayoutManager) {
                        dragFlags =
                            ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT
                        makeMovementFlags(dragFlags, 0)
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        makeMovementFlags(dragFlags, 0)
                    } else {
                        0
                    }
                }

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int,
                ) {
                    // Any non-idle state here is a drag, since swiping is off; the picked item is
                    // dimmed and the phone vibrates for 70 ms, both skipped once the fragment is
                    // detached.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        if (activity != null) {
                            viewHolder!!.itemView.alpha = 0.5f
                            //获取系统震动服务
                            val vib = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            //震动70毫秒
                            vib.vibrate(70)
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ) {
                    super.clearView(recyclerView, viewHolder)
                    // Undoes the 0.5 alpha set when the drag began.
                    viewHolder.itemView.alpha = 1.0f
                    // Rebinds every item once the drop is done; RecyclerView throws if notified
                    // while it is computing a layout, so the refresh is skipped in that case.
                    if (!mFragmentSceneListBinding.rvSceneList.isComputingLayout) {
                        mHomeSceneListAdapter.notifyDataSetChanged()
                    }
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
                    val toPosition = target.adapterPosition
                    // Adjacent swaps shift the items in between by one. Dragging from 1 to 3 in
                    // [A,B,C,D]: swap(1,2) gives [A,C,B,D], then swap(2,3) gives [A,C,D,B].
                    // Dragging from 3 to 1: swap(3,2) then swap(2,1) gives [A,D,B,C].
                    if (fromPosition < toPosition) {
                        //分别把中间所有的item的位置重新交换
                        for (i in fromPosition until toPosition) {
                            Collections.swap(sceneList, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(sceneList, i, i - 1)
                        }
                    }
                    //保存数据
                    SmartHomeSDK.getInstance().sceneManager.saveSceneList(sceneList)
                    // Animates just this single move; the full rebind waits until clearView.
                    mHomeSceneListAdapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }
            }
            //创建ItemTouchHelper
            touchHelper = ItemTouchHelper(callBack)
            //绑定到RecyclerView
            touchHelper?.attachToRecyclerView(mFragmentSceneListBinding.rvSceneList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the empty state from the current list size each time the fragment returns to
        // the foreground; the list itself is not reloaded here.
        emptyLayout()
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
    }

    /**
     * @method 空视图
     */
    private fun emptyLayout() {
        if (sceneList!!.size == 0) {
            mFragmentSceneListBinding.rlEmpty.visibility = View.VISIBLE
            // Only admins get a working add button, which opens SceneAddActivity; for others the
            // button is hidden.
            if (DeviceUtil.isAdmin()) {
                mFragmentSceneListBinding.tvAddScene.setOnClickListener {
                    startActivity(
                        Intent(
                            activity,
                            SceneAddActivity().javaClass
                        )
                    )
                }
            } else {
                mFragmentSceneListBinding.tvAddScene.visibility = View.GONE
            }
        } else {
            mFragmentSceneListBinding.rlEmpty.visibility = View.GONE
        }
    }

    /**
     * @描述 Adapter Item 点击响应：0 执行场景，1 编辑场景
     */
    override fun onItemClick(type: Int, sceneBean: SceneBean) {
        // Type values other than 0 and 1 are ignored.
        when (type) {
            0 -> {
                MobclickAgent.onEvent(context, "scenesSmart")
                // The detail is fetched asynchronously. The dialog needs both the list entry and
                // its detail, and it is not shown when the detail is null or the fragment has
                // detached.
                SmartHomeSDK.getInstance().sceneManager.getSceneDetail(sceneBean.sceneId,
                    object : ICallBack<SceneDetailBean?> {
                        override fun onSuccess(t: SceneDetailBean?) {
                            if (t == null || activity == null) {
                                return
                            }
                            SceneExecuteDialog.build()
                                .setSceneListBean(sceneBean)
                                .setSceneDetail(t)
                                .create()
                                .show(requireActivity().supportFragmentManager, "dialogSceneExecute")
                        }

                        override fun onFail(e: java.lang.Exception?, message: String?) {

                            // getString also needs an attached fragment, so a detached one returns
                            // early.
                            if (activity == null) {
                                return
                            }
                            ToastUtil.show(context, getString(R.string.str_scene_detail_fail))
                        }

                    })
            }
            1 -> {
                if (DeviceUtil.isAdmin()) {
                    // Non-admins get a toast instead; the scene travels to the editor as a
                    // Serializable extra under the key SCENE_BEAN.
                    val intent = Intent(activity, SceneEditActivity().javaClass)
                    intent.putExtra("SCENE_BEAN", sceneBean as Serializable)
                    startActivity(intent)
                } else {
                    ToastUtil.show(context, getString(R.string.str_scene_tip))
                }
            }
        }

    }
}
