package com.dalvoza.vhomepro.ui.component.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.vhomepro.R

/**
 * Rows of item_family_index: family name, room count, and a mark for a pending invitation (role 3).
 */
class FamilyIndexAdapter(
    private val list: ArrayList<FamilyBean>,
    private val listener: FamilyIndexOnClickListener
) : RecyclerView.Adapter<FamilyIndexAdapter.FamilyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyHolder = FamilyHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_family_index, parent, false)
    )

    override fun onBindViewHolder(holder: FamilyHolder, position: Int) {
        val bean = list[position]
        holder.tvName.text = bean.homeName
        holder.tvRoomCount.text = "${bean.roomCount}个房间"
        holder.tvStatus.visibility = if (bean.role == 3) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onItemClick(it, bean) }
    }

    override fun getItemCount(): Int = list.size

    class FamilyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.requireViewById(R.id.tvFamilyName)
        val tvRoomCount: TextView = itemView.requireViewById(R.id.tvFamilyRoomCount)
        val tvStatus: TextView = itemView.requireViewById(R.id.tvFamilyStatus)
    }

    interface FamilyIndexOnClickListener {
        fun onItemClick(view: View, familyBean: FamilyBean)
    }
}
