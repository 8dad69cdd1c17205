/*
 * Shows an open/close choice in a dialog fragment and reports the chosen state to a listener
 * supplied by the caller. The Builder writes the layout, title, listener and starting choice into
 * the dialog's fields before it is shown. initView then binds the views, applies the title and
 * marks the current choice. Tapping either row calls functionChoose, which stores the choice in
 * mIsOpen and swaps the two icons. Confirm sends mIsOpen to the listener, and both confirm and
 * cancel close the dialog.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.View

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogDeviceFunctionBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class DeviceFunctionDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {

        fun build(): Builder {
            return Builder()
        }
    }

    var layout = R.layout.dialog_device_function
    var mTitle = ""
    lateinit var mDialogDeviceFunctionBinding: DialogDeviceFunctionBinding
    var mDialogClickListener: DialogOnClickListener? = null
    /**
     * Holds the current choice. The Builder sets it before display and each row tap overwrites it,
     * so confirm reports the last tap rather than the starting value.
     */
    var mIsOpen = false

    override fun getLayoutId(): Int {
        return layout
    }

    override fun initView(view: View) {
        setStyle(80)
        mDialogDeviceFunctionBinding = DialogDeviceFunctionBinding.bind(view)
        // An empty title keeps whatever text the layout defines.
        if (mTitle != "") mDialogDeviceFunctionBinding?.tvTitle?.text = mTitle
        mDialogDeviceFunctionBinding?.tvCancel?.setOnClickListener(this)
        mDialogDeviceFunctionBinding?.tvConfirm?.setOnClickListener(this)
        mDialogDeviceFunctionBinding?.rlOpen?.setOnClickListener {
            functionChoose(true)

        }
        mDialogDeviceFunctionBinding?.rlClose?.setOnClickListener {
            functionChoose(false)
        }
        // Draws the starting choice, so both icons match mIsOpen before any tap.
        functionChoose(mIsOpen)
    }

    override fun onClick(view: View?) {
        // Only confirm has a branch, so cancel (the only other view using this listener) skips
        // straight to dismiss.
        when (view?.id) {
            R.id.tvConfirm -> {
                if (mDialogClickListener != null) {
                    // The same string serves as the extra key and as the tag passed to
                    // onDialogItemClick, so the receiver reads a Boolean under
                    // "dialogDeviceFunction".
                    val intent = Intent().putExtra("dialogDeviceFunction", mIsOpen)
                    mDialogClickListener?.onDialogItemClick("dialogDeviceFunction", intent)
                }
            }
        }
        dismiss()
    }

    class Builder() {
        /**
         * The Builder makes one dialog up front, each setter changes that instance, and create
         * returns it, so repeated create calls give the same object.
         */
        var mDeviceFunctionDialog: DeviceFunctionDialog = DeviceFunctionDialog()
        fun setLayout(id: Int): Builder {
            mDeviceFunctionDialog.layout = id
            return this
        }

        fun setTitle(title: String): Builder {
            mDeviceFunctionDialog.mTitle = title
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            mDeviceFunctionDialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setChooseValue(isOpen: Boolean): Builder {
            mDeviceFunctionDialog.mIsOpen = isOpen
            return this
        }

        fun create(): DeviceFunctionDialog {
            return mDeviceFunctionDialog
        }
    }

    /**
     * 创建更新UI，open true
     * @param isOpen
     */
    fun functionChoose(isOpen: Boolean) {
        // Example: with mIsOpen true, tapping rlClose sets it to false, gives ivClose the selected
        // icon and gives ivOpen the unselected one.
        mIsOpen = isOpen
        if (isOpen) {
            mDialogDeviceFunctionBinding?.ivOpen?.setBackgroundResource(R.mipmap.icon_function_sel)
            mDialogDeviceFunctionBinding?.ivClose?.setBackgroundResource(R.mipmap.icon_function_sel_not)

        } else {
            mDialogDeviceFunctionBinding?.ivOpen?.setBackgroundResource(R.mipmap.icon_function_sel_not)
            mDialogDeviceFunctionBinding?.ivClose?.setBackgroundResource(R.mipmap.icon_function_sel)

        }
    }

}
