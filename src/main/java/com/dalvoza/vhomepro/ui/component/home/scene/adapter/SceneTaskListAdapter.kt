/*
 * Shows one row per scene action in a RecyclerView, with the device icon, the device name, a
 * switch label and the execution state. The owner fills mDevicesFunction, which sets the item
 * count, and may fill mTaskStatus in the same order. bind reads both lists by position, so
 * mTaskStatus must be empty or at least as long as mDevicesFunction. mIsExecute chooses between
 * the status icon and the enter arrow. mIsOverTime decides whether a row that has not succeeded
 * shows the failure icon, and row taps go back through OnItemClick with a fixed tag.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemSceneTaskBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

// 场景任务列表Adapter
class SceneTaskListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<SceneTaskListAdapter.SceneTaskHolder>() {
    var mDevicesFunction: ArrayList<ActionsBean> = ArrayList()
    /**
     * Status per row, read by position only when the list is non-empty; "1" means success and any
     * other value counts as not yet succeeded.
     */
    var mTaskStatus: ArrayList<String> = ArrayList()
    var mIsExecute: Boolean = false // 判断是执行  执行时查看任务按钮不显示  查看时按钮显示
    /**
     * Only consulted for rows whose status is not "1": when true they switch from the spinner to
     * the failure icon, and when false the spinner keeps running.
     */
    var mIsOverTime: Boolean = false

    interface OnItemClick {
        /**
         * tag tells the listener which action was taken; this adapter only ever sends
         * "sceneTaskDetail".
         */
        fun onItemClick(tag:String, position: Int)
    }

    /**
     * 任务Holder
     */
    inner class SceneTaskHolder(private val itemBinding: ItemSceneTaskBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            // 加载动画
            val animation = ObjectAnimator.ofFloat(itemBinding.ivTaskLoading, "rotation", 0f, 360f)
            animation.duration = 1000 //动画时长
            // A repeatCount of 60 gives 61 one-second turns, so the spinner stops after about 61
            // seconds even if no status arrives.
            animation.repeatCount = 60
            animation.start()
            val actionsBean = mDevicesFunction[position]
            val productKey = actionsBean.devicePropertyAction.productKey

            // 查看任务详情
            itemBinding.rlItem.setOnClickListener {
                click.onItemClick("sceneTaskDetail", position)
            }

            itemBinding.ivDeviceIcon.setBackgroundResource(DeviceUtil.getIcon(productKey))
            itemBinding.tvDeviceName.text = actionsBean.deviceInfoBean.deviceName

            // 获取index
            val index = actionsBean.devicePropertyAction.propertyAction.identifier.toInt()

            // The action identifier, parsed to an integer just above, is the switch number, and a
            // non-numeric identifier throws there. When buttonList is null the switch text is not
            // set at all.
            val buttonList = actionsBean.deviceInfoBean.buttonList
            if (buttonList != null) {
                // The custom-name branch runs when the list has at least index entries: index 3
                // with 3 buttons takes it, while index 3 with 2 buttons falls to the default name.
                // In this branch the text is set only by a button whose buttonId equals index.
                if (buttonList.size > index - 1) {
                    // 有自定义开关名词
                    for (button in buttonList) {
                        if (button.buttonId == index) {
                            var swName = button.buttonName
                            // 若开关名称过长则截取部分（最多8个字符）
                            if (button.buttonName.length > 8) {
                                // A 10-character name becomes its first 8 characters plus "...",
                                // so 11 characters are shown.
                                swName = button.buttonName.substring(0, 8)
                                swName += "..."
                            }
                            var swValue = swName
                            // Only the value "1" reads as on; any other value, including an empty
                            // one, reads as off.
                            when (actionsBean.devicePropertyAction.propertyAction.value) {
                                "1" -> {
                                    swValue += " 开启"
                                }
                                else -> {
                                    swValue += " 关闭"
                                }
                            }
                            // 设置开关值
                            itemBinding.tvSwitchStatus.text = swValue
                        }
                    }
                } else {
                    // 若为默认名称
                    var swValue = "开关" + index
                    when (actionsBean.devicePropertyAction.propertyAction.value) {
                        "1" -> {
                            swValue += " 开启"
                        }
                        else -> {
                            swValue += " 关闭"
                        }
                    }
                    // 设置开关值
                    itemBinding.tvSwitchStatus.text = swValue
                }
            }

            if (mIsExecute) {
                itemBinding.ivTaskStatus.visibility = View.VISIBLE
                itemBinding.ivEnter.visibility = View.GONE
            } else {
                // 隐藏“任务状态”图标
                itemBinding.ivTaskStatus.visibility = View.GONE
                itemBinding.ivEnter.visibility = View.VISIBLE
            }

            // 任务成功与否监听回调
            if (mTaskStatus.isNotEmpty()) {
                // Success hides the spinner at once, whatever the value of mIsOverTime.
                if (mTaskStatus[position] == "1") {
                    // 成功控制
                    itemBinding.ivTaskLoading.visibility = View.GONE
                    itemBinding.ivTaskStatus.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_scene_success)
                } else {
                    if (mIsOverTime) {
                        // 失败控制
                        itemBinding.ivTaskLoading.visibility = View.GONE
                        itemBinding.ivTaskStatus.background =
                            ContextCompat.getDrawable(context, R.mipmap.icon_task_fail)
                    }
                }
            }
        }
    }

    // 返回一个Item布局的视图,创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneTaskHolder {
        return SceneTaskHolder(
            ItemSceneTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // 将数据绑定到给定位置对应的ViewHolder
    // 和数据的绑定
    override fun onBindViewHolder(holder: SceneTaskHolder, position: Int) {
        holder.bind(position)
    }

    // 设置RecyclerView包含多少个Item
    override fun getItemCount(): Int {
        return mDevicesFunction.size
    }
}
