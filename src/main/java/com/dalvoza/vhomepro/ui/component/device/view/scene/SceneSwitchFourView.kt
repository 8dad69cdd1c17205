/*
 * Shows a four-key scene switch panel for one device and keeps each key's label and colour in step
 * with the device's configuration and reported states. Construction binds the layout, then
 * refreshData fills the key list and sets labels, and settingMode sets which controls are visible.
 * refreshData needs mDeviceBean already set, and settingMode needs mKeyBindings already filled.
 * Three structures share an index: mButtonBeans[i] pairs with mKeyBindings[i], and
 * mExtras[buttonId - 1] holds the last known on/off value for that key. Key taps, dialog results
 * and status pushes from the SDK listener all read and write these same lists.
 */
package com.dalvoza.vhomepro.ui.component.device.view.scene

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo.ButtonListDTO
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.beans.PropertyStatusInfo
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.smarthomelib.utils.ScreenUtils
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.LayoutSceneKeyBinding
import com.dalvoza.vhomepro.databinding.LayoutSceneSwitchFourBinding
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
 * The host context is cast to BaseActivity in keyClick and to DeviceDetailActivity in settingMode,
 * so this view can only be placed inside a DeviceDetailActivity.
 */
class SceneSwitchFourView(context: Context, deviceBean: DeviceBasicInfo) :
    BaseDeviceView(context), ClickCallback, BaseDialogFragment.DialogOnClickListener,
    DevicesStatuChangeListener {

    private var mContentView: View = View.inflate(context, R.layout.layout_scene_switch_four, null)
    /**
     * Stays false until the settings button is clicked. keyClick reads it to choose between
     * opening the setting screen and running the key.
     */
    private var mIsSetting: Boolean = false
    private lateinit var mLayoutSceneSwitchFourBinding: LayoutSceneSwitchFourBinding

    /**
     * One entry per key, indexed by buttonId - 1, where 1 means on. Only buttonIds 1 to 4 fit.
     * sendExtraCmd reads this entry to decide which value to send.
     */
    var mExtras: ArrayList<Int> = arrayListOf(0, 0, 0, 0)

    /**
     * refreshData replaces this with the default list for the device's category and pid.
     * setKeysName then swaps in the device's configured beans by matching buttonId.
     */
    var mButtonBeans = ArrayList<ButtonListDTO>()

    /**
     * Filled in a fixed order, key 1 to key 4, so position i here matches position i in
     * mButtonBeans.
     */
    var mKeyBindings = ArrayList<LayoutSceneKeyBinding>()

    init {
        addView(mContentView)
        mContentView.layoutParams.width = LayoutParams.MATCH_PARENT
        mContentView.layoutParams.height = LayoutParams.MATCH_PARENT
        // The binding must exist before refreshData, because every step there goes through it.
        mLayoutSceneSwitchFourBinding = LayoutSceneSwitchFourBinding.bind(mContentView)
        mDeviceBean = deviceBean
        // This runs after refreshData so that mKeyBindings is already filled. With an empty list,
        // the per-key visibility loops would change nothing.
        refreshData()
        settingMode(mIsSetting)
    }

    override fun refreshData() {
        // Registers this view for status pushes from the device, which arrive in
        // OnDeviceStatuChange.
        SmartHomeSDK.getInstance().listenerManager.addListenerByDeviceId(
            mDeviceBean.deviceBasicInfo.deviceId,
            this
        )
        //设置
        mLayoutSceneSwitchFourBinding.btnSetting.setClickCallback(this)
        //设备离线点击
        mLayoutSceneSwitchFourBinding.layoutOffline.rlOffline.setOnClickListener { }
        //指示灯状态
        mLayoutSceneSwitchFourBinding.layoutIndication.rlItem.setOnClickListener {
            //指示灯状态选择窗口
            DeviceIndicationDialog.build()
                .setClickCallback(this@SceneSwitchFourView)
                .create()
                .show(activity.supportFragmentManager, activity.mTag)
        }

        //检查设备是否在线
        val networkStatus = mDeviceBean.deviceBasicInfo.networkStatus == 1
        // A networkStatus of 1 counts as online. setDeviceStatus hides the offline overlay when it
        // gets true.
        val offLine = context.getString(R.string.str_offline)
        setDeviceStatus(networkStatus, offLine)

        mButtonBeans.clear()

        // The returned list must hold at least as many entries as there are key bindings, because
        // the key click listeners and setKeysName index it by key position.
        mButtonBeans = DeviceUtil.getDefaultButtonBeans(
            mDeviceBean.deviceBasicInfo.categoryCode,
            mDeviceBean.deviceBasicInfo.pid
        )

        mKeyBindings.clear()
        mKeyBindings.add(mLayoutSceneSwitchFourBinding.sceneKey1)
        mKeyBindings.add(mLayoutSceneSwitchFourBinding.sceneKey2)
        mKeyBindings.add(mLayoutSceneSwitchFourBinding.sceneKey3)
        mKeyBindings.add(mLayoutSceneSwitchFourBinding.sceneKey4)
        for (keyBinding in mKeyBindings) {
            keyBinding.tvSceneDeviceName.maxWidth = ScreenUtils.dip2px(context, 125f)
            keyBinding.tvSceneDeviceName.ellipsize = TextUtils.TruncateAt.END
            keyBinding.tvSceneDeviceName.maxLines = 1

            keyBinding.tvSceneName.maxWidth = ScreenUtils.dip2px(context, 125f)
            keyBinding.tvSceneName.ellipsize = TextUtils.TruncateAt.END
            keyBinding.tvSceneName.maxLines = 1
        }
        if (mKeyBindings.size > 0) {
            for (i in mKeyBindings.indices) {
                // The lambda reads mButtonBeans[i] when the key is tapped, not when the listener
                // is set, so it sees the beans that setKeysName put in later.
                mKeyBindings[i].rlSceneKey.setOnClickListener {
                    keyClick(i, mButtonBeans[i])
                }
            }
        }

        // This has to come after mKeyBindings is filled, because setKeysName writes into
        // mKeyBindings[i] for each button bean.
        setKeysName()

        // Cached property states are applied here, so the keys and the indicator label are correct
        // before any status push arrives.
        val propertyStatusInfo = mDeviceBean.devicesPropertyStatus?.propertyStatusInfo
        if (propertyStatusInfo != null) {
            for (devicePropertyBean in propertyStatusInfo) {
                setDeviceProperty(devicePropertyBean)
            }
        }
    }

    private fun keyClick(position: Int, buttonBean: ButtonListDTO) {
        MobclickAgent.onEvent(context, "devEmploy")
        if (mIsSetting) {
            // In setting mode the tapped button and the whole device bean are passed as
            // Serializable extras to the scene setting screen.
            val intent = Intent(context, SceneSettingActivity().javaClass)
            intent.putExtra("sceneButtonBean", buttonBean as Serializable)
            intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
            context.startActivity(intent)
        } else {
            val activity = context as BaseActivity
            var sceneId: String? = ""
            var deviceId: String? = ""
            var buttonId = 0
            // Only the entry at position is read. A null sceneId or switchDeviceId leaves the
            // empty string in place, and an empty string counts as unbound below.
            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    if (i == position) {
                        if (null != mButtonBeans[i].sceneId) {
                            sceneId = mButtonBeans[i].sceneId
                        }
                        if (null != mButtonBeans[i].switchDeviceId) {
                            deviceId = mButtonBeans[i].switchDeviceId
                        }
                        buttonId = mButtonBeans[i].buttonId
                    }
                }
            }
            // A bound scene wins over a bound switch. For example, sceneId "s1" with
            // switchDeviceId "d1" opens the scene dialog and sends no toggle.
            if (!sceneId.isNullOrBlank()) {
                SmartHomeSDK.getInstance().sceneManager.getSceneDetail(
                    sceneId,
                    object : ICallBack<SceneDetailBean> {
                        override fun onSuccess(sceneDetail: SceneDetailBean?) {
                            sceneDetail?.let {
                                // The execute id pairs this panel's deviceId with the key's
                                // buttonId as a string, for example buttonId 3 becomes "3".
                                ScenePanelExecuteDialog.build()
                                    .setSceneDetail(it)
                                    .setExecuteId(
                                        mDeviceBean.deviceBasicInfo.deviceId,
                                        buttonId.toString()
                                    )
                                    .create().show(activity.supportFragmentManager, "dialogSceneExecute")
                            }
                        }

                        override fun onFail(e: Exception?, msg: String?) {
                            activity.showToast(msg.toString())
                        }
                    })
            } else {
                if (!deviceId.isNullOrBlank()) {
                    // Toggles the bound switch through the property named by this key's buttonId.
                    // If neither a scene nor a device is bound, the unbound toast is shown
                    // instead.
                    sendExtraCmd(mButtonBeans[position].buttonId.toString())
                } else {
                    ToastUtil.show(context, context.getString(R.string.str_key_unbind))
                }
            }
        }
    }

    private fun setDeviceProperty(devicePropertyBean: PropertyStatusInfo) {
        // Property "17" is skipped before the cast below. Every other identifier must carry a
        // Double value, or the cast throws.
        if (devicePropertyBean.identifier == "17") {
            return
        }
        val value = devicePropertyBean.value as Double
        when (devicePropertyBean.identifier) {
            // 指示灯状态
            "18" -> {
                setIndication(value.toInt())
            }

            "1" -> {
                // Identifiers "1" to "4" name the keys. For example, "3" with value 1.0 stores 1
                // in mExtras[2] and highlights key 3.
                mExtras[devicePropertyBean.identifier.toInt() - 1] = value.toInt()
                setExtraStatus(
                    devicePropertyBean.identifier.toInt(),
                    value.toInt()
                )
            }

            "2" -> {
                mExtras[devicePropertyBean.identifier.toInt() - 1] = value.toInt()
                setExtraStatus(
                    devicePropertyBean.identifier.toInt(),
                    value.toInt()
                )
            }

            "3" -> {
                mExtras[devicePropertyBean.identifier.toInt() - 1] = value.toInt()
                setExtraStatus(
                    devicePropertyBean.identifier.toInt(),
                    value.toInt()
                )
            }

            "4" -> {
                mExtras[devicePropertyBean.identifier.toInt() - 1] = value.toInt()
                setExtraStatus(
                    devicePropertyBean.identifier.toInt(),
                    value.toInt()
                )
            }
        }
    }

    override fun setIndication(position: Int) {
        mLayoutSceneSwitchFourBinding.layoutIndication.tvIndication.text =
            indications[position]
    }

    /**
     * Passing true means online and hides the offline overlay. The tip text is set either way.
     */
    override fun setDeviceStatus(showMask: Boolean, tip: String) {
        if (showMask) {
            mLayoutSceneSwitchFourBinding.layoutOffline.rlOffline.visibility = View.GONE
        } else {
            mLayoutSceneSwitchFourBinding.layoutOffline.rlOffline.visibility = View.VISIBLE
        }
        mLayoutSceneSwitchFourBinding.layoutOffline.tvTip1.text = tip
    }

    override fun setSwitchStatus(isOn: Boolean) {

    }

    override fun showCountDownDialog(key: String) {

    }

    override fun setCountDown(key: Int, time: Int) {

    }

    override fun click(tag: String, checked: Boolean) {
        // The settings button reports this tag. Setting mode is left again through the title bar
        // back button set up in settingMode.
        if (tag == "设置") {
            settingMode(true)
        }
    }

    override fun onDialogItemClick(tag: String, data: Intent) {
        if (tag == "dialogIndication") {
            // The chosen index goes out as property "18", with 0 if the extra is missing. The
            // label itself changes only when setIndication runs on a reported "18".
            val value = data.getIntExtra("dialogIndication", 0)
            SmartHomeSDK.getInstance().sendControlData(
                mDeviceBean.deviceBasicInfo.deviceId,
                "18",
                value
            )
        }
    }

    /**
     * Handles each status entry in the push. Codes "18" and "1" to "4" update the view the same
     * way setDeviceProperty does. Separately, when the push comes from a device bound to a key,
     * that key's state is set from every entry's value, whatever its code. For example, a bound
     * switch reporting 0 turns that key grey.
     */
    override fun OnDeviceStatuChange(paylaod: MqBean_rv) {
        paylaod.payload.let {
            val rvStatus = it.status
            if (rvStatus.size >= 0) {
                for (i in rvStatus.indices) {
                    // The value is converted only when one of the handled codes reads it, so
                    // entries with other codes never go through the parse. The text goes through
                    // Double and then Int, so a value of 1.0 becomes "1".
                    val value by lazy { it.status[i].value.toString().toDouble().toInt().toString() }
                    val code = it.status[i].code
                    when (code) {
                        "18" -> {
                            setIndication(value.toInt())
                        }
                        "1" -> {
                            mExtras[it.status[i].code.toInt() - 1] = value.toInt()
                            setExtraStatus(it.status[i].code.toInt(), value.toInt())
                        }

                        "2" -> {
                            mExtras[it.status[i].code.toInt() - 1] = value.toInt()
                            setExtraStatus(it.status[i].code.toInt(), value.toInt())
                        }

                        "3" -> {
                            mExtras[it.status[i].code.toInt() - 1] = value.toInt()
                            setExtraStatus(it.status[i].code.toInt(), value.toInt())
                        }

                        "4" -> {
                            mExtras[it.status[i].code.toInt() - 1] = value.toInt()
                            setExtraStatus(it.status[i].code.toInt(), value.toInt())
                        }
                    }
                    if (mButtonBeans.size > 0) {
                        for (bean in mButtonBeans) {
                            if (it.deviceId == bean.switchDeviceId) {
                                // bean.buttonId is 1-based, so the switch bound to buttonId 2
                                // writes mExtras[1].
                                mExtras[bean.buttonId - 1] =
                                    it.status[i].value.toString().toDouble().toInt()
                                setExtraStatus(
                                    bean.buttonId,
                                    it.status[i].value.toString().toDouble().toInt()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the key at index buttonId - 1. A buttonId outside 1 to the number of keys changes
     * nothing.
     */
    fun setExtraStatus(buttonId: Int, value: Int) {
        if (mKeyBindings.size > 0) {
            for (i in mKeyBindings.indices) {
                if ((buttonId - 1) == i) {
                    // An on state turns the key blue only when a device name is shown, so a key
                    // with no device name keeps its earlier colours.
                    if (value == 1) {
                        val isNullOrEmpty =
                            mButtonBeans[i].deviceName.isNullOrBlank()
                        if (!isNullOrEmpty) {
                            mKeyBindings[i].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_color0095ff)
                            mKeyBindings[i].tvSceneName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
                            mKeyBindings[i].tvSceneDeviceName.setTextColor(ContextCompat.getColor(context, R.color.color_0095FF))
                        }
                    } else {
                        val isNullOrEmpty =
                            mButtonBeans[i].deviceName.isNullOrBlank()
                        // When off, a key with no device name gets the darker grey and a key with
                        // a bound device gets the lighter grey.
                        val colorId = if (isNullOrEmpty) {
                            R.color.color_8A8989
                        } else {
                            R.color.color_CCCCCC
                        }
                        mKeyBindings[i].tvSceneDeviceStatus.setBackgroundResource(R.drawable.bg_corner25_cccccc)
                        mKeyBindings[i].tvSceneName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                colorId
                            )
                        )
                        mKeyBindings[i].tvSceneDeviceName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                colorId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the opposite of the cached state: 1 becomes 0, and any other value, including the
     * starting 0, becomes 1. mExtras is not changed here, only when the device reports back. For
     * example, mExtras[1] = 1 and buttonId "2" sends 0 for property "2".
     */
    private fun sendExtraCmd(buttonId: String) {
        val `val` = mExtras[buttonId.toInt() - 1]
        var postValue: Int
        if (`val` == 1) {
            postValue = 0
        } else {
            postValue = 1
        }
        SmartHomeSDK.getInstance().sendControlData(
            mDeviceBean.deviceBasicInfo.deviceId,
            buttonId,
            postValue
        )
    }

    /**
     * Fills in key labels from the device's configured buttons and resets any key the device has
     * no entry for.
     */
    private fun setKeysName() {
        if (mDeviceBean.buttonList != null) {
            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    for (bean in mDeviceBean.buttonList) {
                        if (mButtonBeans[i].buttonId == bean.buttonId) {
                            // The default bean is replaced by the configured one, so keyClick
                            // later reads the configured sceneId and switchDeviceId.
                            mButtonBeans[i] = bean
                            val buttonName = mButtonBeans[i].buttonName
                            // A non-null switchDeviceId shows the device name row. Otherwise the
                            // row is hidden and its text cleared.
                            if (mButtonBeans[i].switchDeviceId != null) {
                                mKeyBindings[i].llSceneDeviceName.visibility = VISIBLE
                                mKeyBindings[i].tvSceneDeviceName.text = mButtonBeans[i].deviceName
                                mKeyBindings[i].tvSceneName.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_CCCCCC
                                    )
                                )
                                mKeyBindings[i].tvSceneDeviceName.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_CCCCCC
                                    )
                                )
                            } else {
                                mKeyBindings[i].llSceneDeviceName.visibility = GONE
                                mKeyBindings[i].tvSceneDeviceName.text = ""
                                mKeyBindings[i].tvSceneName.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_8A8989
                                    )
                                )
                            }
                            mKeyBindings[i].tvSceneName.text = buttonName
                        }
                    }
                }
                // Second pass: any default button with no configured entry of the same buttonId
                // gets empty ids and the "unset" label.
                if (mButtonBeans.size > 0) {
                    for (i in mButtonBeans.indices) {
                        var isExist = false
                        for (bean in mDeviceBean.buttonList) {
                            if (mButtonBeans[i].buttonId == bean.buttonId) {
                                isExist = true
                            }
                        }
                        if (!isExist) {
                            // Empty ids make keyClick treat the key as unbound, so tapping it
                            // shows the unbound toast.
                            mButtonBeans[i].sceneId = ""
                            mButtonBeans[i].switchDeviceId = ""
                            mButtonBeans[i].buttonName = context.getString(R.string.str_unsetting)
                            mKeyBindings[i].tvSceneName.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_8A8989
                                )
                            )
                            mKeyBindings[i].llSceneDeviceName.visibility = GONE
                            mKeyBindings[i].tvSceneName.text = mButtonBeans[i].buttonName
                        }
                    }
                }
            }
        } else {
            // With no configured list at all, every key gets an empty sceneId and the "unset"
            // label.
            if (mButtonBeans.size > 0) {
                for (i in mButtonBeans.indices) {
                    mButtonBeans[i].sceneId = ""
                    mButtonBeans[i].buttonName = context.getString(R.string.str_unsetting)
                    mKeyBindings[i].tvSceneName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_8A8989
                        )
                    )
                    mKeyBindings[i].llSceneDeviceName.visibility = GONE
                    mKeyBindings[i].tvSceneName.text = mButtonBeans[i].buttonName
                }
            }
        }
    }

    private fun settingMode(isSetting: Boolean) {
        mIsSetting = isSetting
        // tip hides the normal controls in setting mode, and tipInve below shows the setting views
        // in their place.
        val tip = if (isSetting) View.GONE else View.VISIBLE

        // This cast throws if the host is not a DeviceDetailActivity.
        val context = context as DeviceDetailActivity
        mLayoutSceneSwitchFourBinding.btnSetting.visibility = tip
        mLayoutSceneSwitchFourBinding.layoutIndication.rlItem.visibility = tip
        for (keyBinding in mKeyBindings) {
            keyBinding.llKeyInfo.visibility = tip
        }
        context.mBinding.layoutTitleBar.tvOption.visibility = tip
        context.mBinding.layoutTitleBar.rlOption.visibility = tip
        context.mBinding.layoutTitleBar.tvTitle.visibility = tip
        // The listener is replaced on every call and reads mIsSetting at click time. In setting
        // mode, back leaves setting mode, and outside it back finishes the activity.
        context.mBinding.layoutTitleBar.rlBack.setOnClickListener {
            if (mIsSetting) {
                settingMode(false)
            } else {
                context.finish()
            }
        }

        val tipInve = if (isSetting) View.VISIBLE else View.GONE
        for (keyBinding in mKeyBindings) {
            keyBinding.llSetting.visibility = tipInve
        }
        mLayoutSceneSwitchFourBinding.tvSettingTip.visibility = tipInve
    }

}
