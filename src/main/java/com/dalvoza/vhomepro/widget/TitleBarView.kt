/*
 * Inflates a title-bar layout into this RelativeLayout and exposes setters for its title and an
 * optional option area on the bar. The option area starts hidden and becomes visible as soon as
 * either option setter is called. The back area finishes the hosting Activity.
 */
package com.dalvoza.vhomepro.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalvoza.vhomepro.R

class TitleBarView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(mContext, attrs, defStyle) {
    private var titleTv: TextView? = null
    private var rlBack: RelativeLayout? = null

    private var rlOption: RelativeLayout? = null
    private var tvOption: TextView? = null

    init {
        initData()
    }

    /**
     * Runs from init, so the child views are looked up once at construction. The back handler
     * requires the context passed in to be an Activity.
     */
    private fun initData() {
        val rl: View =
            inflate(mContext, R.layout.layout_title_bar, this)
        titleTv = rl.findViewById(R.id.tvTitle)
        rlBack = rl.findViewById(R.id.rlBack)
        rlOption = rl.findViewById(R.id.rlOption)
        tvOption = rl.findViewById(R.id.tvOption)
        rlOption?.visibility = View.GONE
        rlBack?.setOnClickListener {
            (mContext as Activity).finish()
        }
    }

    fun setTitleContent(str: CharSequence) {
        titleTv?.text = str
    }

    fun setOptionText(str: CharSequence) {
        rlOption?.visibility = View.VISIBLE
        tvOption?.text = str
    }

    fun setOptionListener(clickListener: OnClickListener) {
        rlOption?.visibility = View.VISIBLE
        rlOption?.setOnClickListener(clickListener)
    }
}
