/*
 * Lists device properties in a RecyclerView, one row per entry of mProperties, with each
 * property's name and, when mFunctionList has entries, an on/off status taken from the action at
 * the same position. The row count comes from mProperties alone, so any non-empty mFunctionList
 * must be at least as long and in the same order. Taps go to the OnItemClick passed in, with the
 * position and the property's identifier.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.vhomepro.databinding.ItemDeviceFunctionBinding

class DeviceFunctionListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<DeviceFunctionListAdapter.DeviceFunctionHolder>() {

    var mProperties = arrayListOf<DeviceThingsBean>()

    var mFunctionList = arrayListOf<ActionsBean>()
    inner class DeviceFunctionHolder(private val itemBinding: ItemDeviceFunctionBinding) :  RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            itemBinding.tvFunctionName.text = mProperties[position].identifierName
            itemBinding.rlItem.setOnClickListener {
                // The position and identifier are read when the row is bound, not when it is
                // tapped.
                click.onItemClick(position,mProperties[position].identifier)
            }

            // With no actions set, the status line is skipped and rows show only names.
            if (mFunctionList.isNotEmpty()){
                val spanned: String
                // Value "1" gives 开启, "0" gives 关闭, and any other value gives an empty label.
                when(mFunctionList[position].devicePropertyAction.propertyAction.value){
                    "1" -> {
                        spanned = "开启"
                    }
                    "0" -> {
                        spanned = "关闭"
                    }
                    else ->{
                        spanned = ""
                    }
                }
                itemBinding.tvFunctionStatus.text = spanned
            }

        }
    }

    interface OnItemClick {
        fun onItemClick(position: Int, identity: String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceFunctionHolder {
        return DeviceFunctionHolder(
            ItemDeviceFunctionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DeviceFunctionHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mProperties.size
    }

}
