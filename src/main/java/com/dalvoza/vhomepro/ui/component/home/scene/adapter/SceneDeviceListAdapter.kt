/*
 * Lists the devices a scene will act on, one row per entry in devices, with the device name and an
 * icon that DeviceUtil.getIcon picks from the category code and pid. The switch status label is
 * hidden in every row. A row tap reports only its position to OnItemClick, so the caller maps it
 * back to devices itself.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.databinding.ItemSceneTaskDeviceBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class SceneDeviceListAdapter (private val context: Context,private val click: OnItemClick) :
    RecyclerView.Adapter<SceneDeviceListAdapter.SceneDeviceHolder>() {

//需要执行的设备
    var devices: List<DeviceBean> = arrayListOf()

    inner class SceneDeviceHolder(private val itemBinding: ItemSceneTaskDeviceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            itemBinding.rlItem.setOnClickListener {
                click.onItemClick(position)
            }
            itemBinding.tvDeviceName.text = devices[position].deviceName
            // Hidden on every bind, so no recycled row ever shows a status.
            itemBinding.tvSwitchStatus.visibility = View.GONE
            itemBinding.ivDeviceIcon.setBackgroundResource(DeviceUtil.getIcon(devices[position].categoryCode,devices[position].pid))

        }

    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneDeviceHolder {
        return SceneDeviceHolder(
            ItemSceneTaskDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SceneDeviceHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Assigning a new list to devices changes the count only after the caller notifies the
        // adapter.
        return devices.size
    }
}
