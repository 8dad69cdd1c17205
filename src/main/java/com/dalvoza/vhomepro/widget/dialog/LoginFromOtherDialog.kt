/*
 * Shows a notice dialog that can be closed only through its confirm button. The nested Builder
 * writes the title, message and click callback into one dialog instance, and initView copies those
 * fields into the layout and wires the button.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class LoginFromOtherDialog : BaseDialogFragment() {
    var mTitle: String = ""
    var mMessage: String = ""
    var mDialogClickListener: BaseDialogFragment.DialogOnClickListener? = null

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * Every setter and create act on this single instance, so create always returns the same
         * dialog and later setter calls still change it.
         */
        var confirmDialog: LoginFromOtherDialog = LoginFromOtherDialog()
        fun setTitle(title: String): Builder {
            confirmDialog.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            confirmDialog.mMessage = message
            return this
        }

        fun setClickCallback(dialogOnClickListener: BaseDialogFragment.DialogOnClickListener): Builder {
            confirmDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun create(): LoginFromOtherDialog {
            return confirmDialog
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvoza.vhomepro.R.layout.dialog_other_login
    }

    override fun initView(view: View) {

        setStyle(Gravity.CENTER)
        // With cancelable set to false, the back key and taps outside the dialog do not close it.
        setCancelable(false)
        // An empty title leaves the layout's own title text unchanged.
        if (mTitle != ""){
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            tvTitle.setText(mTitle)
        }
        view.findViewById<TextView>(R.id.tvMessage).setText(mMessage)
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The listener receives the fixed tag "dialogConfirm" with an empty Intent, and the
            // dialog is dismissed whether or not a listener was set.
            if (mDialogClickListener != null) {
                mDialogClickListener!!.onDialogItemClick("dialogConfirm", Intent())
            }
            dismiss()
        }
    }

}
