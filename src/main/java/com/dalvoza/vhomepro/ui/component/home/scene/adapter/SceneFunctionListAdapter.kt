/*
 * Shows a scene's device actions as rows, each pairing an on/off status with a display name found
 * by matching the action's identifier against a property list. The owner fills mFunctionList and
 * mProperties directly. mFunctionList sets the row count, and each bind reads both lists by
 * position, so both should be updated before the adapter is told to redraw. Taps are passed out
 * through OnItemClick with the row position and the matched property's identifier.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.vhomepro.databinding.ItemDeviceFunctionBinding

class SceneFunctionListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<SceneFunctionListAdapter.DeviceFunctionHolder>() {
    /**
     * Property definitions searched by identifier to label each row. They are not counted in the
     * item total, so an empty list leaves every row without a name and without a click listener.
     */
    var mProperties = arrayListOf<DeviceThingsBean>()
    /**
     * Actions shown one per row; the size of this list is the item count.
     */
    var mFunctionList = arrayListOf<ActionsBean>()

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceFunctionHolder {
        val itemBinding = ItemDeviceFunctionBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return DeviceFunctionHolder(itemBinding)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: DeviceFunctionHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * 获得item总数
     */
    override fun getItemCount(): Int {
        return mFunctionList.size
    }


    /**
     * 定义ViewHolder
     */
    inner class DeviceFunctionHolder(private val itemBinding: ItemDeviceFunctionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * 根据position绑定数据
         */
        fun bind(position: Int) {
            if (mFunctionList.isNotEmpty()) {
                val functionValue = mFunctionList[position]
                var value = functionValue.devicePropertyAction.propertyAction.value
                // Maps the raw action value to a label: "1" gives 开启, "0" gives 关闭, and any other
                // value, such as "50", leaves the status text blank.
                when (value) {
                    "1" -> value = "开启"
                    "0" -> value = "关闭"
                    else -> value = ""
                }
                itemBinding.tvFunctionStatus.text = value
                // Name and click listener are set only when a property's identifier matches the
                // action's identifier, so a row with no match shows no name and ignores taps.
                // If several properties match, the last match wins.
                itemBinding.tvFunctionName.text = ""
                itemBinding.rlItem.setOnClickListener(null)
                for (bean in mProperties) {
                    if (bean.identifier == mFunctionList[position].devicePropertyAction.propertyAction.identifier) {
                        itemBinding.tvFunctionName.text = bean.identifierName
                        itemBinding.rlItem.setOnClickListener {
                            // The position is captured when the row is bound, so the callback
                            // reports the row index as of that bind rather than any later one.
                            click.onItemClick(position, bean.identifier)
                        }
                    }
                }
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
        fun onItemClick(
            position: Int,
            identity: String
        )
    }
}
