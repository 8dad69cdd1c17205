/*
 * An on/off option button built from two stacked images and a name label, configured from XML
 * attributes. Only one image is visible at a time: init starts in the off look, and setChecked
 * swaps the images and recolours the label. Either image forwards a click to the registered
 * ClickCallback with the tag and the requested opposite state; the button does not switch itself.
 */
package com.dalvoza.vhomepro.ui.component.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutDeviceOptionButtonBinding
import com.dalvoza.vhomepro.interf.ClickCallback

class DeviceOptionButton(context:Context,attributeSet: AttributeSet): RelativeLayout(context,attributeSet) {
    private var mContentView =View.inflate(context, R.layout.layout_device_option_button, null);
    private var mLayoutDeviceOptionButtonBinding: LayoutDeviceOptionButtonBinding
    private var mClickCallback: ClickCallback? = null
    private var mTag:String
    private var mIsOn:Boolean = false
    init {
        mLayoutDeviceOptionButtonBinding = LayoutDeviceOptionButtonBinding.bind(mContentView);
        addView(mContentView)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.DeviceOptionButton)
        // Indices address the DeviceOptionButton styleable array in its attribute order; a missing
        // drawable falls back to bg_transparent.
        val onSrc = ta.getResourceId(1, R.drawable.bg_transparent)
        val offSrc = ta.getResourceId(0, R.drawable.bg_transparent)
        mLayoutDeviceOptionButtonBinding.ivOn.setBackgroundResource(onSrc)
        mLayoutDeviceOptionButtonBinding.ivOff.setBackgroundResource(offSrc)
        // The same tag string is both the label text and the key sent to the callback. An absent
        // attribute becomes the text "null".
        mTag = ta.getString(2).toString()
        mLayoutDeviceOptionButtonBinding.tvOptionName.text = mTag
        ta.recycle()

        // Both listeners send the same values, so whichever image is visible behaves the same.
        // Example: after setChecked(true), a tap sends (mTag, false).
        mLayoutDeviceOptionButtonBinding.ivOff.setOnClickListener(OnClickListener {
            mClickCallback?.click(mTag,!mIsOn)
        })
        mLayoutDeviceOptionButtonBinding.ivOn.setOnClickListener(OnClickListener {
            mClickCallback?.click(mTag,!mIsOn)
        })
        // ivOff stays visible and ivOn is hidden, so the button starts in the off look, matching
        // mIsOn = false.
        mLayoutDeviceOptionButtonBinding.ivOn.visibility = GONE;
    }
    fun setChecked(check:Boolean){
        mIsOn = check
        if (check){
            mLayoutDeviceOptionButtonBinding.ivOff.visibility = GONE
            mLayoutDeviceOptionButtonBinding.ivOn.visibility = VISIBLE
            mLayoutDeviceOptionButtonBinding.tvOptionName.setTextColor(ContextCompat.getColor(context,R.color.color_0095FF))
        }else{
            mLayoutDeviceOptionButtonBinding.ivOff.visibility = VISIBLE
            mLayoutDeviceOptionButtonBinding.ivOn.visibility = GONE
            mLayoutDeviceOptionButtonBinding.tvOptionName.setTextColor(ContextCompat.getColor(context,R.color.color_AAADB2))
        }
    }
    fun setClickCallback(clickCallback:ClickCallback){
        mClickCallback = clickCallback;
    }
}
