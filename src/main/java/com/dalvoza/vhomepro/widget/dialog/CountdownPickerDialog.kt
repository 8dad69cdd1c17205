/*
 * Lets the user pick a countdown of up to 11 hours and 59 minutes from two NumberPickers, starting
 * from a time given in seconds, and returns the choice in seconds. The Builder fills mTime, the
 * layout id and the listener on one instance before display. initView binds the layout and splits
 * mTime into the hour and minute wheels, and onClick turns them back into seconds. Cancel and
 * confirm both dismiss, but only confirm calls the listener, sending the total under the
 * "dialogCountdown" extra.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogCountdownPickerBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.StringUtils

class CountdownPickerDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Builder.setLayout can replace this layout, but the replacement must hold every view that
     * DialogCountdownPickerBinding binds, because bind looks each one up by id.
     */
    var layout = R.layout.dialog_countdown_picker
    var mDialogClickListener: DialogOnClickListener? = null
    lateinit var mDialogCountdownPickerBinding: DialogCountdownPickerBinding
    /**
     * Time in seconds; for example, 5400 opens the pickers on 1 hour and 30 minutes.
     */
    var mTime = 0
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    override fun getLayoutId() = layout
    override fun initView(view: View) {
        setStyle(Gravity.BOTTOM)
        mDialogCountdownPickerBinding = DialogCountdownPickerBinding.bind(view)
        mDialogCountdownPickerBinding.tvCancel.setOnClickListener(this)
        mDialogCountdownPickerBinding.tvConfirm.setOnClickListener(this)
        hourPicker = mDialogCountdownPickerBinding.hourPicker
        // maxValue is set before value so that the assigned value falls inside the picker's range.
        hourPicker.maxValue = 11
        hourPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        hourPicker.value = mTime / 3600
        hourPicker.wrapSelectorWheel = false
        hourPicker.displayedValues = StringUtils.getNumberPickerValue(true)

        minutePicker = mDialogCountdownPickerBinding.minutePicker
        minutePicker.maxValue = 59
        minutePicker.value = mTime % 3600 / 60
        minutePicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        minutePicker.wrapSelectorWheel = false
        minutePicker.displayedValues = StringUtils.getNumberPickerValue(false)
    }

    private val valueChange = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
        picker?.performClick()
        StringUtils.getNb(picker)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvConfirm -> {
                // Countdown in seconds; 0 when the countdown switch is off
                val value = if (mDialogCountdownPickerBinding.switchCountDown.isChecked)
                    // For example, 2 hours and 15 minutes gives 2*3600 + 15*60 = 8100.
                    hourPicker.value * 3600 + minutePicker.value * 60 else 0
                val intent = Intent().putExtra("dialogCountdown", value)
                mDialogClickListener?.onDialogItemClick("dialogCountdown", intent)
            }
            else -> {}
        }
        dismiss()
    }

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    class Builder {
        var countdownPickerDialog: CountdownPickerDialog = CountdownPickerDialog()

        fun setLayout(id: Int): Builder {
            countdownPickerDialog.layout = id
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            countdownPickerDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setTime(time: Int): Builder {
            countdownPickerDialog.mTime = time
            return this
        }

        fun create(): CountdownPickerDialog {
            return countdownPickerDialog
        }
    }
}
