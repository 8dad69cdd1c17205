/*
 * Shows a dialog fragment with a message and confirm and cancel buttons, built the same way as a
 * fluent builder filling public fields. getLayoutId chooses the join layout only when a title is
 * present, otherwise the shared no-title layout. initView applies texts and parsed colours and
 * attaches click handlers. Each handler notifies the listener with a fixed key and then dismisses
 * the dialog.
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
class FamilyJoinDialog: BaseDialogFragment() {

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    /**
     * tvTitle is nullable because the no-title layout is not searched for a title view.
     */
    private var tvTitle: TextView? = null
    private lateinit var tvMessage: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    var mDialogClickListener: DialogOnClickListener? = null
    var mTitle = ""
    var mMessage = ""
    var mCancelText = "取消"
    var mConfirmText = "确定"
    /**
     * These colours are parsed at view setup with Color.parseColor. For example, "#0095ff" is
     * opaque blue, while a malformed string throws an IllegalArgumentException.
     */
    var mTitleColorText = "#FF000000"
    var mMessageColorText = "#ff3a3a3a"
    var mConfirmColorText = "#0095ff"
    var mCancelColorText = "#0095ff"

    override fun getLayoutId(): Int {
        // This check must agree with the isNotEmpty test in initView. A title of "" uses
        // dialog_confirm_no_title, and "Join" uses dialog_family_join.
        return if (mTitle == "") {
            R.layout.dialog_confirm_no_title
        } else {
            R.layout.dialog_family_join
        }

    }

    override fun initView(view: View) {
        setStyle(17)
        tvMessage = view.findViewById(R.id.tvMessage)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvConfirm = view.findViewById(R.id.tvConfirm)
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

        tvCancel.setOnClickListener {
            mDialogClickListener?.onDialogItemClick("dialogCancel", Intent())
            dismiss()
        }
        // Confirm sends "dialogConfirm" with an empty Intent, and the dialog closes even when no
        // listener was set.
        tvConfirm.setOnClickListener {
            mDialogClickListener?.onDialogItemClick("dialogConfirm", Intent())
            dismiss()
        }
    }

    class Builder {

        /**
         * Each Builder wraps one dialog instance, so repeated create() calls hand out the same
         * fragment rather than copies.
         */
        var confirmDialog: FamilyJoinDialog =
            FamilyJoinDialog()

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

        fun create(): FamilyJoinDialog {
            return confirmDialog
        }

    }
}
