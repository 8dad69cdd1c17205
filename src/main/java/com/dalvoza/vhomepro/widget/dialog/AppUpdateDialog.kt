/*
 * Centered dialog that shows an update message and asks the host to start a download. Builder
 * setters store the message, URL, OTA data and callback on a single dialog instance before it is
 * shown. onViewCreated then fills in the text and wires the download button, while initView wires
 * the close icon.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.dalvoza.smarthomelib.beans.OTABean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment

class AppUpdateDialog : BaseDialogFragment() {
    var mDialogClickListener: DialogOnClickListener? = null
    var mMessage:String = ""
    var mDownloadUrl:String = ""
    var mOTABean:OTABean = OTABean()


    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    override fun initView(view: View) {
        setStyle(Gravity.CENTER)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollInfo = view.findViewById<ScrollView>(R.id.scrollInfo)
        val tvDescription = view.findViewById<TextView>(R.id.tvContent)
        val scrollBg = view.findViewById<View>(R.id.scrollBg)
        tvDescription.text = mMessage

        // lineCount is only known after the TextView has been laid out, so the check is posted to
        // run after layout. More than five lines enables the scroll bar and shows the scrollBg
        // view; otherwise scrollBg is hidden.
        tvDescription.post(Runnable {
            scrollInfo.setVerticalScrollBarEnabled(tvDescription.lineCount > 5)

            if (tvDescription.lineCount > 5){
                scrollBg.visibility = View.VISIBLE
            }else{
                scrollBg.visibility = View.GONE
            }
        })

        val tvUpdate = view.findViewById<TextView>(R.id.tvDownload)
        tvUpdate.setOnClickListener {
            // With an empty URL the click does nothing and the dialog stays open. Otherwise the
            // callback gets the tag "dialogOtaDownload" with an empty Intent and the dialog
            // closes.
            if (mDownloadUrl.length>0){
                mDialogClickListener?.onDialogItemClick("dialogOtaDownload",
                    Intent())
                dismiss()
            }
        }

    }

    override fun getLayoutId() = R.layout.dialog_app_update

    class Builder{
        /**
         * Each Builder holds one dialog, and create returns that same instance.
         */
        var dialog:AppUpdateDialog = AppUpdateDialog()

        fun setMessage(message:String):Builder{
            dialog.mMessage = message
            return this
        }

        fun setDownloadUrl(url:String):Builder{
            dialog.mDownloadUrl = url
            return this
        }

        fun setOTAInfo(otaBean:OTABean):Builder{
            dialog.mOTABean = otaBean
            return this
        }

        fun setClickCallback(dialogOnClickListener: DialogOnClickListener): Builder {
            dialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun create(): AppUpdateDialog {
            return dialog
        }
    }
}
