/*
 * Shows a centred confirmation for deleting a scene, with the title and message written onto a
 * fixed layout by initView. The Builder sets fields on one instance, and create returns that
 * instance. Confirm calls the listener with the "dialogSceneDelete" tag and an Intent without
 * extras, then dismisses, while cancel only dismisses.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class DeleteSceneDialog : BaseDialogFragment() {
    var mTitle = ""
    var mMessage = ""
    var mDialogClickListener: DialogOnClickListener? = null

    override fun initView(view: View) {
        setStyle(Gravity.CENTER)
        // With an empty title, the layout's own tvTitle text is left in place.
        if (mTitle != "") view.findViewById<TextView>(R.id.tvTitle).text = mTitle
        view.findViewById<TextView>(R.id.tvMessage).text = mMessage
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mDialogClickListener?.onDialogItemClick("dialogSceneDelete", Intent())
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_scene_delete
    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * Every setter shares this instance, and create returns it unchanged.
         */
        var deleteDialog: DeleteSceneDialog = DeleteSceneDialog()
        fun setTitle(title: String): Builder {
            deleteDialog.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            deleteDialog.mMessage = message
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            deleteDialog.mDialogClickListener = dialogOnClickListener
            return this
        }


        fun create(): DeleteSceneDialog {
            return deleteDialog
        }


    }

}
