/*
 * Lists the devices attached to a gateway, one row per GatewayDeviceBean in devices, with the
 * device name, an icon chosen by category code and pid, and a status label. Tapping a row passes
 * its position to OnItemClick.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.GatewayDeviceBean
import com.dalvoza.vhomepro.databinding.ItemGateWayDeviceBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class GatewayDeviceListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<GatewayDeviceListAdapter.DeviceHolder>() {
    /**
     * Assigning a new list does not redraw the rows, so the owner must notify the adapter
     * afterwards.
     */
    var devices: List<GatewayDeviceBean> = mutableListOf()

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    inner class DeviceHolder(private val itemBinding: ItemGateWayDeviceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // A networkStatus of 1 hides the status label, and any other value shows it.
            if(devices[position].networkStatus == 1){
                itemBinding.tvSwitchStatus.visibility = View.GONE
            }else{
                itemBinding.tvSwitchStatus.visibility = View.VISIBLE
            }
            itemBinding.rlItem.setOnClickListener {
                click.onItemClick(position)
            }
            itemBinding.tvDeviceName.text = devices[position].deviceName
            // The icon is a resource id from DeviceUtil.getIcon, set as the view's background
            // rather than as its image.
            itemBinding.ivDeviceIcon.setBackgroundResource(DeviceUtil.getIcon(devices[position].categoryCode, devices[position].pid))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemBinding = ItemGateWayDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceHolder(itemBinding)
    }
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = devices.size
}
