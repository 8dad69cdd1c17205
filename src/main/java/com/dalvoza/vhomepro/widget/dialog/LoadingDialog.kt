package com.dalvoza.vhomepro.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalvoza.vhomepro.R

/**
 * Spinner box with an optional message, built on first show and reused; showing again only
 * updates the message.
 */
class LoadingDialog {
    private var dialog: Dialog? = null
    private var owner: FragmentActivity? = null
    private var messageView: TextView? = null
    private var msg: String? = null
    private var darkAround = false
    private var fixedSize = false
    private var withMsg = false
    private var cancelable = false

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun darkAroundWhenShow(dark: Boolean) = apply { darkAround = dark }

    /** Gives the box a fixed square size instead of wrapping its content. */
    fun resize() = apply { fixedSize = true }

    fun withMsg(show: Boolean) = apply { withMsg = show }

    fun cancelableOnTouchOutside(cancel: Boolean) = apply { cancelable = cancel }

    fun message(message: String?) {
        msg = message
        messageView?.text = message
    }

    fun showInActivity(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (dialog == null || owner !== activity) {
            dialog?.dismiss()
            dialog = create(activity)
            owner = activity
        }
        if (dialog?.isShowing != true) dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun create(activity: FragmentActivity): Dialog {
        val density = activity.resources.displayMetrics.density
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(activity))
        }
        messageView = TextView(activity).apply {
            setTextColor(Color.WHITE)
            text = msg ?: activity.getString(R.string.common_loading)
            setPadding(0, (10 * density).toInt(), 0, 0)
            visibility = if (withMsg) View.VISIBLE else View.GONE
        }
        box.addView(messageView)
        return Dialog(activity).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setContentView(box)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (darkAround) addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                else clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (fixedSize) {
                    val side = (120 * density).toInt()
                    setLayout(side, side)
                }
            }
        }
    }
}
