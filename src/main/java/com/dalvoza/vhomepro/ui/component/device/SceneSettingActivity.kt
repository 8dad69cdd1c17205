/*
 * Shows whether a single device button is bound to a scene or to another device's button, and
 * opens an editor for either binding. The device and button beans come in as serializable extras
 * in bindEvent and are passed on unchanged to SceneSettingListActivity or ExtraBindActivity. Any
 * button bean that those screens return replaces mButtonBean and redraws the labels through
 * setBindInfo. setBindInfo reads mButtonBean, so bindEvent must assign it before the first draw.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivitySceneSettingBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

class SceneSettingActivity : BaseActivity() {
    lateinit var mActivitySceneSettingBinding: ActivitySceneSettingBinding
    /**
     * This is the current binding state of the button, and it is replaced by whatever bean a child
     * screen returns.
     */
    lateinit var mButtonBean: DeviceBasicInfo.ButtonListDTO
    lateinit var mDeviceInfo: DeviceBasicInfo

    override fun initViewBinding() {
        mActivitySceneSettingBinding = ActivitySceneSettingBinding.inflate(layoutInflater)
        setContentView(mActivitySceneSettingBinding.root)
    }

    override fun bindEvent() {
        // Both extras are cast without a null check, so the caller has to pass them under exactly
        // these keys.
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mButtonBean = intent.getSerializableExtra("sceneButtonBean") as DeviceBasicInfo.ButtonListDTO

        setBindInfo()

        mActivitySceneSettingBinding.titleBar.tvTitle.text = "设置"
        mActivitySceneSettingBinding.titleBar.rlBack.setOnClickListener {
            this.finish()
        }
        mActivitySceneSettingBinding.titleBar.tvOption.visibility = View.GONE
        mActivitySceneSettingBinding.rlItem.setOnClickListener {
            val intent = Intent(this, SceneSettingListActivity::class.java)
            intent.putExtra("sceneButtonBean", mButtonBean)
            intent.putExtra("DEVICE_BEAN", mDeviceInfo)
            // Both editors use request code 4, so the result handler cannot tell which one
            // returned and treats them the same.
            startActivityForResult(intent, 4)
        }
        mActivitySceneSettingBinding.rlSwitch.setOnClickListener {
            val intent = Intent(this, ExtraBindActivity::class.java)
            intent.putExtra("sceneButtonBean", mButtonBean)
            intent.putExtra("DEVICE_BEAN", mDeviceInfo)
            startActivityForResult(intent, 4)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither the request code nor the result code is checked. Any returned intent that
        // carries a sceneButtonBean extra updates the display, and a missing intent or extra
        // leaves everything as it was.
        val bean = data?.getSerializableExtra("sceneButtonBean")
        if (bean != null) {
            mButtonBean = bean as DeviceBasicInfo.ButtonListDTO
            setBindInfo()
        }
    }

    /**
     * A set sceneId takes priority over switchDeviceId. For example, sceneId "" with
     * switchDeviceId "d1" shows deviceName and buttonName in the extra row and marks the scene as
     * unset, while any non-blank sceneId shows buttonName as the scene name and hides the extra
     * button.
     */
    private fun setBindInfo() {
        if (mButtonBean.sceneId.isNullOrBlank() && mButtonBean.switchDeviceId.isNullOrBlank()) {
            mActivitySceneSettingBinding.tvExtraName.text = getString(R.string.str_unsetting)
            mActivitySceneSettingBinding.tvSceneName.text = getString(R.string.str_unsetting)
            mActivitySceneSettingBinding.tvExtraButton.visibility = View.GONE
        } else {
            if (mButtonBean.sceneId.isNullOrBlank()) {
                mActivitySceneSettingBinding.tvExtraName.text = mButtonBean.deviceName
                mActivitySceneSettingBinding.tvExtraButton.visibility = View.VISIBLE
                mActivitySceneSettingBinding.tvExtraButton.text = mButtonBean.buttonName
                mActivitySceneSettingBinding.tvSceneName.text = getString(R.string.str_unsetting)
            } else {
                mActivitySceneSettingBinding.tvSceneName.text = mButtonBean.buttonName
                mActivitySceneSettingBinding.tvExtraName.text = getString(R.string.str_unsetting)
                mActivitySceneSettingBinding.tvExtraButton.visibility = View.GONE
            }
        }
    }
    override fun observeViewModel() {

    }

    override fun loadData() {

    }
}
