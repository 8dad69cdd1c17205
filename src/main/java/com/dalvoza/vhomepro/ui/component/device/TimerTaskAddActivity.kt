/*
 * Screen for adding a timed on/off task to one device, with the device id and identify value taken
 * from the launching intent. Two number pickers set the time of day, and two dialogs set the
 * repeat days and the switch state; their results come back through onDialogItemClick into mDate
 * and mIsOn. The save button copies all of this into one TimerTaskVo and sends it to the SDK. The
 * Activity result is set only on success.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.TimerTaskVo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityTimerTaskAddBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.widget.dialog.TimerTaskDateDialog
import com.dalvoza.vhomepro.widget.dialog.TimerTaskSwitchDialog

/**
 * 添加定时任务页面
 */
class TimerTaskAddActivity : BaseActivity(), View.OnClickListener,
    BaseDialogFragment.DialogOnClickListener {

    lateinit var mActivityTimerTaskAddBinding: ActivityTimerTaskAddBinding
    /**
     * One task object per screen; each save overwrites its fields before sending.
     */
    val vo = TimerTaskVo()
    var mDates = arrayListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六", "仅限一次")
    /**
     * Chosen day indices into mDates; starts as the single entry 7, the eighth label in mDates.
     */
    var mDate = arrayListOf(7)
    var mIsOn = true
    var mIdentify = ""
    var mDeviceId = ""


    override fun initViewBinding() {
        mActivityTimerTaskAddBinding = ActivityTimerTaskAddBinding.inflate(layoutInflater)
        setContentView(mActivityTimerTaskAddBinding.root)
    }

    override fun bindEvent() {
        // A missing extra yields the text "null" here, because toString is called on a nullable
        // String.
        mIdentify = intent.getStringExtra("identify").toString()
        mDeviceId = intent.getStringExtra("DEVICE_ID").toString()

        mActivityTimerTaskAddBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityTimerTaskAddBinding.titleBar.tvTitle.text = getString(R.string.str_add_timer_task_title)
        mActivityTimerTaskAddBinding.titleBar.tvOption.text = getString(R.string.str_save)
        mActivityTimerTaskAddBinding.titleBar.ivOption.visibility = View.GONE

        mActivityTimerTaskAddBinding.rlDate.setOnClickListener(this)
        mActivityTimerTaskAddBinding.rlSwitch.setOnClickListener(this)

        mActivityTimerTaskAddBinding.hourPicker.maxValue = 23
        mActivityTimerTaskAddBinding.hourPicker.minValue = 0
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        mActivityTimerTaskAddBinding.hourPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        mActivityTimerTaskAddBinding.hourPicker.displayedValues = StringUtils.getNumberPickerValue(true)

        mActivityTimerTaskAddBinding.minutePicker.maxValue = 59
        mActivityTimerTaskAddBinding.minutePicker.minValue = 0
        mActivityTimerTaskAddBinding.minutePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        mActivityTimerTaskAddBinding.minutePicker.displayedValues = StringUtils.getNumberPickerValue(false)

        mActivityTimerTaskAddBinding.titleBar.rlOption.setOnClickListener {
            showLoading()

            // Builds the time from the pickers' display labels at their current indices, for
            // example hour index 9 and minute index 5 give the labels at those positions, joined
            // by a colon.
            vo.actionTime= "${StringUtils.getNumberPickerValue(true)[mActivityTimerTaskAddBinding.hourPicker.value]}:${StringUtils.getNumberPickerValue(false)[mActivityTimerTaskAddBinding.minutePicker.value]}"
            // Assigns the list object itself, so it carries whatever the date dialog last stored
            // in mDate.
            vo.cycleRule= mDate
            vo.deviceId= mDeviceId
            vo.identify= mIdentify
            if (mIsOn) {
                vo.value= 1
            } else{
                vo.value= 0
            }
            // Status is always sent as 1 from this screen.
            vo.status= 1


            // An empty day list blocks the request and shows a toast instead.
            if (vo.cycleRule.size == 0) {
                dismissLoading()
                showToast("请选择日期")
            }else{
                SmartHomeSDK.getInstance().deviceManger.createTimerTask(vo, object: ICallBack<String>{
                    override fun onSuccess(result: String?) {
                        dismissLoading()
                        // -1 equals Activity.RESULT_OK, which lets the caller see that a task was
                        // created.
                        setResult(-1)
                        finish()
                    }

                    // On failure only the loading indicator is hidden; the screen stays open.
                    override fun onFail(e: Exception?, msg: String?) {
                        dismissLoading()
                    }
                })
            }
        }
        setDate()
        // Takes the hour label at the current hour's index and parses it back to a number for the
        // picker value.
        mActivityTimerTaskAddBinding.hourPicker.value = StringUtils.getNumberPickerValue(true)[StringUtils.getCurrentHour().toInt()].toInt()
        mActivityTimerTaskAddBinding.minutePicker.value = StringUtils.getNumberPickerValue(false)[StringUtils.getCurrentMinute().toInt()].toInt()
    }

    override fun onClick(v: View?) {
        if (v == mActivityTimerTaskAddBinding.titleBar.rlBack) {
            finish()
        }  else if (v == mActivityTimerTaskAddBinding.rlDate) {
            // The date dialog receives every label and the current choice; its answer comes back
            // under the "dialogTimerTaskDate" tag.
            TimerTaskDateDialog.build()
                .setClickCallback(this)
                .setData(mDates)
                .setChoose(mDate)
                .create()
                .show(supportFragmentManager, mTag)
        } else if (v == mActivityTimerTaskAddBinding.rlSwitch) {
            TimerTaskSwitchDialog.build()
                .setClickCallback(this)
                .setTitle(intent.getStringExtra("buttonName").toString())
                .setStatus(mIsOn)
                .create()
                .show(supportFragmentManager, mTag)
        }
    }

    /**
     * Sorts mDate in place, then renders it; the "every day" text is used only when all seven
     * indices 0 to 6 are present.
     */
    private fun setDate() {
        mActivityTimerTaskAddBinding.tvRepeat.text = "重复"
        mDate.sort()
        var date = ""
        // After sorting, seven entries whose last is 6 means 0 through 6, assuming there are no
        // duplicates; for example [0,1,2,3,4,5,6] matches.
        if (mDate.size == 7 && mDate[6] == 6) {
            date = "每天"
        } else {
            for (i in mDate.indices) {
                // Each label gets a trailing space, so [1,3] gives two labels, each followed by a
                // space.
                date = "$date${StringUtils.getTimerDate(mDate[i])} "
            }
        }
        mActivityTimerTaskAddBinding.tvDate.text = date
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        when(tag) {
            "dialogTimerTaskDate"-> {
                // Replaces the day list outright; setDate then re-sorts it and refreshes the
                // label.
                mDate = data.getIntegerArrayListExtra(tag) as ArrayList<Int>
                setDate()
            }
            "dialogTimerTaskSwitch"-> {
                // Defaults to on when the dialog sends no value.
                mIsOn = data.getBooleanExtra(tag, true)
                if (mIsOn) {
                    mActivityTimerTaskAddBinding.tvSwitchStatus.text = "开启"
                } else {
                    mActivityTimerTaskAddBinding.tvSwitchStatus.text = "关闭"
                }
            }
        }
    }

    private val valueChange =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            picker?.performClick()
            StringUtils.getNb(picker)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {

    }


}
