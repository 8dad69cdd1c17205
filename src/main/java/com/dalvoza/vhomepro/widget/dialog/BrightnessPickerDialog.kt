/*
 * Bottom-anchored dialog for choosing a brightness level from 1 to 5 and returning it through
 * DialogOnClickListener. Its Builder configures one private dialog instance, whose layout id,
 * callback and starting value are read when initView runs, so they must be set before showing. On
 * confirm the chosen level is sent with "dialogBrightness" as both the tag and the Intent extra
 * key, after which the dialog closes.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogBrightnessPickerBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class BrightnessPickerDialog : BaseDialogFragment(), View.OnClickListener {

    var mDialogClickListener: DialogOnClickListener? = null

    lateinit var mDialogBrightnessPickerBinding: DialogBrightnessPickerBinding

    var layout: Int = R.layout.dialog_brightness_picker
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
        mDialogBrightnessPickerBinding = DialogBrightnessPickerBinding.bind(view)
        mDialogBrightnessPickerBinding.tvConfirm.setOnClickListener(this)

        // Blocking descendant focus keeps the picker's inner text field from gaining focus, so the
        // value can only be changed by scrolling.
        mDialogBrightnessPickerBinding.brightnessPicker.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS//禁止编辑
        mDialogBrightnessPickerBinding.brightnessPicker.maxValue = 5
        mDialogBrightnessPickerBinding.brightnessPicker.minValue = 1
        mDialogBrightnessPickerBinding.brightnessPicker.wrapSelectorWheel = false
        // Because wrapping is off, a default outside 1..5 is clamped; for example, 0 becomes 1.
        mDialogBrightnessPickerBinding.brightnessPicker.value = mDefaultValue
    }

    class Builder {
        private var brightnessPickerDialog: BrightnessPickerDialog = BrightnessPickerDialog()
        fun setLayout(id: Int): Builder {
            brightnessPickerDialog.layout = id
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            brightnessPickerDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setValue(value: Int): Builder {
            brightnessPickerDialog.mDefaultValue = value
            return this
        }

        fun create(): BrightnessPickerDialog {
            return brightnessPickerDialog
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConfirm -> {
                mDialogClickListener?.onDialogItemClick(
                    "dialogBrightness",
                    Intent().putExtra("dialogBrightness",
                        mDialogBrightnessPickerBinding.brightnessPicker.value)
                )
            }
        }
        // Any click delivered here dismisses the dialog, including ids other than tvConfirm.
        dismiss()
    }
}
