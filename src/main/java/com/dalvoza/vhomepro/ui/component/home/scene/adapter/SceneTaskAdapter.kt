/*
 * Lists the device actions of a scene task, one row per entry in mDevicesFunction. Each row shows
 * a device icon chosen by product key, the device name and an on/off status line. The status line
 * names either a matching button from the device's button list or a generic switch number taken
 * from the action identifier. The owner sets mDevicesFunction and mIsExecute, then notifies the
 * adapter; mIsExecute switches every row between a task-status icon and an enter arrow. Row taps
 * are passed out through OnItemClick with the fixed tag "sceneTaskDetail" and the row position.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.vhomepro.databinding.ItemSceneTaskDeviceBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class SceneTaskAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<SceneTaskAdapter.SceneTaskHolder>() {
    var mTaskStatus = arrayListOf<String>()
    /**
     * Row source: its size is the item count, and bind indexes it by position.
     */
    var mDevicesFunction = arrayListOf<ActionsBean>()
    /**
     * Read on every bind, so changing it needs a full refresh before all rows show the new mode.
     */
    var mIsExecute = false
    var mIsOverTime = false

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneTaskHolder {
        val itemBinding = ItemSceneTaskDeviceBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return SceneTaskHolder(itemBinding)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: SceneTaskHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * 获得item总数
     */
    override fun getItemCount(): Int {
        return mDevicesFunction.size
    }


    /**
     * 定义ViewHolder
     */
    inner class SceneTaskHolder(private val itemBinding: ItemSceneTaskDeviceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * 根据position绑定数据
         */
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val function = mDevicesFunction[position]
            val productKey = function.devicePropertyAction.productKey
            itemBinding.rlItem.setOnClickListener {
                click.onItemClick("sceneTaskDetail", position)
            }
            itemBinding.ivDeviceIcon.setBackgroundResource(DeviceUtil.getIcon(productKey))
            itemBinding.tvDeviceName.text = function.deviceInfoBean.deviceName

            //一路多开设备的逻辑处理
            val identifier = function.devicePropertyAction.propertyAction.identifier.toInt()
            // The identifier was parsed as a button number just above, and a non-numeric value
            // makes toInt throw NumberFormatException. When the button list is null, this whole
            // block is skipped and tvSwitchStatus is not set in this bind.
            if (function.deviceInfoBean.buttonList != null) {
                // The list size serves as a range check on the button number. With 3 buttons,
                // identifiers 1 to 3 search the list by buttonId, while 4 or more fall back to the
                // generic 开关N label. The search matches buttonId rather than the list index, so if
                // no button has that id, no text is set.
                if (function.deviceInfoBean.buttonList.size > identifier - 1) {
                    for (device in function.deviceInfoBean.buttonList) {
                        if (device.buttonId == identifier) {
                            var deviceName = device.buttonName
                            // Names longer than 8 characters are cut to their first 8 characters
                            // plus "...", so a 10-character name shows 8 characters followed by
                            // the dots.
                            if (deviceName.length > 8) {
                                deviceName = "${device.buttonName.substring(0, 8)}..."
                            }

                            // Only "1" reads as 开启; every other value, including "0" or an empty
                            // string, reads as 关闭.
                            when (function.devicePropertyAction.propertyAction.value) {
                                "1" -> itemBinding.tvSwitchStatus.text =
                                    "$deviceName 开启"
                                else -> itemBinding.tvSwitchStatus.text = "$deviceName 关闭"
                            }
                        }
                    }
                } else {
                    when (function.devicePropertyAction.propertyAction.value) {
                        "1" -> itemBinding.tvSwitchStatus.text =
                            "开关${identifier} 开启"
                        else -> itemBinding.tvSwitchStatus.text = "开关${identifier} 关闭"
                    }
                }
            }

            // Visibility is set both ways on every bind, so recycled holders do not keep the icons
            // of the other mode.
            if (mIsExecute) {
                itemBinding.ivTaskStatus.visibility = View.VISIBLE
                itemBinding.ivEnter.visibility = View.GONE
            } else {
                itemBinding.ivTaskStatus.visibility = View.GONE
                itemBinding.ivEnter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 声明点击事件接口
     */
    interface OnItemClick {
        /**
         * item点击事件
         */
        fun onItemClick(tag: String, position: Int)
    }
}
