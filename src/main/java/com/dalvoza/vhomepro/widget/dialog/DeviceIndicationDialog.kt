/*
 * Offers three indicator options in a dialog and passes the picked index to a listener. The
 * Builder sets the layout and listener on a single instance. initView binds the views and makes
 * this class the click handler for cancel and the three options. onClick maps tvIndication0,
 * tvIndication1 and tvIndication2 to the Int values 0, 1 and 2 under the key "dialogIndication".
 * Every click, including cancel, ends in dismiss.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.View

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.DialogDeviceIndicationBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

/**
 * @desc:    设备指示灯
 */
class DeviceIndicationDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {

        fun build(): Builder {
            return Builder()
        }
    }

    var mLayout = R.layout.dialog_device_indication
    private lateinit var mDialogDeviceIndicationBinding: DialogDeviceIndicationBinding
    var mDialogClickListener: DialogOnClickListener? = null

    override fun getLayoutId(): Int {
        return mLayout
    }

    override fun initView(view: View) {
        setStyle(80)
        mDialogDeviceIndicationBinding = DialogDeviceIndicationBinding.bind(view)
        // All four views share this onClick, which tells them apart by view id.
        mDialogDeviceIndicationBinding?.tvCancel?.setOnClickListener(this)
        mDialogDeviceIndicationBinding?.tvIndication0?.setOnClickListener(this)
        mDialogDeviceIndicationBinding?.tvIndication1?.setOnClickListener(this)
        mDialogDeviceIndicationBinding?.tvIndication2?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Cancel matches no branch, so it only closes the dialog.
        when (view?.id) {
            R.id.tvIndication0 -> {
                // If no listener was set, picking an option still closes the dialog but reports
                // nothing.
                if (mDialogClickListener != null) {
                    val intent = Intent().putExtra("dialogIndication", 0)
                    mDialogClickListener?.onDialogItemClick("dialogIndication", intent)
                }
            }
            R.id.tvIndication1 -> {
                if (mDialogClickListener != null) {
                    val intent = Intent().putExtra("dialogIndication", 1)
                    mDialogClickListener?.onDialogItemClick("dialogIndication", intent)
                }

            }
            R.id.tvIndication2 -> {
                if (mDialogClickListener != null) {
                    val intent = Intent().putExtra("dialogIndication", 2)
                    mDialogClickListener?.onDialogItemClick("dialogIndication", intent)
                }
            }
        }
        // Runs after whichever branch matched, so the dialog never stays open after a click.
        dismiss()
    }

    class Builder() {
        /**
         * The Builder holds one instance, and create returns that same object each time.
         */
        var bottomOptionDialog: DeviceIndicationDialog = DeviceIndicationDialog()
        fun setLayout(id: Int): Builder {
            bottomOptionDialog.mLayout = id
            return this
        }


        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            bottomOptionDialog.mDialogClickListener = dialogOnClickListener
            return this
        }


        fun create(): DeviceIndicationDialog {
            return bottomOptionDialog
        }
    }
}
