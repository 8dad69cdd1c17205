/*
 * A single switch key for a device panel whose label is a button name taken from the device's
 * button list. The owner must call setDeviceInfo before setKeyName or the rename flow, since both
 * read the lateinit device bean. A tap reports the button id and the requested opposite state
 * through ClickCallback, and the look changes only through setChecked. A long press opens an edit
 * dialog with this view as its listener, and onDialogItemClick sends the new name to the SDK and
 * shows it only once the call succeeds.
 */
package com.dalvoza.vhomepro.ui.component.device.view.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.umeng.analytics.MobclickAgent
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseSuccessBean
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutSwitchSingleBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.widget.dialog.EditDialog

class SwitchKeyView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context,attributeSet),
    BaseDialogFragment.DialogOnClickListener {
    var mContentView: View
    var mLayoutSwitchSingleBinding: LayoutSwitchSingleBinding
    private var mClickCallback:ClickCallback? = null;
    var mIsMini:Boolean = false;
    lateinit var mDeviceBean: DeviceBasicInfo;
    val activity:BaseActivity
    private val mTag = "SWITCH_KEY_VIEW_LONG_CLICK";
    var mIsOn = false;
    init {
        // The context must be a BaseActivity or this cast throws; its supportFragmentManager is
        // needed to show the rename dialog.
        activity = context as BaseActivity;
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SwitchKeyView)
        // mIsMini is read before inflating because it picks between two layouts. Both are bound
        // with LayoutSwitchSingleBinding, so each must contain the views that binding expects.
        mIsMini = ta.getBoolean(0,false)
        mContentView = View.inflate(context, if(mIsMini ) R.layout.layout_switch_single_mini else R.layout.layout_switch_single,null)
        mLayoutSwitchSingleBinding = LayoutSwitchSingleBinding.bind(mContentView);
        // addView gives the inflated view layout params, which the next two lines then set to fill
        // this view.
        addView(mContentView)
        mContentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mContentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Records an analytics event, then opens an edit dialog limited to 10 characters and
        // prefilled with the current label. Returning true consumes the long press, so no click
        // follows it.
        mLayoutSwitchSingleBinding.tvSwitch.setOnLongClickListener {
            MobclickAgent.onEvent(context,"modifyBtn")
            EditDialog.build().setClickCallback(this@SwitchKeyView)
                .setTitle(context.getString(R.string.str_edit_name)).setMaxSize(10)
                .setEditContent(mLayoutSwitchSingleBinding.tvSwitch.text.toString())
                .create()
                .show(activity.supportFragmentManager,mTag);
            true
        }
        mLayoutSwitchSingleBinding.tvSwitch.setOnClickListener(OnClickListener {
            // Sends the button id, not the list index, as the tag. mButtonId is 0 until
            // setKeyName runs.
            mClickCallback?.click(mButtonId.toString(),!mIsOn)
        });
        ta.recycle();
    }
    private var mKeyName = ""
    private var mButtonId = 0;
    /**
     * Only changes mIsOn and the look; mIsMini picks the mini or the full-size background pair.
     */
    fun setChecked(checked:Boolean){
        mIsOn = checked;
        if (checked){
            mLayoutSwitchSingleBinding.tvSwitch.setTextColor(ContextCompat.getColor(context,R.color.color_82BAF3))
            if (mIsMini){
                mLayoutSwitchSingleBinding.tvSwitch.setBackgroundResource(R.drawable.bg_cb_switch_open_mini)
            }else{
                mLayoutSwitchSingleBinding.tvSwitch.setBackgroundResource(R.drawable.bg_cb_switch_open)
            }
        }else{
            mLayoutSwitchSingleBinding.tvSwitch.setTextColor(ContextCompat.getColor(context,R.color.color_AAADB2))
            if (mIsMini){
                mLayoutSwitchSingleBinding.tvSwitch.setBackgroundResource(R.drawable.bg_cb_switch_close_mini)
            }else{
                mLayoutSwitchSingleBinding.tvSwitch.setBackgroundResource(R.drawable.bg_cb_switch_close)
            }
        }
    }
    /**
     * keyPosition is a list index and must be inside buttonList's bounds. mButtonId then holds
     * that button's buttonId.
     */
    fun setKeyName(keyPosition:Int){
        if (mDeviceBean.buttonList!=null){
            mButtonId = mDeviceBean.buttonList.get(keyPosition).buttonId;
            mKeyName = mDeviceBean.buttonList.get(keyPosition).buttonName;
            mLayoutSwitchSingleBinding.tvSwitch.setText(mKeyName)
        }
    }
    /**
     * Any nonzero value shows the countdown row. The suffix label follows mIsOn at call time, so
     * calling setChecked first keeps the label in step with the new state.
     */
    fun setCountdown(lastTime:Int){
        if (lastTime!=0){
            mLayoutSwitchSingleBinding.llCountdown.visibility = VISIBLE
        }else{
            mLayoutSwitchSingleBinding.llCountdown.visibility = GONE
        }
        if (mIsOn){
            mLayoutSwitchSingleBinding.tvDesc.text= "后关闭"
        }else{
            mLayoutSwitchSingleBinding.tvDesc.text= "后打开"
        }
        mLayoutSwitchSingleBinding.tvCountdown.text = getLastTime(lastTime)
    }

    /**
     * Turns seconds into zero-padded hours and minutes and drops the leftover seconds. Example:
     * 3725 gives hour 1 and minute 2, so "01:02", and 59 gives "00:00". Hours of 100 or more print
     * with three digits.
     */
    private fun getLastTime(lastTime: Int): String {
        //时
        val hour :Int= lastTime/3600;
        //分
        val minute:Int = (lastTime%3600)/60;
        var time = ""
        if (hour<10){
            time+= "0"
        }
        time+=hour
        time+=":"
        if (minute<10){
            time+= "0"
        }
        time+=minute
        return time;
    }

    fun setClickCallback(clickCallback:ClickCallback){
        mClickCallback = clickCallback;
    }

    /**
     * Only the "dialogEdit" tag is handled, and the new name is read from the extra with the same
     * key. The rename is sent with mButtonId and the device id. The label is updated only in
     * onSuccess; a failure is only logged, and the old name stays. Nothing is sent when the device
     * has no button list.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        when(tag){
            "dialogEdit"->{
                val name = data.getStringExtra("dialogEdit");
                if (mDeviceBean.buttonList!=null){
                    SmartHomeSDK.getInstance().deviceManger.modifyKeyName(mButtonId,name, mDeviceBean.deviceBasicInfo.deviceId,object :
                        ICallBack<BaseSuccessBean> {
                        override fun onSuccess(bean: BaseSuccessBean) {
                            mLayoutSwitchSingleBinding.tvSwitch.text = name;
                        }

                        override fun onFail(code: Exception, msg: String) {
                            Lg.e("MODIFY_KEY_NAME",msg);
                        }
                    })
                }

            }
        }
    }

    /**
     * Must run before setKeyName and before any rename, since both read mDeviceBean.
     */
    fun setDeviceInfo(deviceBean:DeviceBasicInfo){
        mDeviceBean = deviceBean;
    }

}
