/*
 * Shows a list of date strings, with a check icon on each position held in mChoose. Taps are only
 * reported by position, so the caller must update mChoose and refresh the adapter for the check to
 * move.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.vhomepro.databinding.ItemTimerTaskDateBinding

class TimerTaskDateAdapter(private val click:OnItemClick):RecyclerView.Adapter<TimerTaskDateAdapter.DateHolder>(){

    var mDate = mutableListOf<String>()
    /**
     * Holds the selected positions; the default of 0 marks the first date as chosen before any
     * tap.
     */
    var mChoose = arrayListOf(0)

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

    inner class DateHolder(private val itemBinding:ItemTimerTaskDateBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            itemBinding.apply {
                tvDate.text = mDate[position]
                // Only reports the tapped position and leaves mChoose unchanged.
                rlItem.setOnClickListener {
                    click.onItemClick(position)
                }
                // The check is shown or hidden on every bind, so a reused holder does not keep an
                // old mark.
                if (mChoose.contains(position)) {
                    ivChoose.visibility = View.VISIBLE
                } else {
                    ivChoose.visibility = View.GONE
                }
            }
        }
    }

    interface OnItemClick{
        fun onItemClick(position: Int)
    }
}
