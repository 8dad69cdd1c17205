/*
 * Shows each RoomBean as a row in an editable list built on EditAdapter. It inflates the room row,
 * puts the room name into the row's content view and forwards row taps to the supplied listener.
 * The private holder tells the edit framework which child views act as edit layout, content,
 * pre-delete, delete and sort handle.
 */
package com.dalvoza.vhomepro.ui.component.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.widget.editmode.EditAdapter
import com.dalvoza.vhomepro.widget.editmode.EditLayout
import com.dalvoza.vhomepro.widget.editmode.EditViewHolder

class RoomIndexAdapter(
    context: Context,
    list: List<RoomBean>,
    private val onItemClickListener: OnItemClickListener

) : EditAdapter<RoomBean>(context, list) {
    override fun onCreateEditViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.room_index_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The TextView cast needs the holder's content view to be a text view, or binding throws
     * ClassCastException. The tap handler looks up mList with the position captured when the row
     * was bound.
     */
    override fun onBindEditViewHolder(holder: EditViewHolder, position: Int) {
        (holder.vContent as TextView).text = mList[position].roomName
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(mList[position]) }
    }

    interface OnItemClickListener {
        fun onItemClick(roomBean: RoomBean)
    }

    /**
     * Each override looks up a view by id in room_index_item, so every one of these ids must exist
     * in that layout.
     */
    private class ViewHolder(itemView: View) : EditViewHolder(itemView) {
        override fun setEditLayout(itemView: View): EditLayout {
            return itemView.findViewById(R.id.edit_layout)
        }

        override fun setContent(itemView: View): View {
            return itemView.findViewById(R.id.tvRoomName)
        }

        override fun setPreDelete(itemView: View): View {
            return itemView.findViewById(R.id.fl_pre_delete)
        }

        override fun setDelete(itemView: View): View {
            return itemView.findViewById(R.id.fl_delete)
        }

        override fun setSort(itemView: View): View {
            return itemView.findViewById(R.id.fl_sort)
        }

    }
}
