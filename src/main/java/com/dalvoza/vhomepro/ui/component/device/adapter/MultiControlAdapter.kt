/*
 * Shows switch-button bindings as numbered multi-control groups, each row giving the default
 * device name, key name and switch icon. When a row's boundUuid is set, a nested swipe list inside
 * the row shows the bound device through MultiControlBindAdapter, with a left-swipe delete action.
 * Taps on the add icon and on the delete menu go back to the caller through OnItemClick with type
 * 1 and type 2.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemMultiControlBinding
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MultiControlAdapter(private val context: Context,private val click:OnItemClick):RecyclerView.Adapter<MultiControlAdapter.DeviceHolder>(){

    /**
     * Callers replace this list directly; the plain setter does not notify the adapter, so callers
     * must refresh it themselves.
     */
    var mSwitchButtonList: List<SwitchButtonBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding = ItemMultiControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mSwitchButtonList.size
    }

    inner class DeviceHolder(private val itemBinding:ItemMultiControlBinding):RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            itemBinding.apply {
                // The group label uses a 1-based index, so position 0 shows group 1 and position 2
                // shows group 3.
                tvMultiGroup.text = "多控组" + (position + 1)
                tvDefaultName.text = mSwitchButtonList[position].defaultDeviceName
                tvDefaultKey.text = mSwitchButtonList[position].defaultBtnName
                ivDefaultIcon.setBackgroundResource(DeviceUtil.getIcon("kg", mSwitchButtonList[position].defaultPid))
                // Only boundDeviceId decides whether the nested list or the add icon is shown,
                // while the nested list is filled only when boundUuid is non-null below.
                if (mSwitchButtonList[position].boundDeviceId.isNullOrBlank()) {
                    rvBind.visibility = View.GONE
                    ivAddMulti.visibility = View.VISIBLE
                } else {
                    rvBind.visibility = View.VISIBLE
                    ivAddMulti.visibility = View.GONE
                }

                // Listeners are set again on every bind and capture this bind's position, so a
                // recycled holder always reports its current row.
                ivAddMulti.setOnClickListener {
                    click.onItemClick(position,1,mSwitchButtonList[position])
                }

                // 左滑列表绑定
                val mSwipeMenuCreator = SwipeMenuCreator { _, right, _ ->
                    val deleteItem = SwipeMenuItem(context)
                        .setText("删除")
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.color_F56C6C))
                        .setWidth(ScreenUtils.dip2px(context, 80f))
                        .setTextSize(14)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    right?.addMenuItem(deleteItem)
                }

                if (mSwitchButtonList[position].boundUuid != null) {
                    // Clears any adapter left from an earlier bind of this recycled holder before
                    // the menu setup and the new nested adapter are attached.
                    rvBind.adapter = null
                    // Closes the swiped menu first, then reports type 2 with this row's bean.
                    rvBind.setOnItemMenuClickListener { bridge, _ ->
                        bridge?.closeMenu()
                        click.onItemClick(position,2,mSwitchButtonList[position])
                    }
                    rvBind.setSwipeMenuCreator(mSwipeMenuCreator)
                    val manager = LinearLayoutManager(context)
                    manager.orientation = LinearLayoutManager.VERTICAL
                    rvBind.layoutManager = manager
                    // The nested adapter gets a one-element list holding this row's bean, so it
                    // always shows exactly one bound entry.
                    rvBind.adapter = MultiControlBindAdapter(context).also {
                            it.mSwitchButtonList = arrayListOf(mSwitchButtonList[position])
                        }
                }
            }
        }
    }

    /**
     * Type 1 means the add icon was tapped and type 2 means the delete menu item was chosen.
     */
    interface OnItemClick{

        fun onItemClick(position:Int,type:Int,switchButtonBean: SwitchButtonBean)
    }
}
