/*
 * Base for dialog fragments. onCreateView sets the dialog window to be untitled, cancelable and
 * transparent, and keeps its layout attributes. It then inflates the subclass layout and passes it
 * to initView. setStyle edits the kept attributes for bottom or centered placement.
 */
package com.dalvoza.vhomepro.ui.base

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog

abstract class BaseDialogFragment: DialogFragment() {

    companion object{
        /**
         * Returns a new builder for another dialog type on each call.
         */
        fun build(): DeviceIndicationDialog.Builder {
            return DeviceIndicationDialog.Builder()
        }
    }

    var mWindowParams: WindowManager.LayoutParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // request a window without the title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // making the dialog cancelable
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        // setStyle works on this reference; before onCreateView runs it is null, so setStyle
        // changes nothing.
        mWindowParams = dialog?.window?.attributes

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Color 0 is fully transparent, so the window shows only the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(getLayoutId(), container, false)

        initView(view)

        return view
    }

    /**
     * Set the basic style of Dialog
     * 设置 Dialog 窗体位置，居中显示/显示在底部
     * @param gravity 显示位置
     */
    fun setStyle(gravity: Int) {
        // Gravity values other than BOTTOM and CENTER leave the attributes unchanged.
        when (gravity) {
            Gravity.BOTTOM -> {
                mWindowParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                mWindowParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mWindowParams?.gravity = Gravity.BOTTOM
            }

            Gravity.CENTER -> {
                mWindowParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mWindowParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mWindowParams?.gravity = Gravity.CENTER
            }
        }


    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)


    /**
     * 点击Item 回调
     */
    interface DialogOnClickListener {
        /**
         * 弹窗Item点击回调事件
         *
         * @param tag  表示弹窗视图的tag
         * @param data 点击后传递的额外数据
         */
        fun onDialogItemClick(tag: String, data: Intent)
    }
}
