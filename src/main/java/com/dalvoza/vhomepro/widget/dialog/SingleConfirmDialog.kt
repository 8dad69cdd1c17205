/*
 * A centred one-button dialog that shows mMessage. On confirm it reports the tag "dialogConfirm"
 * with an empty Intent to the optional listener, then dismisses itself. Fields are set through the
 * Builder before showing, since initView copies them into the views.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class SingleConfirmDialog : BaseDialogFragment() {

    var mMessage: String = ""
    var mDialogClickListener: DialogOnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_single_confirm
    }

    override fun initView(view: View) {
        setStyle(Gravity.CENTER)
        view.findViewById<TextView>(R.id.tvMessage).text = mMessage
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // With no listener set, the button only dismisses the dialog.
            mDialogClickListener?.onDialogItemClick("dialogConfirm", Intent())
            dismiss()
        }
    }

    class Builder {
        var confirmDialog = SingleConfirmDialog()

        fun setMessage(message: String): Builder {
            confirmDialog.mMessage = message
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            confirmDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        /**
         * Each Builder holds one dialog instance, so repeated create calls return the same object.
         */
        fun create(): SingleConfirmDialog {
            return confirmDialog
        }
    }

    companion object{
        fun build(): Builder {
            return Builder()
        }
    }
}
