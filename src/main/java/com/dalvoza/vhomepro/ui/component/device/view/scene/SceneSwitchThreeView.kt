/*
 * A panel view for a three-key scene switch, shown inside the device detail screen. Construction
 * binds the layout, registers the view as the device's status listener, builds the key beans and
 * click handlers, and replays stored property status. Live MQ updates then go through
 * OnDeviceStatuChange into mExtras and setExtraStatus. mExtras, mButtonBeans and mKeyBindings are
 * parallel lists indexed by key position. refreshData must fill mKeyBindings and mButtonBeans
 * before setKeysName or setExtraStatus index into them. A key tap opens scene settings in setting
 * mode; otherwise it runs the bound scene or toggles the bound switch output.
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
import com.dalvoza.vhomepro.databinding.LayoutSceneKeyBinding
import com.dalvoza.vhomepro.databinding.LayoutSceneSwitchThreeBinding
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
 * Acts as click callback for the setting button, dialog listener for the indication dialog and
 * status listener for the device. The host context must be a DeviceDetailActivity, because
 * settingMode casts to it during construction, and keyClick casts it to BaseActivity.
 */
class SceneSwitchThreeView(context: Context,deviceBean: DeviceBasicInfo): BaseDeviceView(context), ClickCallback,
    BaseDialogFragment.DialogOnClickListener, DevicesStatuChangeListener {

    /**
     * On/off state of keys 1 to 3, indexed by button id - 1
     */
    var mExtras = arrayListOf(0, 0, 0)
    /**
     * Assigned in init once the inflated content view has been added.
     */
    private var mLayoutSceneSwitchThreeBinding: LayoutSceneSwitchThreeBinding
    /**
     * True while in setting mode; settingMode writes it, and keyClick and the title-bar back
     * button read it at click time.
     */
    private var mIsSetting = false
    /**
     * Replaced in refreshData by DeviceUtil defaults, then entries are swapped for server beans
     * with the same buttonId in setKeysName; entry i belongs to mKeyBindings[i].
     */
    var mButtonBeans = ArrayList<DeviceBasicInfo.ButtonListDTO>()
    /**
     * Holds the three key layouts in order key 1, key 2, key 3, rebuilt by refreshData.
     */
    var mKeyBindings = ArrayList<LayoutSceneKeyBinding>()
    private var mContentView: View =  View.inflate(context, R.layout.layout_scene_switch_three, null)
    init {
        // Added first: the view is inflated with no parent, so it has no layout params until
        // addView supplies defaults, and the next two lines would otherwise hit null.
        addView(mContentView)
        mContentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mContentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mLayoutSceneSwitchThreeBinding = LayoutSceneSwitchThreeBinding.bind(mContentView)
        // Must be set before refreshData, which reads the device id, status, buttons and
        // properties from it.
        mDeviceBean = deviceBean
        refreshData()
        // Starts in normal mode; this call hides the setting-only views and wires the title bar
        // back button.
        settingMode(mIsSetting)
    }

    /**
     * Applies one stored property. Identifiers "1" to "3" store the on/off value at identifier
     * minus one and restyle that key, for example "2" with 1.0 sets mExtras[1] = 1. "18" updates
     * the indication label. "17" returns early, and any other identifier is ignored after the
     * cast.
     */
    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        if (devicePropertyBean.identifier == "17") {
            return
        }

        // The cast runs before the when, so every identifier except "17" must carry a Double or a
        // ClassCastException is thrown, even for identifiers the when ignores.
        val value = (devicePropertyBean.value as Double)
        when (devicePropertyBean.identifier) {
            "1" -> {
                mExtras[ devicePropertyBean.identifier.toInt() - 1 ] = value.toInt()
                setExtraStatus(devicePropertyBean.identifier.toInt(), value.toInt())
            }
            "2" -> {
                mExtras[ devicePropertyBean.identifier.toInt() - 1 ] = value.toInt()
                setExtraStatus(devicePropertyBean.identifier.toInt(), value.toInt())
            }
            "3" -> {
                mExtras[ devicePropertyBean.identifier.toInt() - 1 ] = value.toInt()
                setExtraStatus(devicePropertyBean.identifier.toInt(), value.toInt())
            }
            "18" -> {
                setIndication(value.toInt())
            }
        }
    }


    /**
     * Only the tag "设置" reacts, by switching into setting mode; any other tag does nothing.
     */
    override fun click(tag: String, checked: Boolean) {
        when (tag) {
            "设置" -> {
                settingMode(true)
            }

        }
    }

    override fun setIndication(position: Int) {
        // position indexes the inherited indications list directly, with no range check.
        mLayoutSceneSwitchThreeBinding.layoutIndication.tvIndication.text = indications[position]
    }

    /**
     * Callers pass the online flag as showMask, so true hides the offline overlay and false shows
     * it; the tip text is set in both cases.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask) {
            mLayoutSceneSwitchThreeBinding.layoutOffline.rlOffline.visibility  = View.GONE
        } else {
            mLayoutSceneSwitchThreeBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
        }
        mLayoutSceneSwitchThreeBinding.layoutOffline.tvTip1.text = tip
    }

    /**
     * Result of the indication dialog: the chosen int, default 0, is sent to the device as
     * property "18".
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogIndication") {
            SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId,"18",
                (data.getIntExtra("dialogIndication", 0) as Int))
        }
    }

    /**
     * Applies a live status report entry by entry. Codes "1" to "3" update mExtras and key
     * styling, "18" updates the indication, and all other codes are skipped.
     */
    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        val payload = paylaod.payload
        for (i in 0 until payload.status.size) {
            // The value is stringified, parsed as a double and truncated, e.g. "1.0" becomes 1.
            // Being lazy, it is only parsed for matched codes, so a non-numeric value under an
            // ignored code never throws.
            val value by lazy { (payload.status[i].value).toString().toDouble().toInt().toString() }
            when (payload.status[i].code) {
                "1" -> {
                    mExtras[payload.status[i].code.toInt() - 1] = value.toInt()
                    setExtraStatus(payload.status[i].code.toInt(), value.toInt())
                }
                "2" -> {
                    mExtras[payload.status[i].code.toInt() - 1] = value.toInt()
                    setExtraStatus(payload.status[i].code.toInt(), value.toInt())
                }
                "3" -> {
                    mExtras[payload.status[i].code.toInt() - 1] = value.toInt()
                    setExtraStatus(payload.status[i].code.toInt(), value.toInt())
                }
                "18" -> {
                    setIndication(value.toInt())
                }
            }
        }
    }

    /**
     * Finds the key at buttonId minus one; a buttonId outside 1 to 3 changes nothing. Value 1
     * highlights the key in blue only when it has a device name, otherwise nothing changes. Any
     * other value greys the status background, with 8A8989 text when there is no device name and
     * CCCCCC text when there is. mButtonBeans needs at least as many entries as mKeyBindings.
     */
    fun setExtraStatus(buttonId: Int, value: Int) {
        if (mKeyBindings.size > 0) {
            for (i in mKeyBindings.indices) {
                if (buttonId - 1 == i) {
                    if (value == 1) {
                        //开
                        if (!mButtonBeans[i].deviceName.isNullOrBlank()) {
                            mKeyBindings[i].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_color0095ff)
                            mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
                            mKeyBindings[i].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
                        }
                    } else {
                        //关
                        if (mButtonBeans[i].deviceName.isNullOrBlank()) {
                            mKeyBindings[i].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_cccccc)
                            mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_8A8989))
                            mKeyBindings[i].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_8A8989))
                        } else {
                            mKeyBindings[i].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_cccccc)
                            mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
                            mKeyBindings[i].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC))
                        }
                    }
                }
            }
        }
    }

    /**
     * First pass: each server button whose buttonId matches a key replaces that key's bean and
     * shows its name, plus a device-name row when switchDeviceId is non-null. Second pass: keys
     * missing from the server list are reset to the unsetting label with an empty sceneId. With a
     * null button list every key is reset. Example: server buttons 1 and 3 leave index 1 (button
     * 2) reset.
     */
    private fun setKeysName() {
        if (mDeviceBean.buttonList != null) {
            for (buttonListDTO in mDeviceBean.buttonList.iterator()) {
                if (mButtonBeans.size > 0) {
                    for (i in mButtonBeans.indices) {
                        if (mButtonBeans[i].buttonId == buttonListDTO.buttonId) {
                            // Later reads, including the key click handlers, see this server bean
                            // rather than the default one.
                            mButtonBeans[i] = buttonListDTO
                            val buttonName: String? = mButtonBeans[i].buttonName
                            // Only null counts as unbound here; keyClick treats a blank
                            // switchDeviceId as unbound too.
                            if (mButtonBeans[i].switchDeviceId != null) {
                                mKeyBindings[i].llSceneDeviceName.visibility = View.VISIBLE
                                mKeyBindings[i].tvSceneDeviceName.text = mButtonBeans[i].deviceName
                                mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC))
                                mKeyBindings[i].tvSceneDeviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC))
                            } else {
                                mKeyBindings[i].llSceneDeviceName.visibility = View.GONE
                                mKeyBindings[i].tvSceneDeviceName.text = ""

                                mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8A8989))
                            }
                            mKeyBindings[i].tvSceneName.text = buttonName
                        }
                    }
                }
            }

            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    var isHasButton = false
                    for (buttonListDTO in mDeviceBean.buttonList.iterator()) {
                        if (mButtonBeans[i].buttonId == buttonListDTO.buttonId) {
                            isHasButton = true
                        }
                    }
                    if (!isHasButton) {
                        // An empty sceneId stops keyClick from fetching a scene for this key;
                        // switchDeviceId is left untouched in this branch.
                        mButtonBeans[i].sceneId = ""
                        mButtonBeans[i].buttonName =  context.getString(R.string.str_unsetting)
                        mKeyBindings[i].tvSceneName.text = mButtonBeans[i].buttonName
                        mKeyBindings[i].llSceneDeviceName.visibility = View.GONE
                        mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8A8989))
                    }
                }
            }
        } else {
            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    mButtonBeans[i].sceneId = ""
                    mButtonBeans[i].buttonName = context.getString(R.string.str_unsetting)
                    mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8A8989))
                    // Unlike the branch above, the switch binding is cleared as well, so keyClick
                    // reports the key as unbound.
                    mButtonBeans[i].switchDeviceId = ""
                    mKeyBindings[i].llSceneDeviceName.visibility = View.GONE
                    mKeyBindings[i].tvSceneName.text = mButtonBeans[i].buttonName
                }
            }
        }
    }

    /**
     * Countdown, single-switch status and countdown dialog are not used by this panel, so these
     * overrides are empty.
     */
    override fun setCountDown(key: Int, time: Int) {

    }

    override fun setSwitchStatus(isOn: Boolean) {

    }

    override fun showCountDownDialog(key: String) {

    }

    /**
     * Setting mode hides the setting button, indication row, per-key info and title bar option and
     * title, and shows per-key setting rows and the setting tip; normal mode reverses every one of
     * these.
     */
    private fun settingMode(isSetting: Boolean) {
        mIsSetting = isSetting
        val visibility = if (isSetting) { View.GONE } else {View.VISIBLE }
        val visibility2 = if (isSetting) { View.VISIBLE} else { View.GONE }
        val context = context as DeviceDetailActivity
        mLayoutSceneSwitchThreeBinding.btnSetting.visibility = visibility
        mLayoutSceneSwitchThreeBinding.layoutIndication.rlItem.visibility = visibility
        for (item in mKeyBindings) {
            item.llKeyInfo.visibility = visibility
        }
        context.mBinding.layoutTitleBar.tvOption.visibility = visibility
        context.mBinding.layoutTitleBar.rlOption.visibility = visibility
        context.mBinding.layoutTitleBar.tvTitle.visibility = visibility

        // Replaced on each call; because mIsSetting is read at click time, back leaves setting
        // mode first and only finishes the activity from normal mode.
        context.mBinding.layoutTitleBar.rlBack.setOnClickListener {
            if (mIsSetting) {
                settingMode(false)
            } else {
                context.finish()
            }
        }
        for (item in mKeyBindings) {
            item.llSetting.visibility = visibility2
        }
        mLayoutSceneSwitchThreeBinding.tvSettingTip.visibility = visibility2
    }

    /**
     * Logs the "devEmploy" analytics event on every tap. In setting mode it opens
     * SceneSettingActivity with the key bean and device bean as Serializable extras. Otherwise a
     * bound scene takes priority over a bound switch, and a key with neither shows the unbound
     * toast.
     */
    private fun keyClick(position: Int, beans: DeviceBasicInfo.ButtonListDTO?) {
        MobclickAgent.onEvent(context, "devEmploy")
        if (mIsSetting) {//设置模式
            //跳转到设置界面
            val intent = Intent(context, SceneSettingActivity().javaClass)
            intent.putExtra("sceneButtonBean", beans as Serializable?)
            intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable?)
            context.startActivity(intent)
        } else {
            val activity = context as BaseActivity
            var sceneId = ""
            var switchDeviceId = ""
            var buttonId = 0
            // Picks the bean at position, so the result matches mButtonBeans[position] whenever
            // position is in range.
            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    if (i == position) {
                        sceneId = mButtonBeans[i].sceneId ?: ""
                        switchDeviceId = mButtonBeans[i].switchDeviceId ?: ""
                        buttonId = mButtonBeans[i].buttonId
                    }

                }
            }
            if (!sceneId.isNullOrBlank()) {
                // The scene detail arrives asynchronously; the execute dialog is shown with this
                // device id and the key's buttonId.
                SmartHomeSDK.getInstance().getSceneManager().getSceneDetail(sceneId, object :
                    ICallBack<SceneDetailBean> {
                    override fun onSuccess(sceneDetailBean: SceneDetailBean?) {
                        // A null detail on success shows nothing.
                        if (sceneDetailBean != null) {
                            ScenePanelExecuteDialog.build()
                                .setSceneDetail(sceneDetailBean)
                                .setExecuteId(mDeviceBean.deviceBasicInfo.deviceId, buttonId.toString())
                                .create()
                                .show(activity.supportFragmentManager, "dialogSceneExecute")
                        }
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        activity.showToast(msg.toString())
                    }
                })
            } else if (!switchDeviceId.isNullOrBlank()){
                // The command uses the bean's buttonId, so sendExtraCmd indexes mExtras by
                // buttonId rather than by position.
                sendExtraCmd(mButtonBeans[position].buttonId.toString())
            } else {
                ToastUtil.show(context, context.getString(R.string.str_key_unbind))
            }
        }

    }

    /**
     * Order matters: online state first, then default beans, key bindings, text limits, click
     * handlers, key names, and finally the stored properties, which need both beans and bindings
     * in place to style keys.
     */
    override fun refreshData() {
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(mDeviceBean.deviceBasicInfo.deviceId, this)
        mLayoutSceneSwitchThreeBinding.btnSetting.setClickCallback(this)
        mLayoutSceneSwitchThreeBinding.layoutOffline.rlOffline.setOnClickListener {

        }
        // The indication dialog's result returns through onDialogItemClick.
        mLayoutSceneSwitchThreeBinding.layoutIndication.rlItem.setOnClickListener {
            DeviceIndicationDialog.build()
                .setClickCallback(this)
                .create()
                .show(activity.supportFragmentManager, activity.mTag)
        }
        // networkStatus 1 counts as online; any other value shows the offline overlay with the
        // offline tip.
        val isOnline: Boolean = mDeviceBean.deviceBasicInfo.networkStatus == 1
        setDeviceStatus(isOnline, context.getString(R.string.str_offline))
        mButtonBeans.clear()
        mButtonBeans = DeviceUtil.getDefaultButtonBeans(
            mDeviceBean.deviceBasicInfo.categoryCode,
            mDeviceBean.deviceBasicInfo.pid
        )
        mKeyBindings.clear()
        mKeyBindings.add(mLayoutSceneSwitchThreeBinding.sceneKey1)
        mKeyBindings.add(mLayoutSceneSwitchThreeBinding.sceneKey2)
        mKeyBindings.add(mLayoutSceneSwitchThreeBinding.sceneKey3)
        for (itme in mKeyBindings) {
            // Scene and device names are capped at 80dp on one line, ellipsized at the end.
            itme.tvSceneDeviceName.maxWidth = ScreenUtils.dip2px(context, 80f)
            itme.tvSceneDeviceName.ellipsize = TextUtils.TruncateAt.END
            itme.tvSceneDeviceName.maxLines = 1
            itme.tvSceneName.maxWidth = ScreenUtils.dip2px(context, 80f)
            itme.tvSceneName.ellipsize = TextUtils.TruncateAt.END
            itme.tvSceneName.maxLines = 1
        }

        if (mKeyBindings.size > 0) {
            for (i in mKeyBindings.indices) {
                // The lambda captures index i but reads mButtonBeans at click time, so it gets the
                // bean setKeysName substituted.
                mKeyBindings[i].rlSceneKey.setOnClickListener {
                    keyClick(i, mButtonBeans[i])
                }
            }
        }
        setKeysName()
        // Replays stored status so the keys show their last known on/off state before any live
        // report.
        if (mDeviceBean.devicesPropertyStatus?.propertyStatusInfo != null) {
            for (i in mDeviceBean.devicesPropertyStatus.propertyStatusInfo.indices) {
                setDeviceProperty(mDeviceBean.devicesPropertyStatus.propertyStatusInfo[i])
            }
        }
    }

    /**
     * Toggles the output: a stored 1 sends 0 and anything else sends 1; for example, key 2 with
     * mExtras[1] = 0 sends ("2", 1). mExtras itself changes only when the device reports back
     * through OnDeviceStatuChange.
     */
    private fun sendExtraCmd(buttonId: String) {
        val switchStatus = if (mExtras[buttonId.toInt() - 1] == 1) {
            0
        } else {
            1
        }
        SmartHomeSDK.getInstance().sendControlData(mDeviceBean.deviceBasicInfo.deviceId, buttonId, switchStatus)
    }
}
