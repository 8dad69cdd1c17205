/*
 * Bottom-anchored dialog that lets the user pick a whole number from 1 to 4 and reports it through
 * DialogOnClickListener. A Builder writes the layout, callback and starting value onto one dialog
 * instance. Those fields are read in initView, so they must be set before the dialog is shown.
 * Confirming sends the value under the key "dialogAlarm", and any click handled here then
 * dismisses the dialog.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogAlrmPickerBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class AlarmPickerDialog : BaseDialogFragment(), View.OnClickListener {

    var mDialogClickListener: DialogOnClickListener? = null

    lateinit var mDialogAlarmPicker: DialogAlrmPickerBinding

    var layout: Int = R.layout.dialog_alrm_picker
    var mDefaultValue: Int = 1

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    override fun getLayoutId(): Int {
        return layout
    }

    override fun initView(view: View) {
        setStyle(Gravity.BOTTOM)
        mDialogAlarmPicker = DialogAlrmPickerBinding.bind(view)
        mDialogAlarmPicker.tvConfirm.setOnClickListener(this)

        mDialogAlarmPicker.monthPicker.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS//禁止编辑
        mDialogAlarmPicker.monthPicker.maxValue = 4
        mDialogAlarmPicker.monthPicker.minValue = 1
        // Wrapping is switched off before the value is assigned, so NumberPicker clamps an
        // out-of-range default into 1..4; for example, setValue(7) shows 4.
        mDialogAlarmPicker.monthPicker.wrapSelectorWheel = false
        mDialogAlarmPicker.monthPicker.value = mDefaultValue
    }

    class Builder {
        /**
         * Each Builder creates one dialog, so repeated create calls return the same dialog.
         */
        var alarmPickerDialog: AlarmPickerDialog = AlarmPickerDialog()
        fun setLayout(id: Int): Builder {
            alarmPickerDialog.layout = id
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            alarmPickerDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setValue(value: Int): Builder {
            alarmPickerDialog.mDefaultValue = value
            return this
        }

        fun create(): AlarmPickerDialog {
            return alarmPickerDialog
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConfirm -> {
                mDialogClickListener?.onDialogItemClick(
                    "dialogAlarm",
                    Intent().putExtra("dialogAlarm",
                        mDialogAlarmPicker.monthPicker.value)
                )
            }
        }
        // Runs for every click routed to this listener, not only confirm.
        dismiss()
    }
}
