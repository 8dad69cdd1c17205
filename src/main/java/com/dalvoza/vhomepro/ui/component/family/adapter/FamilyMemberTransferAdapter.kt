package com.dalvoza.vhomepro.ui.component.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.vhomepro.R

/**
 * Members offered as new family owner, one nickname per row of item_family_transfer_member.
 */
class FamilyMemberTransferAdapter(
    private val list: ArrayList<FamilyMemberBean>,
    private val listener: FamilyMemberOnClickListener
) : RecyclerView.Adapter<FamilyMemberTransferAdapter.MemberHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder = MemberHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_family_transfer_member, parent, false)
    )

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val bean = list[position]
        holder.tvNickname.text = bean.nickname
        holder.itemView.setOnClickListener { listener.onItemClick(it, bean) }
    }

    override fun getItemCount(): Int = list.size

    class MemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNickname: TextView = itemView.requireViewById(R.id.tvMemberNickname)
    }

    interface FamilyMemberOnClickListener {
        fun onItemClick(view: View, familyMemberBean: FamilyMemberBean)
    }
}
