/*
 * Shows a dialog fragment with a message and two buttons, confirm and cancel. A nested Builder
 * writes straight into the dialog's public fields before it is shown. getLayoutId then picks a
 * layout by whether a title was set, and initView copies the fields onto the views and wires both
 * buttons. Each button reports a fixed key to the optional listener and then dismisses the dialog.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

/**
 * 确认对话框，只有确认取消
 */
class FamilyConfirmDialog: BaseDialogFragment() {

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    private var tvTitle: TextView? = null
    private lateinit var tvMessage: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    var mDialogClickListener: DialogOnClickListener? = null
    /**
     * An empty title selects the layout without a title; initView then skips the tvTitle lookup,
     * and tvTitle stays null.
     */
    var mTitle = ""
    var mMessage = ""
    var mCancelText = "取消"
    var mConfirmText = "确定"
    /**
     * Each colour string goes through Color.parseColor in initView. Both "#RRGGBB" and "#AARRGGBB"
     * work, but an unparseable value throws IllegalArgumentException there.
     */
    var mTitleColorText = "#FF000000"
    var mMessageColorText = "#ff3a3a3a"
    var mConfirmColorText = "#0095ff"
    var mCancelColorText = "#0095ff"

    override fun getLayoutId(): Int {
        return if (mTitle == "") {
            R.layout.dialog_confirm_no_title
        } else {
            R.layout.dialog_family_confirm
        }

    }

    override fun initView(view: View) {
        setStyle(17)
        tvMessage = view.findViewById(R.id.tvMessage)
        tvCancel = view.findViewById(R.id.tvCancel)

        tvConfirm = view.findViewById(R.id.tvConfirm)
        // Touches outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        if (mTitle.isNotEmpty()) {
            tvTitle = view.findViewById(R.id.tvTitle)
            tvTitle?.text = mTitle
            tvTitle?.setTextColor(Color.parseColor(mTitleColorText))
        }
        tvMessage.text = mMessage
        tvMessage.setTextColor(Color.parseColor(mMessageColorText))
        tvConfirm.setTextColor(Color.parseColor(mConfirmColorText))
        tvConfirm.text = mConfirmText

        tvCancel.setTextColor(Color.parseColor(mCancelColorText))
        tvCancel.text = mCancelText

        // The listener gets "dialogCancel" and an empty Intent before dismiss(). With no listener
        // set, a tap only dismisses the dialog.
        tvCancel.setOnClickListener {
            mDialogClickListener?.onDialogItemClick("dialogCancel", Intent())
            dismiss()
        }
        tvConfirm.setOnClickListener {
            mDialogClickListener?.onDialogItemClick("dialogConfirm", Intent())
            dismiss()
        }
    }

    class Builder {

        /**
         * The single dialog is created up front, and every setter mutates it. create() returns
         * that same instance each time. initView reads the fields when the view is set up, so
         * setter calls made after that do not reach the views.
         */
        var confirmDialog: FamilyConfirmDialog = FamilyConfirmDialog()

        fun setTitle(title: String): Builder {
            confirmDialog.mTitle = title
            return this
        }

        fun setTitleTextColor(color: String): Builder {
            confirmDialog.mTitleColorText = color
            return this
        }

        fun setConfirmColor(color: String): Builder {
            confirmDialog.mConfirmColorText = color
            return this
        }

        fun setCancelColor(color: String): Builder {
            confirmDialog.mCancelColorText = color
            return this
        }

        fun setMessageColor(color: String): Builder {
            confirmDialog.mMessageColorText = color
            return this
        }

        fun setMessage(message: String): Builder {
            confirmDialog.mMessage = message
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            confirmDialog.mConfirmText = confirmText
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            confirmDialog.mCancelText = cancelText
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            confirmDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun create(): FamilyConfirmDialog {
            return confirmDialog
        }

    }
}
