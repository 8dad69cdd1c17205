package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.TimerTaskBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityTimerTaskAddBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.widget.dialog.TimerTaskDateDialog
import com.dalvoza.vhomepro.widget.dialog.TimerTaskSwitchDialog

/**
 * Edit screen for one device timer task. loadData fetches the task by its "timerId" extra, copies
 * it into the fields below and reruns bindEvent. The Save option writes those fields into vo and
 * sends it back through the device manager.
 */
class TimerTaskEditActivity : BaseActivity(), View.OnClickListener, BaseDialogFragment.DialogOnClickListener {
    lateinit var mActivityTimerTaskAddBinding: ActivityTimerTaskAddBinding
    var mStatus:Int = 0
    var mTimerId:Int = 0
    /**
     * A single instance is reused. Each Save press overwrites all of its fields before the update
     * call.
     */
    val vo: TimerTaskBean = TimerTaskBean()
    var mDates = arrayListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六", "仅限一次")
    /**
     * Indices of the selected repeat options. It starts as one entry (0), so it is never empty
     * until a dialog result or the loaded task replaces it.
     */
    var mDate = arrayListOf<Int>(0)
    var mIsOn = true
    var mIdentify: String = ""
    var mDeviceId: String = ""
    /**
     * Parsed in bindEvent only when it is exactly five characters long. The default matches that
     * shape.
     */
    var mActionTime:String = "00:00"

    private val valueChange =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            Log.e("number_pick", "old: $oldVal,new：$newVal")
            picker?.performClick()
            StringUtils.getNb(picker as NumberPicker?)
        }

    override fun initViewBinding() {
        mActivityTimerTaskAddBinding = ActivityTimerTaskAddBinding.inflate(layoutInflater)
        setContentView(mActivityTimerTaskAddBinding.root)
    }

    override fun bindEvent() {
        mActivityTimerTaskAddBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityTimerTaskAddBinding.titleBar.tvTitle
            .text = getString(R.string.str_edit_timer_task)
        mActivityTimerTaskAddBinding.titleBar.tvOption.text =
            getString(R.string.str_save)
        mActivityTimerTaskAddBinding.titleBar.ivOption.visibility = View.GONE
        mActivityTimerTaskAddBinding.rlDate.setOnClickListener(this)
        mActivityTimerTaskAddBinding.rlSwitch.setOnClickListener(this)
        //小时
        mActivityTimerTaskAddBinding.hourPicker.maxValue = 23
        mActivityTimerTaskAddBinding.hourPicker.minValue = 0
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen only by scrolling.
        mActivityTimerTaskAddBinding.hourPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        mActivityTimerTaskAddBinding.hourPicker.displayedValues = StringUtils.getNumberPickerValue(true)
        mActivityTimerTaskAddBinding.hourPicker.setOnClickListener{
            StringUtils.getNb(mActivityTimerTaskAddBinding.hourPicker)
        }
        //分钟
        mActivityTimerTaskAddBinding.minutePicker.maxValue = 59
        mActivityTimerTaskAddBinding.minutePicker.minValue = 0
        mActivityTimerTaskAddBinding.minutePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        mActivityTimerTaskAddBinding.minutePicker.displayedValues = StringUtils.getNumberPickerValue(false)
        // Only a time of exactly five characters is applied to the pickers; characters 0-1 give
        // the hour and 3-4 the minute, so "08:30" selects index 8 and index 30. Any other length
        // leaves both pickers where they were.
        if(mActionTime.length == 5){
            mActivityTimerTaskAddBinding.hourPicker.value = StringUtils.getNumberPickerValue(true).indexOf(mActionTime.substring(0,2))
            mActivityTimerTaskAddBinding.minutePicker.value = StringUtils.getNumberPickerValue(false).indexOf(mActionTime.substring(3,5))
        }
        //设置date
        setDate()
        //设置switch
        setSwitch()
        // setOnClickListener replaces any earlier listener, so running bindEvent a second time
        // after loading does not stack save handlers.
        mActivityTimerTaskAddBinding.titleBar.rlOption.setOnClickListener {
            showLoading()
            vo.actionTime = StringUtils.getNumberPickerValue(true)[mActivityTimerTaskAddBinding.hourPicker.value] + ":"+ StringUtils.getNumberPickerValue(false)[mActivityTimerTaskAddBinding.minutePicker.value]
            // The same list object as mDate is stored, so a later setDate sort also reorders
            // vo.cycleRule.
            vo.cycleRule = mDate
            vo.deviceId = mDeviceId
            vo.identify = mIdentify
            if(mIsOn){
                vo.value = 1
            }else{
                vo.value = 0
            }
            vo.status = mStatus
            vo.id  = mTimerId
            // An empty repeat selection stops the save before any request is sent and shows a
            // toast instead.
            if(vo.cycleRule.size == 0){
                dismissLoading()
                showToast("请选择日期")
            }else{
                SmartHomeSDK.getInstance().deviceManger
                    .updateTimerTask(vo,object : ICallBack<String?> {
                        override fun onSuccess(aVoid: String?) {
                            dismissLoading()
                            finish()
                        }

                        // On failure, only the loading indicator is cleared. The screen stays open
                        // with its edits intact.
                        override fun onFail(e: Exception?, msg: String?) {
                            dismissLoading()
                        }
                    })
            }
        }
    }

    override fun observeViewModel() {

    }

    override fun loadData() {
        getTimerTaskDetail()
    }


    override fun onClick(v: View?) {
        if (v === mActivityTimerTaskAddBinding.titleBar.rlBack) {
            finish()
        }else if(v === mActivityTimerTaskAddBinding.rlDate){
            // The dialog receives every label and the current selection. The user's choice returns
            // through onDialogItemClick under the "dialogTimerTaskDate" tag.
            TimerTaskDateDialog.build()
                .setClickCallback(this)
                .setData(mDates)
                .setChoose(mDate)
                .create()
                .show(supportFragmentManager, mTag)
        } else if(v === mActivityTimerTaskAddBinding.rlSwitch){
            TimerTaskSwitchDialog.build()
                .setClickCallback(this)
                .setTitle(intent.getStringExtra("buttonName").toString())
                .setStatus(mIsOn)
                .create()
                .show(supportFragmentManager, mTag)
        }
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        if(tag == "dialogTimerTaskDate"){
            // Replaces the whole list rather than editing it, so vo picks up the new selection
            // only at the next save.
            mDate = data.getIntegerArrayListExtra("dialogTimerTaskDate") as ArrayList<Int>
            setDate()
        }else if(tag == "dialogTimerTaskSwitch"){
            mIsOn = data.getBooleanExtra("dialogTimerTaskSwitch", true)
            setSwitch()
        }
    }

    private fun setDate(){
        mActivityTimerTaskAddBinding.tvRepeat.text = "重复"
        // Sorts in place so the labels are listed in index order. The sort also makes the
        // every-day check on the next line work.
        mDate.sort()
        var repeatDate = ""
        // After sorting, seven entries ending in 6 can only be 0 through 6, so all days are shown
        // as one label. By contrast, [0,1,2,3,4,5,7] ends in 7 and is shown as a list.
        if(mDate.size == 7 && mDate[6] == 6){
            repeatDate = "每天"
        }else{
            var i = 0
            while (i < mDate.size) {
                // Each index is turned into a label by StringUtils.getTimerDate. A space follows
                // each label, including the last one.
                repeatDate += StringUtils.getTimerDate(mDate[i]) + " "
                i++
            }
        }
        mActivityTimerTaskAddBinding.tvDate.text = repeatDate
    }

    private fun setSwitch(){
        if(mIsOn){
            mActivityTimerTaskAddBinding.tvSwitchStatus.text = "开启"
        }else{
            mActivityTimerTaskAddBinding.tvSwitchStatus.text = "关闭"
        }
    }

    private fun getTimerTaskDetail(){
        showLoading()
        // The id is sent as text. A missing extra becomes "0".
        SmartHomeSDK.getInstance().deviceManger.getTimerTaskDetail(intent.getIntExtra("timerId", 0).toString(),
            object : ICallBack<TimerTaskBean?> {
                override fun onSuccess(bean: TimerTaskBean?) {
                    dismissLoading()
                    // A null result leaves the defaults in place and does not redraw the screen.
                    if(bean != null){
                        mDate = bean.cycleRule as ArrayList<Int>
                        mIsOn = bean.value == 1
                        mIdentify = bean.identify
                        mDeviceId = bean.deviceId
                        mTimerId = bean.id
                        mActionTime = bean.actionTime
                        mStatus = bean.status
                        // Runs bindEvent again so the pickers, date label and switch label show
                        // the loaded values. This relies on initViewBinding having already set the
                        // binding.
                        bindEvent()
                    }
                }

                override fun onFail(e: Exception?, msg: String?) {
                    dismissLoading()
                }
            })
    }
}
