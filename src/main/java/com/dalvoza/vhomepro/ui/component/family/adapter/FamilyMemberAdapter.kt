package com.dalvoza.vhomepro.ui.component.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.vhomepro.R

/**
 * Rows of item_family_member: nickname, account and role (1 owner, 2 member, 3 pending, other
 * values administrator, as on the member detail screen).
 */
class FamilyMemberAdapter(
    private val list: ArrayList<FamilyMemberBean>,
    private val listener: FamilyMemberOnClickListener
) : RecyclerView.Adapter<FamilyMemberAdapter.MemberHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder = MemberHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_family_member, parent, false)
    )

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val bean = list[position]
        holder.tvNickname.text = bean.nickname
        holder.tvUsername.text = bean.username
        holder.tvRole.text = when (bean.role) {
            1 -> "家庭所有者"
            2 -> "家庭成员"
            3 -> "待加入"
            else -> "家庭管理员"
        }
        holder.itemView.setOnClickListener { listener.onItemClick(it, bean) }
    }

    override fun getItemCount(): Int = list.size

    class MemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNickname: TextView = itemView.requireViewById(R.id.tvMemberNickname)
        val tvUsername: TextView = itemView.requireViewById(R.id.tvMemberUsername)
        val tvRole: TextView = itemView.requireViewById(R.id.tvMemberRole)
    }

    interface FamilyMemberOnClickListener {
        fun onItemClick(view: View, familyMemberBean: FamilyMemberBean)
    }
}
