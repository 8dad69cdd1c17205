/*
 * Shows the bound side of a switch-button binding: for each bean, the bound device name, the bound
 * key name and a switch icon looked up from the bound product id. MultiControlAdapter creates one
 * of these per group row and gives it a single-bean list, so it normally shows one row.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.vhomepro.databinding.ItemBindControlBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class MultiControlBindAdapter(private val context:Context):RecyclerView.Adapter<MultiControlBindAdapter.DeviceHolder>() {

    /**
     * Assigned directly by the creator before the adapter is attached, so no change notification
     * is needed in that flow.
     */
    var mSwitchButtonList: List<SwitchButtonBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding = ItemBindControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mSwitchButtonList.size
    }

    inner class DeviceHolder(private val itemBinding:ItemBindControlBinding):RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int){
            itemBinding.apply {
                // Set visible on every bind so a reused holder never keeps a hidden state.
                rlMulti.visibility = View.VISIBLE
                tvMultiName.text = mSwitchButtonList[position].boundDeviceName
                tvMultiKey.text = mSwitchButtonList[position].boundBtnName
                ivMultiIcon.setBackgroundResource(DeviceUtil.getIcon("kg",mSwitchButtonList[position].boundPid))
            }
        }
    }
}
