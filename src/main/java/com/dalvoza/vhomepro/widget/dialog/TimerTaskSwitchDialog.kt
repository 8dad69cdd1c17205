/*
 * Shows a bottom-anchored on/off picker for a timer task and returns the chosen state when the
 * user confirms. The Builder writes the title, starting state and callback straight into one
 * dialog instance. initView then reads those fields when the view is built and wires the views.
 * Each tap on an option sets mIsOn and calls setChange, so the visible tick always follows mIsOn.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

// 设备操作 - 定时任务开关页
class TimerTaskSwitchDialog : BaseDialogFragment() {

    var mDialogClickListener: BaseDialogFragment.DialogOnClickListener? = null
    var mTitle: String = ""
    /**
     * Holds both the starting and the current choice: the Builder sets it before display, taps
     * overwrite it, and confirm sends it back.
     */
    var mIsOn: Boolean = true
    /**
     * These four views are assigned in initView before setChange first runs; calling setChange any
     * earlier would throw.
     */
    lateinit var mTvOn: TextView
    lateinit var mTvOff: TextView
    lateinit var mIvOn: ImageView
    lateinit var mIvOff: ImageView

    override fun initView(view: View) {
        setStyle(Gravity.BOTTOM)

        // A title that is empty, or the literal text "null", falls back to the default label.
        if (mTitle != "" && mTitle != "null") {
            view.findViewById<TextView>(R.id.tvTitle).text = mTitle
        } else {
            view.findViewById<TextView>(R.id.tvTitle).text = "开关1"
        }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mDialogClickListener?.let {
                // The extra key matches the tag passed to onDialogItemClick, so the receiver reads
                // the Boolean under that same name.
                val data = Intent().putExtra("dialogTimerTaskSwitch", mIsOn)
                it.onDialogItemClick("dialogTimerTaskSwitch", data)
            }
            // dismiss runs even when no listener was set, so confirm always closes the dialog.
            dismiss()
        }

        mTvOn = view.findViewById(R.id.tvOn)
        mTvOff = view.findViewById(R.id.tvOff)
        mIvOn = view.findViewById(R.id.ivOn)
        mIvOff = view.findViewById(R.id.ivOff)
        // Run once before the listeners are attached, so the first tick shown matches the state
        // the Builder set.
        setChange()
        mTvOn.setOnClickListener {
            mIsOn = true
            setChange()
        }
        mTvOff.setOnClickListener {
            mIsOn = false
            setChange()
        }
    }

    fun setChange() {
        if (mIsOn) {
            mIvOff.visibility = View.GONE
            mIvOn.visibility = View.VISIBLE
        } else {
            mIvOff.visibility = View.VISIBLE
            mIvOn.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_timer_task_switch
    }

    class Builder() {
        /**
         * Each setter changes this single instance, and create returns it as is, so repeated
         * create calls give the same dialog.
         */
        var timerTaskSwitchDialog = TimerTaskSwitchDialog()

        fun setTitle(title: String): Builder {
            timerTaskSwitchDialog.mTitle = title
            return this
        }

        fun setStatus(isOn: Boolean): Builder {
            timerTaskSwitchDialog.mIsOn = isOn
            return this
        }

        fun setClickCallback(dialogOnClickListener: BaseDialogFragment.DialogOnClickListener): Builder {
            timerTaskSwitchDialog.mDialogClickListener = dialogOnClickListener
            return this
        }


        fun create(): TimerTaskSwitchDialog {
            return timerTaskSwitchDialog
        }
    }

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }
}
