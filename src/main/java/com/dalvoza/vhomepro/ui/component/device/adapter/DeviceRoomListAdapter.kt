/*
 * Lists rooms for picking one. Each row shows the room name and a selected or unselected icon,
 * depending on whether the room id equals mRoomChooseId. Clicks are reported through OnItemClick
 * with type "roomName". The adapter never changes mRoomChooseId itself, so the listener must
 * update it and notify the adapter for the icons to change.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemDeviceRoomBinding

import java.util.ArrayList

class DeviceRoomListAdapter(
    private val context: Context,
    private val click: OnItemClick
) : RecyclerView.Adapter<DeviceRoomListAdapter.RoomHolder>() {
    /**
     * The caller replaces this list. Row positions and reported indexes refer to it.
     */
    var mRooms: List<RoomBean> = ArrayList()
    /**
     * This is compared against RoomBean.id, not the row position. At 0, no icon shows as selected
     * unless some room has id 0.
     */
    var mRoomChooseId: Int = 0
    /**
     * This is the index reported instead of a position when the chosen room is clicked again.
     */
    val defaultValue = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
        val binding = ItemDeviceRoomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mRooms.size
    }

    inner class RoomHolder(private val itemBinding: ItemDeviceRoomBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val bean: RoomBean = mRooms[position]
            itemBinding.tvRoomName.text = bean.roomName

            if (bean.id == mRoomChooseId)
                itemBinding.ivSel.setImageResource(R.mipmap.icon_room_sel)
            else
                itemBinding.ivSel.setImageResource(R.mipmap.icon_function_sel_not)

            // Clicking the already chosen room reports defaultValue to clear the choice
            itemBinding.rlItem.setOnClickListener {
                // The position is captured when the row is bound. Each rebind installs a new
                // listener, so it matches the shown room.
                var index = position
                if (mRoomChooseId == mRooms[position].id)
                    index = defaultValue
                click.onItemClick(index, "roomName")
            }

        }
    }

    interface OnItemClick {
        fun onItemClick(position: Int, type: String)
    }

}
