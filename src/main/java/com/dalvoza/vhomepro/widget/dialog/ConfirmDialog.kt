/*
 * Shows a centred two-button confirmation dialog whose title, message, button labels and button
 * colours are set on the fragment before it is shown. The Builder writes straight into one
 * ConfirmDialog instance, and initView later copies those fields onto the views. Only the confirm
 * button reports back, through the listener with the "dialogConfirm" tag, while cancel just
 * dismisses.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class ConfirmDialog : BaseDialogFragment() {
    /**
     * An empty title also selects the layout without a title, so the title must be set before
     * getLayoutId is called.
     */
    var mTitle = ""
    var mMessage = ""
    var mDialogClickListener: DialogOnClickListener? = null
    var negativeStr = "取消"
    /**
     * These are colour resource ids, not colour values; initView resolves them with
     * ContextCompat.getColor.
     */
    var negativeColor = R.color.color_3A3A3A
    var positiveStr = "确认"
    var positiveColor = R.color.color_0095FF
    override fun getLayoutId() = if (mTitle == "") R.layout.dialog_confirm_no_title else R.layout.dialog_confirm

    override fun initView(view: View) {
        setStyle(Gravity.CENTER)
        // The title is only set when one exists, which matches the layout choice made in
        // getLayoutId.
        if (mTitle != "") view.findViewById<TextView>(R.id.tvTitle).text = mTitle
        view.findViewById<TextView>(R.id.tvMessage).text = mMessage
        view.findViewById<TextView>(R.id.tvCancel).apply {
            setOnClickListener { dismiss() }
            text = negativeStr
            setTextColor(ContextCompat.getColor(requireContext(), negativeColor))
        }

        view.findViewById<TextView>(R.id.tvConfirm).apply {
            setOnClickListener {
                // The Intent carries no extras, so the tag alone tells the listener which dialog
                // fired.
                mDialogClickListener?.onDialogItemClick("dialogConfirm", Intent())
                dismiss()
            }
            text = positiveStr
            setTextColor(ContextCompat.getColor(requireContext(), positiveColor))
        }
    }

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * Every setter mutates this one instance and create returns it unchanged, so repeated
         * create calls give the same dialog.
         */
        var confirmDialog: ConfirmDialog = ConfirmDialog()
        fun setTitle(title: String): Builder {
            confirmDialog.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            confirmDialog.mMessage = message
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            confirmDialog.mDialogClickListener = dialogOnClickListener
            return this
        }


        fun create(): ConfirmDialog {
            return confirmDialog
        }

        fun setNegative(str: String, color: Int): Builder {
            confirmDialog.negativeStr = str
            confirmDialog.negativeColor = color
            return this
        }

        fun setPositive(str: String, color: Int): Builder {
            confirmDialog.positiveStr = str
            confirmDialog.positiveColor = color
            return this
        }
    }

}
