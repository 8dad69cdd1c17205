/*
 * Shows a two-key scene switch panel on the device detail screen and keeps its key labels, colours
 * and indicator text in step with the device. The constructor binds the layout, then refreshData
 * registers this view for status pushes, loads default key beans, merges the saved button list
 * through setKeysName and replays stored properties. Later pushes arrive in OnDeviceStatuChange.
 * Both paths write the bound-device switch state into mExtras and repaint the key through
 * setExtraStatus. Tapping a key opens SceneSettingActivity in setting mode; otherwise it runs the
 * bound scene or toggles the bound device, using mExtras to pick the opposite state.
 */
package com.dalvoza.vhomepro.ui.component.device.view.scene

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.PropertyStatusInfo
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutSceneKeyBinding
import com.dalvoza.vhomepro.databinding.LayoutSceneSwitchTwoBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity
import com.dalvoza.vhomepro.ui.component.device.SceneSettingActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog
import com.dalvoza.vhomepro.widget.dialog.ScenePanelExecuteDialog

import java.io.Serializable

/**
 * Receives device status pushes (DevicesStatuChangeListener), setting-button clicks
 * (ClickCallback) and indicator dialog results (DialogOnClickListener). The host context must be a
 * DeviceDetailActivity, because settingMode casts it on the first call from init.
 */
class SceneSwitchTwoView(context: Context, deviceBean: DeviceBasicInfo) : BaseDeviceView(context),
    ClickCallback, BaseDialogFragment.DialogOnClickListener,DevicesStatuChangeListener {
    /**
     * True makes key taps open the scene settings screen instead of executing, and makes the title
     * bar back button leave setting mode instead of closing the screen.
     */
    private var mIsSetting = false
    private lateinit var mLayoutSceneSwitchTwoBinding:LayoutSceneSwitchTwoBinding
    /**
     * The view is inflated without a parent, so its layoutParams are read only after addView in
     * init, which gives it default params.
     */
    private var mContentView: View = inflate(context, R.layout.layout_scene_switch_two, null)

    //按键绑定设备的开关状态缓存
    var mExtras:ArrayList<Int> = arrayListOf(0, 0)

    //设备默认两按键，存储界面txt
    var mKeyBindings:ArrayList<LayoutSceneKeyBinding> = ArrayList()
    //设备按键任务数据
    var mButtonBeans:ArrayList<DeviceBasicInfo.ButtonListDTO> = ArrayList()

    /**
     * Order matters here: the binding and mDeviceBean must exist before refreshData reads them,
     * and settingMode(false) runs last to show the normal layout and hook up the back button.
     */
    init {
        addView(mContentView)
        mContentView.layoutParams.width = LayoutParams.MATCH_PARENT
        mContentView.layoutParams.height = LayoutParams.MATCH_PARENT
        mLayoutSceneSwitchTwoBinding = LayoutSceneSwitchTwoBinding.bind(mContentView)
        mDeviceBean = deviceBean
        refreshData()
        settingMode(mIsSetting)
    }


    /**
     * Only the setting tag from btnSetting is handled, and it enters setting mode; leaving setting
     * mode goes through the back handler set in settingMode.
     */
    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "\u8bbe\u7f6e" -> {
                settingMode(true)
            }
        }
    }

    /**
     * position comes straight from code 18 in a push or a stored property and indexes the
     * indications list.
     */
    override fun setIndication(position: Int) {
        mLayoutSceneSwitchTwoBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * refreshData passes networkStatus == 1 as showMask, so an online device hides the offline
     * overlay and an offline one shows it; the tip text is set either way.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask)
            mLayoutSceneSwitchTwoBinding.layoutOffline.rlOffline.visibility = View.GONE
        else
            mLayoutSceneSwitchTwoBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
        mLayoutSceneSwitchTwoBinding.layoutOffline.tvTip1.text = tip
    }

    /**
     * This panel has no countdown or single on/off state, so these base-view hooks are left empty.
     */
    override fun setCountDown(key: Int, time: Int) {
        //不处理倒计时
    }

    override fun showCountDownDialog(key: String) {
        //不处理倒计时
    }

    override fun setSwitchStatus(isOn: Boolean) {
        //不处理开关状态
    }

    /**
     * Sends the indicator mode chosen in DeviceIndicationDialog as control code 18, the same code
     * read back into the indicator text. A missing extra sends 0.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        when (tag) {
            "dialogIndication" -> {
                SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, "18",data.getIntExtra("dialogIndication",0))
            }
        }
    }

    /**
     * Walks every status entry of a push. Codes 18, 1 and 2 are applied and all other codes are
     * ignored. For example, {code "1", value "1.0"} yields "1", so mExtras[0] becomes 1 and key 1
     * is painted as on.
     */
    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        for (index in 0..(paylaod.payload.status.size-1)) {
            // The SDK value may arrive as "1.0" or 1.0, so it is parsed as a Double, truncated to
            // Int, and then turned back into text, only for the codes handled below.
            val value by lazy { paylaod.payload.status.get(index).value.toString().toDouble().toInt().toString() }
            when (paylaod.payload.status.get(index).code) {
                "18" -> {
                    setIndication(value.toInt())
                }
                "1" -> {
                    // Subtracting one maps code 1 or 2 to mExtras slot 0 or 1. The unchanged code
                    // goes to setExtraStatus, which subtracts one itself.
                    mExtras[paylaod.payload.status.get(index).code.toInt()-1] = value.toInt()
                    Log.e("DEVICE_EXTRA_BUTTONS",mExtras.toString())
                    setExtraStatus(paylaod.payload.status.get(index).code.toInt(),value.toInt())
                }
                "2" -> {
                    mExtras[paylaod.payload.status.get(index).code.toInt()-1] = value.toInt()
                    Log.e("DEVICE_EXTRA_BUTTONS",mExtras.toString())
                    setExtraStatus(paylaod.payload.status.get(index).code.toInt(),value.toInt())
                }
            }
        }
    }

    /**
     * key is the zero-based row of the tapped key, and opClickKey is that row's bean read at tap
     * time. Every tap first records the devEmploy event through MobclickAgent.
     */
    private fun keyClick(key: Int, opClickKey: DeviceBasicInfo.ButtonListDTO) {
        MobclickAgent.onEvent(context, "devEmploy")
        if (mIsSetting) {
            val intent = Intent(context, SceneSettingActivity::class.java)
            // Both beans travel as Serializable extras so SceneSettingActivity can edit this key's
            // binding for this device.
            intent.putExtra("sceneButtonBean", opClickKey as Serializable)
            intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
            context.startActivity(intent)
        } else {
            // Normal mode needs a BaseActivity for its fragment manager and toast.
            val activity = context as BaseActivity
            var mSceneId = ""
            var mExtraDeviceId = ""
            var mButtonId:Int = 0
            // Only the entry whose index equals key is read, so sceneId, switchDeviceId and
            // buttonId all come from that one row. Null ids stay as empty strings.
            if(mButtonBeans.size>0){
                for (index in 0..(mButtonBeans.size-1)) {
                    if (index == key) {
                        if(mButtonBeans[index].sceneId != null){
                            mSceneId = mButtonBeans[index].sceneId
                        }
                        if(mButtonBeans[index].switchDeviceId != null){
                            mExtraDeviceId = mButtonBeans[index].switchDeviceId
                        }
                        mButtonId = mButtonBeans[index].buttonId
                    }
                }
            }
            // The scene detail is fetched first. The execute dialog then gets this device's id
            // plus the button id, so the run is tied to this key. A null result shows nothing.
            if(!mSceneId.isBlank()){//存在场景ID，执行场景应用，忽略绑定的第三方设备
                SmartHomeSDK.getInstance().sceneManager.getSceneDetail(mSceneId,
                    object : ICallBack<SceneDetailBean> {
                        override fun onSuccess(data: SceneDetailBean?) {
                            if (data != null) {
                                ScenePanelExecuteDialog.build().setSceneDetail(data)
                                    .setExecuteId(mDeviceBean.deviceBasicInfo.deviceId,mButtonId.toString()).create()
                                    .show(
                                        activity.supportFragmentManager,
                                        "dialogSceneExecute"
                                    )
                            }
                        }

                        override fun onFail(errorResult: Exception?, message: String?) {
                            // A null message is shown as the text "null", since Kotlin's toString
                            // on a null reference returns that.
                            activity.showToast(message.toString())
                        }

                    })
            }else if(!mExtraDeviceId.isBlank()){//直接操作第三方绑定设备
                // The button id, not the row index, is passed on; sendExtraCmd uses it both as the
                // control code and to find the mExtras slot.
                sendExtraCmd(mButtonBeans[key].buttonId.toString())
            }else{
                // Neither a scene nor a device is bound to this key.
                ToastUtil.show(context,context.getString(R.string.str_key_unbind))
            }
        }
    }

    //根据按键绑定设备的开关状态刷新按键显示
    fun setExtraStatus(buttonId: Int, value: Int) {
        // buttonId is one-based, so button 2 repaints row 1. On value 1, a key with a bound device
        // name turns blue, and a key without one is left untouched. Any other value paints the
        // status pill grey, with text colour 8A8989 when no device name is set and the lighter
        // CCCCCC when one is.
        if(mKeyBindings.size>0){
            for (index in 0..(mKeyBindings.size-1)){
                if(buttonId-1==index){
                    if(value==1){
                        if(mButtonBeans[index].deviceName.isNullOrBlank()){
                            //未绑定设备 不刷新状态
                        }else{
                            mKeyBindings[index].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_color0095ff)
                            mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,R.color.color_0095FF))
                            mKeyBindings[index].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context,R.color.color_0095FF))
                        }
                    }else{
                        //显示内容是场景还是设备名
                        val hasOtherDeviceBind: Int =
                            if(mButtonBeans[index].deviceName.isNullOrBlank()){
                                R.color.color_8A8989
                            }else{
                                R.color.color_CCCCCC
                            }
                        mKeyBindings[index].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_cccccc)
                        mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,hasOtherDeviceBind))
                        mKeyBindings[index].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context,hasOtherDeviceBind))
                    }
                }
            }
        }
    }

    /**
     * Switches between the normal layout (setting button, indicator row, key info and the activity
     * title bar) and the setting layout (each key's setting area and the tip). Each call replaces
     * the activity's back handler.
     */
    private fun settingMode(mIsSetting: Boolean) {
        this.mIsSetting = mIsSetting
        // A host context other than DeviceDetailActivity makes this cast throw ClassCastException.
        val activity = context as DeviceDetailActivity
        mLayoutSceneSwitchTwoBinding.btnSetting.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        mLayoutSceneSwitchTwoBinding.layoutIndication.rlItem.visibility =
            if (mIsSetting) View.GONE else View.VISIBLE
        mLayoutSceneSwitchTwoBinding.sceneKey1.llKeyInfo.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        mLayoutSceneSwitchTwoBinding.sceneKey2.llKeyInfo.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        activity.mBinding.layoutTitleBar.tvOption.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        activity.mBinding.layoutTitleBar.rlOption.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        activity.mBinding.layoutTitleBar.tvTitle.visibility = if (mIsSetting) View.GONE else View.VISIBLE
        activity.mBinding.layoutTitleBar.rlBack.setOnClickListener {
            // Reads the field, not the parameter, so the handler uses the mode current when back
            // is pressed rather than the mode at registration.
            if (this.mIsSetting) {
                settingMode(false)
            } else {
                activity.finish()
            }
        }
        mLayoutSceneSwitchTwoBinding.sceneKey1.llSetting.visibility = if (mIsSetting) View.VISIBLE else View.GONE
        mLayoutSceneSwitchTwoBinding.sceneKey2.llSetting.visibility = if (mIsSetting) View.VISIBLE else View.GONE
        mLayoutSceneSwitchTwoBinding.tvSettingTip.visibility = if (mIsSetting) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds all key state from mDeviceBean. It registers for pushes, wires clicks, sets the
     * overlay, loads default beans, binds both key layouts, fills names and replays stored
     * properties. mKeyBindings is filled before setKeysName and setDeviceProperty because both
     * index it by row.
     */
    override fun refreshData() {
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId,this)
        mLayoutSceneSwitchTwoBinding.btnSetting.setClickCallback(this)
        // An empty listener makes the offline overlay take taps, so the keys beneath it cannot be
        // pressed.
        mLayoutSceneSwitchTwoBinding.layoutOffline.rlOffline.setOnClickListener { }
        mLayoutSceneSwitchTwoBinding.layoutIndication.rlItem.setOnClickListener {
            // The dialog reports the chosen mode back through onDialogItemClick.
            DeviceIndicationDialog.build().setClickCallback(this@SceneSwitchTwoView)
                .create().show(activity.supportFragmentManager, activity.mTag)
        }
        setDeviceStatus(mDeviceBean.deviceBasicInfo.networkStatus == 1, context.getString(R.string.str_offline))
        mButtonBeans.clear()
        // The defaults for this category and pid form the base rows that setKeysName overlays with
        // saved buttons, matching them by buttonId.
        mButtonBeans = DeviceUtil.getDefaultButtonBeans(mDeviceBean.deviceBasicInfo.categoryCode,mDeviceBean.deviceBasicInfo.pid)
        mKeyBindings.clear()
        mKeyBindings.add(mLayoutSceneSwitchTwoBinding.sceneKey1)
        mKeyBindings.add(mLayoutSceneSwitchTwoBinding.sceneKey2)
        for (mKeyBinding in mKeyBindings){
            // Names are limited to one ellipsized line of 125 dp.
            mKeyBinding.tvSceneDeviceName.maxWidth = ScreenUtils.dip2px(context,125f)
            mKeyBinding.tvSceneDeviceName.ellipsize = TextUtils.TruncateAt.END
            mKeyBinding.tvSceneDeviceName.maxLines = 1
            mKeyBinding.tvSceneName.maxWidth = ScreenUtils.dip2px(context,125f)
            mKeyBinding.tvSceneName.ellipsize = TextUtils.TruncateAt.END
            mKeyBinding.tvSceneName.maxLines = 1
        }
        for(index in 0..(mKeyBindings.size-1)){
            // index is captured per row, but mButtonBeans[index] is read at tap time, so beans
            // swapped in by setKeysName are used.
            mKeyBindings[index].rlSceneKey.setOnClickListener {
                keyClick(index, mButtonBeans[index])
            }
        }
        setKeysName()
        //刷新设备属性
        if(mDeviceBean.devicesPropertyStatus?.propertyStatusInfo!=null){
            // Stored properties go through the same handling as live pushes, so the panel starts
            // with the last known indicator and switch states.
            for (index in 0..(mDeviceBean.devicesPropertyStatus.propertyStatusInfo.size-1)) {
                setDeviceProperty(mDeviceBean.devicesPropertyStatus.propertyStatusInfo.get(index))
            }
        }
    }

    private fun setDeviceProperty(propertyStatusInfo: PropertyStatusInfo) {
        // Identifier 17 is skipped before the cast. Every other value is cast to Double and
        // truncated, so 1.0 becomes 1.
        if(propertyStatusInfo.identifier == "17"){//不处理属性17
        } else{
            val propertyValue = (propertyStatusInfo.value as Double).toInt()
            when (propertyStatusInfo.identifier) {
                //指示灯状态
                "18" -> setIndication(propertyValue)
                //按键绑定设备的开关状态
                "1" -> {
                    mExtras[propertyStatusInfo.identifier.toInt()-1] = propertyValue
                    Log.e("INIT_EXTRA_BUTTONS",mExtras.toString())
                    setExtraStatus(propertyStatusInfo.identifier.toInt(),propertyValue)
                }
                "2" -> {
                    mExtras[propertyStatusInfo.identifier.toInt()-1] = propertyValue
                    Log.e("INIT_EXTRA_BUTTONS",mExtras.toString())
                    setExtraStatus(propertyStatusInfo.identifier.toInt(),propertyValue)
                }
            }
        }
    }

    /**
     * Matches rows by buttonId, not by position. A saved button replaces the default bean in the
     * row with the same id, and shows the device-name row only when switchDeviceId is set. For
     * example, a saved button whose id matches row 1 and that has a switchDeviceId fills row 1
     * with both names in grey CCCCCC.
     */
    private fun setKeysName() {//根据设备按键列表刷新按键名称，已不存在的按键重置为未设置
        if(mDeviceBean.buttonList != null){
            for (newHomePageAllSceneBean in mDeviceBean.buttonList){
                if(mButtonBeans.size>0){
                    for (index in 0..(mButtonBeans.size-1)) {
                        if(mButtonBeans.get(index).buttonId == newHomePageAllSceneBean.buttonId){
                            mButtonBeans[index] = newHomePageAllSceneBean
                            var mSceneName:String = mButtonBeans[index].buttonName
                            if(!mButtonBeans[index].switchDeviceId.isNullOrBlank()){
                                mKeyBindings[index].tvSceneDeviceName.text = mButtonBeans[index].deviceName
                                mKeyBindings[index].llSceneDeviceName.visibility = View.VISIBLE
                                mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,R.color.color_CCCCCC))
                                mKeyBindings[index].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context,R.color.color_CCCCCC))
                            }else{
                                mKeyBindings[index].llSceneDeviceName.visibility = View.GONE
                                mKeyBindings[index].tvSceneDeviceName.text = ""
                                mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,R.color.color_8A8989))
                            }
                            mKeyBindings[index].tvSceneName.text = mSceneName
                        }
                    }
                }
            }
            // Rows whose buttonId has no saved counterpart lose their sceneId and show the unset
            // label. Their switchDeviceId is kept, unlike in the null-list branch below.
            if(mButtonBeans.size>0){
                for (index in 0..(mButtonBeans.size-1)) {
                    var exist = false
                    for (newHomePageAllSceneBean in mDeviceBean.buttonList){
                        if(mButtonBeans.get(index).buttonId == newHomePageAllSceneBean.buttonId){
                            exist = true
                        }
                    }
                    if(!exist){
                        mButtonBeans[index].sceneId = ""
                        mButtonBeans[index].buttonName = context.getString(R.string.str_unsetting)
                        mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,R.color.color_8A8989))
                        mKeyBindings[index].llSceneDeviceName.visibility = View.GONE
                        mKeyBindings[index].tvSceneName.text = mButtonBeans[index].buttonName
                    }
                }
            }
        }else{
            // With no saved list at all, every row loses both sceneId and switchDeviceId, so
            // keyClick finds nothing bound and shows the unbound toast.
            if(mButtonBeans.size>0){
                for (index in 0..(mButtonBeans.size-1)) {
                    mButtonBeans[index].sceneId = ""
                    mKeyBindings[index].tvSceneName.setTextColor(ContextCompat.getColor(context,R.color.color_8A8989))
                    mButtonBeans[index].buttonName =context.getString(R.string.str_unsetting)
                    mButtonBeans[index].switchDeviceId = ""
                    mKeyBindings[index].tvSceneName.text = mButtonBeans[index].buttonName
                    mKeyBindings[index].llSceneDeviceName.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Toggles the bound device by sending the opposite of its cached state under buttonId as the
     * control code: a cached 1 sends 0, and anything else sends 1. For example, button "2" with
     * mExtras[1] = 1 sends code 2 with value 0. mExtras changes only when the device reports back.
     */
    private fun sendExtraCmd(buttonId: String) {
        var mOpenSwitch = false
        if(mExtras.get(buttonId.toInt()-1) == 1){
            mOpenSwitch = true
        }else{
            mOpenSwitch = false
        }
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,buttonId,if(mOpenSwitch)0 else 1)
    }
}
