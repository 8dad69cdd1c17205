/*
 * Renders a single-key scene switch panel for one device and keeps it in step with device reports.
 * Construction binds the layout and calls refreshData, which registers this view for the device's
 * status pushes, picks the key whose buttonId is 1 into mButtonBean, and applies the stored
 * property values. Pressing the key runs the bound scene through a dialog, or else toggles the
 * extra-control state. Key-light and extra-control changes are only sent as commands. The labels
 * are repainted when the device reports back through OnDeviceStatuChange.
 */
package com.dalvoza.vhomepro.ui.component.device.view.scene

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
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
import com.dalvoza.vhomepro.databinding.LayoutSceneSwitchOneBinding
import com.dalvoza.vhomepro.interf.ClickCallback
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity
import com.dalvoza.vhomepro.ui.component.device.SceneSettingActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.widget.dialog.DeviceIndicationDialog
import com.dalvoza.vhomepro.widget.dialog.ScenePanelExecuteDialog
import java.io.Serializable

class SceneSwitchOneView(context: Context, deviceBean: DeviceBasicInfo) : BaseDeviceView(context), ClickCallback, DevicesStatuChangeListener, BaseDialogFragment.DialogOnClickListener {
    /**
     * Added to this view in init; addView gives it default layout params, which are then widened
     * to fill the parent.
     */
    private var mContentView = View.inflate(context, R.layout.layout_scene_switch_one, null)
    private lateinit var mLayoutSceneSwitchOneBinding: LayoutSceneSwitchOneBinding
    /**
     * True while the panel is in key-setting mode; the title-bar back click reads it to leave
     * setting mode instead of closing the screen.
     */
    private var mIsSetting = false
    /**
     * The key bound to this panel, chosen by setKeysName; keyClick, sendExtraCmd and the settings
     * intent all read it.
     */
    var mButtonBean = DeviceBasicInfo.ButtonListDTO()
    /**
     * Last reported value of property "1", read by setExtraStatus for colouring and inverted by
     * sendExtraCmd.
     */
    private var mExtraStatus = 0

    init {
        addView(mContentView)
        mContentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mContentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mLayoutSceneSwitchOneBinding= LayoutSceneSwitchOneBinding.bind(mContentView)
        // Must be assigned before refreshData, which reads the device id, network status, button
        // list and properties from it.
        mDeviceBean=deviceBean
        refreshData()
    }
    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        // Identifier "17" is skipped, and the value cast runs only for other identifiers; those
        // are expected to hold a Double.
        if (devicePropertyBean.identifier!="17"){
            var value = (devicePropertyBean.value as Double)
            when(devicePropertyBean.identifier){
               "18"->setIndication(value.toInt())
               "1"->{
                   mExtraStatus=value.toInt()
                   setExtraStatus()
               }
            }
        }
    }
    /**
     * Highlights the key only when an extra-control device is bound, the reported state is 1 and
     * the name differs from the literal placeholder. Otherwise it greys it, darker when the bound
     * device has no name.
     */
    fun setExtraStatus(){
        if(mButtonBean.switchDeviceId !=null){
            if(mExtraStatus==1 && mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.text.toString()!="未设置"){
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_color0095ff)
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
            }else{
                var color = if(mButtonBean.deviceName.isNullOrBlank()){
                    R.color.color_8A8989
                } else{
                    R.color.color_CCCCCC
                }
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_cccccc)
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setTextColor(ContextCompat.getColor(context, color))
                mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, color))
            }
        }

    }
    override fun setCountDown(key: Int, time: Int) {
    }

    override fun setSwitchStatus(isOn: Boolean) {
    }

    override fun setIndication(position: Int) {
        mLayoutSceneSwitchOneBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * Passing true hides the offline overlay and false shows it; refreshData passes true when
     * networkStatus is 1.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask) {
            mLayoutSceneSwitchOneBinding.layoutOffline.rlOffline.visibility = View.GONE
        } else {
            mLayoutSceneSwitchOneBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
        }
        mLayoutSceneSwitchOneBinding.layoutOffline.tvTip1.text = tip
    }

    /**
     * Scans the button list for buttonId 1; if several match, the last one wins. If none match,
     * mButtonBean stays the fresh object refreshData created. In both cases buttonId is forced to
     * 1 at the end.
     */
    private fun setKeysName() {
        if(mDeviceBean?.buttonList!=null){
            for (buttonsInfo in mDeviceBean?.buttonList!!) {
                if(buttonsInfo.buttonId==1){
                    mButtonBean=buttonsInfo
                    var keyName = buttonsInfo.buttonName
                    // A bound extra-control device shows its name row; without one the row is
                    // hidden and its text cleared, so no stale name stays visible.
                    if(mButtonBean.switchDeviceId !=null){
                        mLayoutSceneSwitchOneBinding.sceneKey.llSceneDeviceName.visibility=View.VISIBLE
                        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.setText(mButtonBean.deviceName)
                        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
                        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC))

                    }else{
                        mLayoutSceneSwitchOneBinding.sceneKey.llSceneDeviceName.visibility=View.GONE
                        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.setText("")
                        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_8A8989))
                    }
                    mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setText(keyName)
                }
            }
        }else{
            // With no button list, the ids are blanked so keyClick falls through to its "unbound"
            // toast.
            mLayoutSceneSwitchOneBinding.sceneKey.llSceneDeviceName.visibility=View.GONE
            mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setText(context.getString(R.string.str_unsetting))
            mButtonBean.sceneId=""
            mButtonBean.switchDeviceId=""
            mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_8A8989))
        }
        mButtonBean.buttonId=1

    }
    /**
     * Needs the hosting context to be a DeviceDetailActivity, since it toggles that activity's
     * title bar. Setting-only views get the opposite visibility of the normal views.
     */
    private fun settingMode(isSetting: Boolean) {
        mIsSetting = isSetting
        val status: Int = if (isSetting) View.GONE else View.VISIBLE
        val activity = context as DeviceDetailActivity
        mLayoutSceneSwitchOneBinding.btnSetting.visibility = status
        mLayoutSceneSwitchOneBinding.layoutIndication.rlItem.visibility = status
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.visibility = status
        mLayoutSceneSwitchOneBinding.sceneKey.llKeyInfo.visibility = status
        activity.mBinding!!.layoutTitleBar.tvOption.visibility = status
        activity.mBinding!!.layoutTitleBar.rlOption.visibility = status
        activity.mBinding!!.layoutTitleBar.tvTitle.visibility = status
        // Replaced on every call; the listener reads mIsSetting when clicked rather than capturing
        // isSetting.
        activity.mBinding!!.layoutTitleBar.rlBack.setOnClickListener {
            if (mIsSetting) {
                settingMode(false)

            } else {
                activity.finish()
            }
        }
        mLayoutSceneSwitchOneBinding.sceneKey.llSetting.visibility = if (isSetting) View.VISIBLE else View.GONE
        mLayoutSceneSwitchOneBinding.tvSettingTip.visibility = if (isSetting) View.VISIBLE else View.GONE
    }

    override fun refreshData() {
        mLayoutSceneSwitchOneBinding.btnSetting.setClickCallback(this)
        // An empty listener makes the overlay take clicks, so taps don't reach the controls
        // underneath while offline.
        mLayoutSceneSwitchOneBinding.layoutOffline.rlOffline.setOnClickListener {  }
        mLayoutSceneSwitchOneBinding.layoutOffline.rlOffline.setOnClickListener {  }
        mLayoutSceneSwitchOneBinding.layoutIndication.rlItem.setOnClickListener {
            DeviceIndicationDialog.build().setClickCallback(this).create().show((activity as BaseActivity).supportFragmentManager, (activity as BaseActivity).mTag)
        }
        // Registers this view for status pushes by device id; it runs again on every refresh.
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        var bl = mDeviceBean.deviceBasicInfo.networkStatus==1
        val tip = context.getString(R.string.str_offline)
        setDeviceStatus(bl, tip)
        // Clears the previous key before setKeysName, so a key removed from the list is not kept.
        mButtonBean = DeviceBasicInfo.ButtonListDTO()
        settingMode(mIsSetting)
        mLayoutSceneSwitchOneBinding.sceneKey.rlSceneKey.setOnClickListener { keyClick() }
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.maxWidth= ScreenUtils.dip2px(context, 260f)
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.ellipsize = TextUtils.TruncateAt.END
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneDeviceName.maxLines=1
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.maxWidth= ScreenUtils.dip2px(context, 260f)
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.ellipsize = TextUtils.TruncateAt.END
        mLayoutSceneSwitchOneBinding.sceneKey.tvSceneName.maxLines=1
        // Must run before the property loop, because setExtraStatus reads mButtonBean and the
        // scene-name text that this sets.
        setKeysName()
        mDeviceBean.devicesPropertyStatus?.propertyStatusInfo?.let {
            for (devicePropertyBean in it) {
                setDeviceProperty(devicePropertyBean)
            }
        }

    }
    private fun sendExtraCmd() {
        // Sends the inverse of the last reported state, e.g. mExtraStatus 1 with buttonId 1 sends
        // value 0 to property "1". mExtraStatus itself changes only when the device reports back.
        val extraMode = if(mExtraStatus==1) 0 else 1
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,mButtonBean.buttonId.toString(),extraMode)
    }
    /**
     * A bound scene takes precedence over an extra-control device. If both ids are blank, only a
     * toast is shown.
     */
    private fun keyClick() {
        MobclickAgent.onEvent(context,"devEmploy")
        val activity = context as BaseActivity
        val sceneId = if (mButtonBean.sceneId == null) "" else mButtonBean.sceneId

        val extraDeviceId =  if (mButtonBean.switchDeviceId  == null) "" else mButtonBean.switchDeviceId
        val keyId = mButtonBean.buttonId
        if (!sceneId.isNullOrBlank()){
            // The scene detail is fetched asynchronously, and the execute dialog opens only on a
            // non-null result. A failure shows the server message as a toast.
            SmartHomeSDK.getInstance().sceneManager.getSceneDetail(sceneId,object : ICallBack<SceneDetailBean> {
                override fun onSuccess(detail: SceneDetailBean?) {
                    detail?.let {
                        ScenePanelExecuteDialog.build().setSceneDetail(it).setExecuteId(mDeviceBean.deviceBasicInfo.deviceId,keyId.toString()).create().show(activity.supportFragmentManager, "dialogSceneExecute") //TAG-弹出执行场景对话框
                    }
                }

                override fun onFail(exception: Exception?, message: String?) {
                   activity.showToast(message.toString())
                }

            })
        }else if (!extraDeviceId .isNullOrBlank()){
            sendExtraCmd()
        }else{
            ToastUtil.show(context,"该按键未绑定场景或辅控")
        }
    }

    override fun showCountDownDialog(key: String) {
    }

    /**
     * Only the settings tag is handled. It opens SceneSettingActivity with the current key and
     * device as Serializable extras.
     */
    override fun click(tag: String, checked: Boolean) {
        when(tag) {
            "设置" -> {
                val intent = Intent(context, SceneSettingActivity::class.java)
                intent.putExtra("sceneButtonBean", mButtonBean as Serializable)
                intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
                context.startActivity(intent)
            }
        }
    }

    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        paylaod.payload.apply {
            for (index in 0 until this.status.size) {
                // Lazy, so only codes "18" and "1" ever parse their value. For example, 1.0
                // becomes "1.0", then 1.0, then 1, then "1".
                val value by lazy { this.status[index].value.toString().toDouble().toInt().toString() }
               var code= this.status[index].code
                when(code){
                    //* 按键灯工作模式 0关按键灯1开按键灯
                     //* 按键辅控状态识别码 0关辅控开关1开辅控开关
                    "18"->setIndication(value.toInt())
                    "1"->{
                        mExtraStatus=value.toInt()
                        setExtraStatus()
                    }


                }
            }
        }
    }

    /**
     * Sends the chosen key-light position, defaulting to 0, as property "18". The label updates
     * only when the device reports the new value.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        when (tag) {
            "dialogIndication" -> { //TAG-指示灯
                val position = data.getIntExtra("dialogIndication", 0)
                SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,"18",position)
            }
        }
    }
}
