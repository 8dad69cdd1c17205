/*
 * Shows a device's timer tasks in a RecyclerView, one row per TimerTaskBean in mTimerTasks. Each
 * row renders the trigger time, the repeat days, the on or off action and an enable switch, drawn
 * dark when enabled and grey when disabled. Tapping a row sends its position and the type
 * "timerTaskDetail" to the OnItemClick callback. Toggling the switch writes the new status into
 * the bean, sends the bean through the SDK's updateTimerTask, and redraws the whole list when the
 * call returns.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.TimerTaskBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemTimerTaskBinding
import com.dalvoza.vhomepro.utils.StringUtils

class DeviceTimerListAdapter(private val context: Context, private val click: OnItemClick) :
    RecyclerView.Adapter<DeviceTimerListAdapter.TimerHolder>() {
    /**
     * Rows read this list directly by position, and assigning a new list does not refresh the
     * view, so the owner must call a notify method afterwards.
     */
    var mTimerTasks: List<TimerTaskBean> = mutableListOf()

    interface OnItemClick {
        fun onItemClick(position: Int, type: String)
    }

    inner class TimerHolder(private val itemBinding: ItemTimerTaskBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // The first row gets a 12dp top margin and the last row a 112dp bottom margin, while
            // middle rows have both set to zero. A single row only takes the top margin, because
            // the position 0 check runs first.
            val params: ViewGroup.MarginLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0) {
                //项目中使用的是dp,此工具类将dp值转换为px
                params.topMargin = ScreenUtils.dip2px(context,12f)
            } else if (position == itemCount - 1) {
                params.bottomMargin = ScreenUtils.dip2px(context,112f)
            } else {
                params.topMargin = ScreenUtils.dip2px(context,0f)
                params.bottomMargin = ScreenUtils.dip2px(context,0f)
            }

            val bean = mTimerTasks[position]
            var timer = bean.actionTime
            // A time shorter than five characters gets a leading zero, so "8:30" becomes "08:30",
            // and the split below shows "08:" and "30".
            if (timer.length < 5) {
                timer = "0$timer"
            }
            itemBinding.tvTimer.text = "${timer.substring(0,3)}   ${timer.substring(3, 5)}"
            // A 7 anywhere in cycleRule marks a one-time task and overrides any weekday values.
            if (bean.cycleRule.contains(7)) {
                itemBinding.tvDate.text = "仅限一次"
            } else {
                // Sorting changes the bean's own list in place, which also sets the order of the
                // day labels built below.
                bean.cycleRule.sort()
                var dateStr = ""
                // After sorting, seven entries ending in 6 read as every day, for example
                // [0,1,2,3,4,5,6]. Any other set lists each day's label followed by a space.
                if (bean.cycleRule.size == 7 && bean.cycleRule[6] == 6) {
                    dateStr = "每天"
                } else {
                    for (date in bean.cycleRule) {
                        dateStr += "${StringUtils.getTimerDate(date)} "
                    }
                }
                itemBinding.tvDate.text = dateStr
            }
            // The switch mirrors status, where 1 means enabled, and the text colours follow it.
            // Separately, value decides whether the task turns the device on or off.
            itemBinding.switchTimer.isChecked = bean.status == 1
            if(itemBinding.switchTimer.isChecked){
                itemBinding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_3A3A3A))
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_3A3A3A))
                itemBinding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.color_050505))
            }else{
                itemBinding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_C5C5C5))
                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C5C5C5))
                itemBinding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.color_8A8989))
            }
            if (bean.value == 1) {
                itemBinding.tvStatus.text = "开启"
            } else {
                itemBinding.tvStatus.text = "关闭"
            }
            itemBinding.rlItem.setOnClickListener {
                click.onItemClick(position, "timerTaskDetail")
            }
            itemBinding.switchTimer.setOnClickListener {
                val oldStatus = bean.status
                if (this.itemBinding.switchTimer.isChecked) {
                    bean.status = 1
                } else {
                    bean.status = 0
                }
                // The bean is changed before the request and restored to its old status on
                // failure, so the switch returns to the state the server kept.
                SmartHomeSDK.getInstance().deviceManger.updateTimerTask(bean, object : ICallBack<String> {
                    override fun onSuccess(result: String?) {
                        notifyDataSetChanged()
                    }
                    override fun onFail(error: Exception?, msg: String?) {
                        bean.status = oldStatus
                        notifyDataSetChanged()
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerHolder {
        val itemBinding = ItemTimerTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimerHolder(itemBinding)
    }
    override fun onBindViewHolder(holder: TimerHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = mTimerTasks.size
}
