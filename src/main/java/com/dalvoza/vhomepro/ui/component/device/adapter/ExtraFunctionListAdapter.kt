/*
 * Lists a device's extra functions, one row per ActionsBean in mFunctionList, showing the property
 * name looked up in mProperties and the action's on or off value. When mButtonInf holds
 * switch-button data, a row whose button is already bound to another device is masked, and tapping
 * it shows a toast instead of reaching OnItemClick. Otherwise a tap passes the row position and
 * the matching property identifier.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemDeviceExtraBinding

class ExtraFunctionListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<ExtraFunctionListAdapter.DeviceFunctionHolder>() {
    var mProperties: ArrayList<DeviceThingsBean> = arrayListOf()
    var mFunctionList: ArrayList<ActionsBean> = arrayListOf()
    var mButtonInf: ArrayList<SwitchButtonBean> = arrayListOf()

    interface OnItemClick {
        fun onItemClick(position: Int, identity: String)
    }

    inner class DeviceFunctionHolder(private val itemBinding: ItemDeviceExtraBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            if (mFunctionList.isEmpty()) {
                return
            }
            var isBind = false
            // Every entry of mButtonInf is checked, and the last one whose defaultBtn equals the
            // numeric identifier of the property at this position wins. With no match, a fresh
            // SwitchButtonBean is tested instead.
            if (mButtonInf.isNotEmpty()) {
                var buttonInf = SwitchButtonBean()
                mButtonInf.forEach {
                    if (it.defaultBtn == mProperties[position].identifier.toInt()) {
                        buttonInf = it
                    }
                }
                if (!buttonInf.boundDeviceName.isNullOrBlank()) {
                    itemBinding.tvBindSwitch.text = context.getString(R.string.str_multi_bind)
                    itemBinding.mask.visibility = View.VISIBLE
                    isBind = true
                } else {
                    itemBinding.mask.visibility = View.GONE
                }
            }
            // Only the strings "1" and "0" map to the on and off labels, and any other value
            // leaves the status text empty.
            val actionValue = mFunctionList[position].devicePropertyAction.propertyAction.value
            itemBinding.tvFunctionStatus.text = if (actionValue == "1") {
                "开启"
            } else if (actionValue == "0") {
                "关闭"
            } else {
                ""
            }

            // The name and the click listener are set only for a property whose identifier matches
            // the action's. isBind is captured here, so a tap on a bound row shows the toast.
            mProperties.forEach { property ->
                if (property.identifier == mFunctionList[position].devicePropertyAction.propertyAction.identifier) {
                    itemBinding.tvFunctionName.text = property.identifierName
                    itemBinding.rlItem.setOnClickListener() {
                        if (!isBind) {
                            click.onItemClick(position, property.identifier)
                        } else {
                            ToastUtil.show(context, "该按键已经被其它设备绑定")
                        }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceFunctionHolder {
        val itemBinding = ItemDeviceExtraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceFunctionHolder(itemBinding)
    }
    override fun onBindViewHolder(holder: DeviceFunctionHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = mFunctionList.size
}
