package com.dalvoza.vhomepro.ui.component.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.vhomepro.databinding.ItemChoiceHomeLayoutBinding

/**
 * Families to switch between; the current one (checked == 1) shows the check mark, a pending
 * invitation (role 3) is marked as such.
 */
class ChoiceHomeAdapter(
    private val list: ArrayList<FamilyBean>,
    private val listener: HomeOnClickListener
) : RecyclerView.Adapter<ChoiceHomeAdapter.HomeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder =
        HomeHolder(ItemChoiceHomeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        val bean = list[position]
        with(holder.binding) {
            tvHomeName.text = bean.homeName
            ivCheck.visibility = if (bean.checked == 1) View.VISIBLE else View.INVISIBLE
            tvFamilyStatues.visibility = if (bean.role == 3) View.VISIBLE else View.GONE
            tvFamilyStatues.text = "待加入"
            root.setOnClickListener { listener.onItemClick(it, bean) }
        }
    }

    override fun getItemCount(): Int = list.size

    class HomeHolder(val binding: ItemChoiceHomeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface HomeOnClickListener {
        fun onItemClick(view: View, familyBean: FamilyBean)
    }
}
