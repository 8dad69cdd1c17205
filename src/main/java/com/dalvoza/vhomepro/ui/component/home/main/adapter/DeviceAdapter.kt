/*
 * Binds a list of DeviceBean records to RecyclerView rows. onBindViewHolder hands the bean at each
 * position to DeviceViewHolder.bind, which reads pid, networkStatus, button and location to choose
 * the icon, switch drawable, offline mask and position text. It also wires both the switch and the
 * whole row to the single DeviceOnClickListener passed to the constructor. Because rows are
 * recycled, every branch of bind sets each visibility and listener again instead of relying on the
 * inflated defaults.
 */
package com.dalvoza.vhomepro.ui.component.home.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DeviceItemBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

/**
 * deviceList is read by position on every bind and count, so changes to it appear only after the
 * caller notifies the adapter.
 */
class DeviceAdapter(
    private val deviceOnClickListener: DeviceOnClickListener,
    private val deviceList: ArrayList<DeviceBean>,
) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    inner class DeviceViewHolder(private val itemBinding: DeviceItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(deviceBean: DeviceBean) {
            // A null pid skips the icon and switch binding; the row's text, state and click
            // listeners are reset instead.
            deviceBean.pid?.let {
                itemBinding.tvDeviceName.text = deviceBean.deviceName
                itemBinding.ivDeviceIcon.setBackgroundResource(
                    DeviceUtil.getIcon(
                        deviceBean.categoryCode,
                        deviceBean.pid
                    )
                )
                //设置开关按钮开关状态
                itemBinding.ivDeviceSwitch.setBackgroundResource(if ("1" == deviceBean.button) R.drawable.uispecs_switch_open else R.drawable.uispecs_switch_close)
                //设置是否在线
                if (1 == deviceBean.networkStatus) {
                    //设备在线
                    itemBinding.tvDevicePosition.text = deviceBean.location
                    itemBinding.viewOfflineMask.visibility = View.GONE
                    // The switch shows only for an online device whose DeviceUtil.getDeviceType
                    // result is switchOne, freshAir or airConditioner; any other type hides it,
                    // and offline devices hide it in the else branch.
                    itemBinding.ivDeviceSwitch.visibility =
                        if (DeviceUtil.getDeviceType(
                                deviceBean.categoryCode,
                                deviceBean.pid
                            ) == "switchOne" || DeviceUtil.getDeviceType(
                                deviceBean.categoryCode,
                                deviceBean.pid
                            ) == "freshAir" || DeviceUtil.getDeviceType(
                                deviceBean.categoryCode,
                                deviceBean.pid
                            ) == "airConditioner"
                        ) View.VISIBLE else View.GONE
                    itemBinding.tvOffline.visibility = View.GONE
                } else {
                    //设备离线
                    itemBinding.tvDevicePosition.text =
                        if (deviceBean.location.isNullOrEmpty()) "" else deviceBean.location + " | "
                    // Offline rows add a separator to a non-empty location, so a location of
                    // Kitchen becomes "Kitchen | ", while a null or empty location gives an empty
                    // string.
                    itemBinding.ivDeviceSwitch.visibility = View.GONE
                    itemBinding.viewOfflineMask.visibility = View.VISIBLE
                    itemBinding.tvOffline.visibility = View.VISIBLE
                }
                // The switch click passes the switch view itself and the row click passes
                // itemView, so one listener can tell which was tapped from the view argument.
                itemBinding.ivDeviceSwitch.setOnClickListener {
                    //点击事件并传递设备实体类
                    deviceOnClickListener.onItemClick(it, deviceBean)
                }

                itemView.setOnClickListener {
                    //点击事件并传递设备实体类
                    deviceOnClickListener.onItemClick(itemView, deviceBean)
                }
            } ?: run {
                itemBinding.tvDeviceName.text = deviceBean.deviceName
                // Resource id 0 clears any icon left from a previous device bound to this recycled
                // row.
                itemBinding.ivDeviceIcon.setBackgroundResource(0)
                itemBinding.tvDevicePosition.text = deviceBean.location
                itemBinding.ivDeviceSwitch.visibility = View.GONE
                // Without a pid, the offline mask and label still follow networkStatus, where only
                // 1 counts as online.
                val offlineVisibility = if (1 == deviceBean.networkStatus) View.GONE else View.VISIBLE
                itemBinding.viewOfflineMask.visibility = offlineVisibility
                itemBinding.tvOffline.visibility = offlineVisibility
                // Listeners are cleared so a recycled row cannot report a click for the device it
                // showed before.
                itemBinding.ivDeviceSwitch.setOnClickListener(null)
                itemView.setOnClickListener(null)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val itemBinding =
            DeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val deviceBean = deviceList[position]
        holder.bind(deviceBean)
    }


    override fun getItemCount(): Int {
        // Both branches yield the list size, so an empty list gives 0 rows.
        return if (deviceList.isNotEmpty()) {
            deviceList.size //显示全部
        } else 0
    }

    /**
     * 设备item点击监听
     */
    interface DeviceOnClickListener {
        fun onItemClick(view: View, deviceBean: DeviceBean)
    }
}
