/*
 * Shows a vpad device panel: the constructor inflates layout_vpad into this view, stretches it to
 * fill the parent and sets the offline mask from the device's network status. The switch,
 * countdown, indication, click, status-change and dialog callbacks are all empty, so
 * setDeviceStatus is the only member that changes what is shown.
 */
package com.dalvoza.vhomepro.ui.component.device.view.vpad

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutVpadBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView

class VpadView(context: Context,deviceBean:DeviceBasicInfo):BaseDeviceView(context), ClickCallback,
     DevicesStatuChangeListener, BaseDialogFragment.DialogOnClickListener {
    /**
     * Inflated with no parent, so the view has no layout params until addView in init supplies
     * them.
     */
    private var mContentView: View = View.inflate(context, R.layout.layout_vpad,null);
    private var mLayoutVpadBinding: LayoutVpadBinding
    override fun setSwitchStatus(isOn: Boolean) {

    }

    override fun click(tag: String, checked: Boolean) {

    }

    override fun OnDeviceStatuChange(mqBean_rv: MqBean_rv?) {
    }

    override fun setCountDown(
        ch: Int,
        second: Int
    ) {

    }

    override fun setIndication(value: Int) {
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
    }

    init {
        // addView must run before the next two lines, because it is what gives the inflated view
        // non-null layout params to edit.
        addView(mContentView)
        mContentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mContentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The binding is created here, before setDeviceStatus below reads it; swapping these steps
        // would touch an uninitialized property.
        mLayoutVpadBinding = LayoutVpadBinding.bind(mContentView)
        // network status 2 shows the offline mask
        setDeviceStatus(deviceBean.deviceBasicInfo.networkStatus == 2,
            context.getString(R.string.str_offline));
    }
    /**
     * Also called from init. tip replaces the offline layout's first tip text whether or not the
     * mask is shown.
     */
    override fun setDeviceStatus(
        showMask: Boolean,
        tip: String
    ) {
        mLayoutVpadBinding.layoutOffline.tvTip1.setText(tip);
        mLayoutVpadBinding.layoutOffline.rlOffline.visibility = if(showMask) VISIBLE else GONE
    }

    override fun showCountDownDialog(key: String) {

    }

    override fun refreshData() {
    }

}
