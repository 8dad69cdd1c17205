/*
 * A bottom-anchored dialog for choosing the days a timer task repeats. mDate holds the chosen
 * indices into mDates and is shared with the adapter, which draws the choice. onItemClick edits it
 * under the rule that the one-time entry and the weekday entries never appear together. On confirm
 * the current indices are passed to the listener as a Serializable extra under
 * "dialogTimerTaskDate".
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.adapter.TimerTaskDateAdapter
import java.io.Serializable

class TimerTaskDateDialog : BaseDialogFragment(), TimerTaskDateAdapter.OnItemClick {

    lateinit var mAdapter: TimerTaskDateAdapter
    var mDialogClickListener: DialogOnClickListener? = null
    /**
     * Eight labels by default; a label's index is the value stored in mDate.
     */
    var mDates = arrayListOf("周日","周一","周二","周三","周四","周五","周六","仅限一次")
    /**
     * Defaults to index 0. setChoose replaces it with the caller's list, which clicks then edit in
     * place until position 7 swaps in a new list.
     */
    var mDate: ArrayList<Int> = arrayListOf(0)

    override fun getLayoutId(): Int {
        return R.layout.dialog_timer_task_date;
    }

    override fun initView(view: View) {
        setStyle(Gravity.BOTTOM)
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mDialogClickListener?.let { listener ->
                val intent = Intent()
                // ArrayList<Int> is Serializable, so the cast only selects the Serializable
                // overload of putExtra.
                intent.putExtra("dialogTimerTaskDate", mDate as Serializable)
                listener.onDialogItemClick("dialogTimerTaskDate", intent)
            }
            dismiss()
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = TimerTaskDateAdapter(this)
        mAdapter.mDate = mDates
        mAdapter.mChoose = mDate
        view.findViewById<RecyclerView>(R.id.rvDate).apply {
            this.layoutManager = layoutManager
            adapter = mAdapter
        }
    }

    override fun onItemClick(position: Int) {
        // Position 7 means "only once" and excludes the weekdays
        if(position == 7){
            // Tapping it when already chosen clears it and leaves an empty list; otherwise it
            // replaces every weekday, e.g. [1,3] becomes [7].
            if(mDate.contains(7)){
                mDate.remove(7)
            }else{
                mDate = arrayListOf(7)
            }
        }else{
            if(mDate.contains(position)){
                mDate.remove(position)
            }else{
                mDate.add(position)
            }
            // Picking a weekday drops the one-time entry, e.g. [7] with position 2 becomes [7,2]
            // and then [2].
            if(mDate.contains(7)){
                mDate.remove(7)
            }
        }
        // Reassigned because the position-7 branch may have replaced mDate with a new list that
        // the adapter does not hold.
        mAdapter.mChoose = mDate
        mAdapter.notifyDataSetChanged()
    }

    class Builder {
        var timerTaskDateDialog = TimerTaskDateDialog()

        fun setData(list: ArrayList<String>):Builder{
            timerTaskDateDialog.mDates = list
            return this
        }

        fun setChoose(date: ArrayList<Int>):Builder{
            timerTaskDateDialog.mDate = date
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            timerTaskDateDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun create(): TimerTaskDateDialog {
            return timerTaskDateDialog
        }
    }

    companion object{
        fun build(): Builder {
            return Builder()
        }
    }
}
