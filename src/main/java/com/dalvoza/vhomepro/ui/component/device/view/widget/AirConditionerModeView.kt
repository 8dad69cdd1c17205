/*
 * A mode button for an air conditioner panel that reads its two backgrounds, its image size and
 * its tag from XML attributes. setChecked swaps between those backgrounds and shows or hides an
 * indicator. A click does not change the look: it passes the tag and the opposite of the current
 * state to the registered ClickCallback, so the look changes only when the owner calls setChecked.
 */
package com.dalvoza.vhomepro.ui.component.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutAirConditionerButtonBinding
import com.dalvoza.vhomepro.interf.ClickCallback

class AirConditionerModeView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private var mContentView =View.inflate(context, R.layout.layout_air_conditioner_button, null)
    private var mLayoutAirConditionerButtonBinding: LayoutAirConditionerButtonBinding
    private var mClickCallback:ClickCallback? = null
    private var mIsOn = false
    private var selected = R.drawable.bg_transparent
    private var unselected = R.drawable.bg_transparent
    var mTag:String
    init {
        mLayoutAirConditionerButtonBinding = LayoutAirConditionerButtonBinding.bind(mContentView)
        addView(mContentView)
        // Values are read by index into the AirModeButton styleable array, so these indices follow
        // that array's attribute order.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.AirModeButton)
        selected = ta.getResourceId(4, R.drawable.bg_transparent)
        unselected = ta.getResourceId(3, R.drawable.bg_transparent)
        // A missing size attribute yields 0, which gives the image a size of zero pixels.
        val width = ta.getDimension(1, 0f)
        val height = ta.getDimension(0, 0f)
        mLayoutAirConditionerButtonBinding.ivWorkMode.layoutParams.width = width.toInt()
        mLayoutAirConditionerButtonBinding.ivWorkMode.layoutParams.height = height.toInt()
        mLayoutAirConditionerButtonBinding.ivWorkMode.setBackgroundResource(unselected)
        mLayoutAirConditionerButtonBinding.indicator.visibility = GONE
        // If the attribute is absent, getString returns null and toString turns it into the text
        // "null".
        mTag = ta.getString(2).toString()
        ta.recycle()
        // The callback is looked up when the click happens, so a callback set later still receives
        // clicks, and with none set a click does nothing. Example: while unchecked, a click sends
        // (mTag, true).
        mLayoutAirConditionerButtonBinding.rlItem.setOnClickListener(OnClickListener {
            mClickCallback?.click(mTag, !mIsOn);
        });
    }
    fun setChecked(check:Boolean){
        mIsOn = check;
        if (check){
            mLayoutAirConditionerButtonBinding.ivWorkMode.background = ContextCompat.getDrawable(context, selected)
            mLayoutAirConditionerButtonBinding.indicator.visibility = VISIBLE
        }else{
            mLayoutAirConditionerButtonBinding.ivWorkMode.background = ContextCompat.getDrawable(context, unselected)
            mLayoutAirConditionerButtonBinding.indicator.visibility = GONE
        }
    }
    fun setClickCallback(clickCallback:ClickCallback){
        mClickCallback = clickCallback;
    }
}
