/*
 * Collects one line of text in a dialog and hands it to a listener on confirm. The Builder sets
 * the layout, title, hint, starting content, confirm label, length limit and listener on one
 * EditDialog instance. initView applies these to the bound views, and empty strings leave the
 * layout's defaults in place. Confirm sends the current text under "dialogEdit" and then closes
 * the dialog. Cancel closes it without calling back.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.text.InputFilter
import android.view.View

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogEditBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.utils.LimitInputTextWatcher

class EditDialog : BaseDialogFragment() {
    companion object {

        fun build(): Builder {
            return Builder()
        }
    }

    var mLayout = R.layout.dialog_edit
    var mTitle = ""
    lateinit var mDialogEditBinding: DialogEditBinding
    var mDialogClickListener: DialogOnClickListener? = null
    var mHint = ""
    var mContent = ""

    override fun getLayoutId(): Int {
        return mLayout
    }

    /**
     * 设置确定的字眼
     */
    var mConfirmText = ""

    /**
     * Maximum number of characters, 10 by default. initView enforces it through
     * InputFilter.LengthFilter.
     */
    var mMaxSize = 10

    override fun initView(view: View) {
        mDialogEditBinding = DialogEditBinding.bind(view)
        mDialogEditBinding?.apply {
            etName.setText(mContent)
            // Puts the cursor after the preset content. For example, the content "Lamp" places it
            // at index 4.
            etName.setSelection(etName.text.length)
            if (mTitle != "") tvTitle.text = mTitle
            if (mHint != "") etName.hint = mHint
            if (mConfirmText != "") tvConfirm.text = mConfirmText
            // Assigns a one-element array, so the length filter replaces any filters the field
            // already had.
            etName.run { filters= arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxSize))}
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                if (mDialogClickListener != null) {
                    // The text is read when confirm is tapped, so the listener gets the text as it
                    // stands after the user's edits.
                    val intent = Intent().putExtra("dialogEdit", etName.text.toString())
                    mDialogClickListener?.onDialogItemClick("dialogEdit", intent)
                }
                dismiss()
            }
            // The watcher is added after setText, so it is not notified for the starting content.
            val mLimitInputTextWatcher = LimitInputTextWatcher(etName)
            etName.addTextChangedListener(mLimitInputTextWatcher)
        }
    }

    class Builder() {
        /**
         * Every setter changes this one instance, and create returns it unchanged.
         */
        var editDialog: EditDialog = EditDialog()
        fun setLayout(id: Int): Builder {
            editDialog.mLayout = id
            return this
        }

        fun setMaxSize(size: Int): Builder {
            editDialog.mMaxSize = size
            return this
        }

        fun setConfirmText(str: String): Builder {
            editDialog.mConfirmText = str
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            editDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setTitle(title: String): Builder {
            editDialog.mTitle = title
            return this
        }

        fun setHint(hint: String): Builder {
            editDialog.mHint = hint
            return this
        }

        fun setEditContent(content: String): Builder {
            editDialog.mContent = content
            return this
        }

        fun create(): EditDialog {
            return editDialog
        }
    }
}
