/*
 * Lists the strings in mDate as tappable rows, shows a check mark on the row whose 1-based index
 * equals mOrientation, and reports taps through OnItemClick. mMode decides whether rows from index
 * 6 onward are masked and disabled. The adapter does not rebind rows itself, so the caller must
 * notify it after changing any of these fields.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.vhomepro.databinding.ItemTimerTaskDateBinding

class WindOrientationAdapter(private val click: OnItemClick) : RecyclerView.Adapter<WindOrientationAdapter.DateHolder>() {
    /**
     * Selected row as 1-based index, with 0 meaning none, so tapping the third row (position 2)
     * stores 3.
     */
    var mOrientation = 0
    var mMode = 0
    var mDate: List<String> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateHolder {
        val binding = ItemTimerTaskDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateHolder(binding)
    }

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mDate.size
    }

    inner class DateHolder(private val itemBinding: ItemTimerTaskDateBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            itemBinding.tvDate.text = mDate[position]
            // The selection is stored before the callback runs; the check mark only moves once
            // rows are rebound, such as by the listener calling notifyDataSetChanged.
            itemBinding.rlItem.setOnClickListener {
                mOrientation = position + 1
                click.onItemClick(position)
            }
            if (mOrientation == position + 1) {
                itemBinding.ivChoose.visibility = View.VISIBLE
            } else {
                itemBinding.ivChoose.visibility = View.GONE
            }
            // In modes 1 and 2 only the first six entries can be chosen
            if (mMode != 1 && mMode != 2) {
                itemBinding.mask.visibility = View.GONE
                itemBinding.rlItem.isEnabled = true
            } else {
                // Positions 6 and beyond are the seventh entry onward; disabling rlItem stops
                // their taps, so they cannot become selected.
                if (position > 5) {
                    itemBinding.mask.visibility = View.VISIBLE
                    itemBinding.rlItem.isEnabled = false
                } else {
                    itemBinding.mask.visibility = View.GONE
                    itemBinding.rlItem.isEnabled = true
                }
            }
        }

    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}
