/*
 * Shows the progress of a scene run, one row per ActionsBean in mDevicesFunction, with the device
 * icon, the name, a switch label and a spinning loader that is replaced by a success or failure
 * mark. The caller drives progress through the public fields: mTaskStatus holds one status string
 * per row, where "1" means success, and mIsOverTime marks rows that have not succeeded as failed.
 * After changing these fields the caller notifies the adapter so that rows rebind. While
 * mTaskStatus is empty, every row shows only the loader. Row taps report the tag "sceneTaskDetail"
 * and the position.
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
import com.dalvoza.vhomepro.databinding.ItemExeuteTaskBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class SceneExecuteAdapter (private val context: Context,private val click: OnItemClick) :
    RecyclerView.Adapter<SceneExecuteAdapter.SceneTaskHolder>() {

//需要执行的设备
    var mDevicesFunction: ArrayList<ActionsBean> = arrayListOf()
    //是否是仅执行
    var mIsExecute = false
    //设备执行状态   1:成功
    var mTaskStatus = arrayListOf<String>()
    //超时,判断失败状态
    var mIsOverTime = false


    inner class SceneTaskHolder(private val itemBinding: ItemExeuteTaskBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // Each bind starts a new rotation: 1000 ms per turn with 60 repeats after the first,
            // about 61 seconds in all.
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(itemBinding.ivTaskLoading, "rotation", 0f, 360f)
            objectAnimator.duration = 1000
            objectAnimator.repeatCount = 60
            objectAnimator.start()

            val bean = mDevicesFunction[position]

            val productKey = bean.devicePropertyAction.productKey

            itemBinding.rlItem.setOnClickListener {
                click.onItemClick("sceneTaskDetail",position)
            }
            itemBinding.ivDeviceIcon.setBackgroundResource(DeviceUtil.getIcon(productKey))
            itemBinding.tvDeviceName.text = bean.deviceInfoBean.deviceName

            // The identifier is a string parsed to Int, and a non-numeric value throws
            // NumberFormatException here.
            val identifier = bean.devicePropertyAction.propertyAction.identifier.toInt()
            // Cleared first, so a recycled row loses its old label when nothing below sets a new
            // one.
            itemBinding.tvSwitchStatus.text = ""
            // A null buttonList leaves the label empty.
            if (bean.deviceInfoBean.buttonList != null) {
                // The size check compares the list length with identifier minus 1, but the label
                // is found by matching buttonId, so no row may match and the text stays empty.
                if (bean.deviceInfoBean.buttonList.size > identifier - 1) {
                    // Each button whose buttonId equals the identifier writes the label, so with
                    // duplicate ids the last match wins.
                    bean.deviceInfoBean.buttonList.forEach {
                        if (it.buttonId == identifier) {

                            var btn = ""
                            btn = it.buttonName

                            //限制按钮长度
                            if (btn.length > 8) {
                                // Names longer than 8 characters are cut to their first 8 and get
                                // "..." appended, so a 10-character name shows 8 characters plus
                                // "...".
                                btn = btn.substring(0, 8)
                                btn += "..."
                            }
                            val functionStr: String
                            functionStr =
                                if (bean.devicePropertyAction.propertyAction.value == "1") {
                                    "$btn 开启"
                                } else {
                                    "$btn 关闭"
                                }
                            itemBinding.tvSwitchStatus.text = functionStr

                        }
                    }
                }else{
                    // Reached when buttonList has no more than identifier - 1 entries; for
                    // example, identifier 3 with two buttons gives "开关3 开启" for value "1" and "开关3
                    // 关闭" otherwise.
                    var functionStr: String = "开关$identifier"

                    functionStr += if (bean.devicePropertyAction.propertyAction.value == "1") {
                        " 开启"
                    } else {
                        " 关闭"
                    }
                    itemBinding.tvSwitchStatus.text = functionStr

                }
            }

            // Reset to the loading state first, so a recycled row shows a result mark only when a
            // check below sets one.
            itemBinding.ivTaskLoading.visibility = View.VISIBLE
            itemBinding.ivTaskStatus.background = null
            if (mTaskStatus.isNotEmpty()) {
                // mTaskStatus is indexed by position, so once it is non-empty it needs an entry
                // for every row.
                if (mTaskStatus[position] == "1") {
                    //执行成功
                    itemBinding.ivTaskLoading.visibility = View.GONE
                    itemBinding.ivTaskStatus.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_scene_success)

                } else if (mIsOverTime){

                    // A timeout marks as failed only the rows whose status is not "1"; without a
                    // timeout those rows keep the loader.
                    itemBinding.ivTaskLoading.visibility = View.GONE
                    itemBinding.ivTaskStatus.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_task_fail)
                }

            }
        }
    }



    interface OnItemClick {
        fun onItemClick(tag:String,position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneTaskHolder {
        return SceneTaskHolder(
            ItemExeuteTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SceneTaskHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mDevicesFunction.size
    }
}
