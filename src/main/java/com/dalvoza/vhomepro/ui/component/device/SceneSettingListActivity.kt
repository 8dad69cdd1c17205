/*
 * Lets the user choose one of the family's scenes for a device button, then saves that choice to
 * the server and to the device. bindEvent reads the device and button beans and sets the adapter's
 * selection to the button's current sceneId. onResume reloads the scene list every time the screen
 * comes back to the foreground, so scenes created in SceneAddActivity appear on return. The save
 * button calls keySave, which binds the selected scene or unbinds the button when nothing is
 * selected. It then sends a control command to the device and returns a new button bean to the
 * caller as the activity result.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseSuccessBean
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivitySceneSettingListBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneAddActivity
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.ScenePanelListAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil

class SceneSettingListActivity : BaseActivity(), View.OnClickListener, ScenePanelListAdapter.SceneOnclickListener {

    lateinit var mActivitySceneSettingListBinding: ActivitySceneSettingListBinding
    /**
     * Holds the scenes from the last successful getScenes call. It is replaced as a whole, given
     * to the adapter, and checked for emptiness when saving.
     */
    var mSceneList: ArrayList<SceneBean> = arrayListOf()
    /**
     * The adapter is built at construction with this activity as both context and listener, and
     * its mChoose holds the selected scene id that keySave reads.
     */
    var mAdapter: ScenePanelListAdapter = ScenePanelListAdapter(this, this)
    lateinit var mButtonBean: DeviceBasicInfo.ButtonListDTO
    lateinit var mDeviceInfo: DeviceBasicInfo
    override fun initViewBinding() {
        mActivitySceneSettingListBinding = ActivitySceneSettingListBinding.inflate(layoutInflater)
        setContentView(mActivitySceneSettingListBinding.root)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
    }

    override fun bindEvent() {
        mDeviceInfo = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mButtonBean = intent.getSerializableExtra("sceneButtonBean") as DeviceBasicInfo.ButtonListDTO

        mActivitySceneSettingListBinding.titleBar.tvTitle.text = mDeviceInfo.deviceBasicInfo.deviceName
        mActivitySceneSettingListBinding.titleBar.rlBack.setOnClickListener(this)
        mActivitySceneSettingListBinding.titleBar.tvOption.text = getString(R.string.str_save)
        mActivitySceneSettingListBinding.titleBar.rlOption.setOnClickListener(this)
        mActivitySceneSettingListBinding.rlSceneAdd.setOnClickListener(this)
        mActivitySceneSettingListBinding.rvScene.layoutManager = GridLayoutManager(this,2)
        mActivitySceneSettingListBinding.rvScene.adapter = mAdapter
        // Only a non-null sceneId is copied, so an unbound button leaves the adapter's initial
        // selection in place.
        if (mButtonBean.sceneId != null) {
            mAdapter.mChoose = mButtonBean.sceneId
        }
        // The add-scene entry is shown only when the family manager reports the current user as
        // master.
        mActivitySceneSettingListBinding.rlSceneAdd.visibility = if (SmartHomeSDK.getInstance().familyManger.isMaster) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        /**
         * 获取家庭下场景列表
         */
        SmartHomeSDK.getInstance().sceneManager.getScenes(
            object : ICallBack<List<SceneBean>> {
                override fun onSuccess(data: List<SceneBean>?) {
                    // A null result leaves the earlier list and the adapter contents unchanged.
                    if (data != null) {
                        mSceneList.clear()
                        // The field now points at the SDK's list, so the adapter and keySave both
                        // use the new data.
                        mSceneList = data as ArrayList<SceneBean>
                        mAdapter.mSceneList = mSceneList
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(e: Exception?, message: String?) {
                    showToast(message.toString())
                }
            }
        )
    }

    override fun onClick(p0: View?) {
        if (p0 == mActivitySceneSettingListBinding.rlSceneAdd) {
            startActivity(Intent(this, SceneAddActivity::class.java))
        } else if (p0 == mActivitySceneSettingListBinding.titleBar.rlBack) {
            this.finish()
        } else if (p0 == mActivitySceneSettingListBinding.titleBar.rlOption) {
            // With no scenes loaded there is nothing to bind. Admins are asked to add a scene, and
            // other users leave without a result, so the caller keeps its old binding.
            if (mSceneList.size != 0) {
                keySave()
            } else {
                if (DeviceUtil.isAdmin()) {
                    showToast("请添加场景")
                } else {
                    this.finish()
                }
            }
        }
    }

    /**
     * 单控按钮绑定场景
     * 发送控制命令项
     * 场景id&按钮id，解绑时场景id为?
     * */
    private fun keySave() {
        // A non-empty selection binds that scene, and an empty string unbinds the button.
        if (mAdapter.mChoose != "") {
            // 绑定场景
            var mChooseName = ""
            // The loop keeps the name of the last scene whose id matches the selection. If none
            // matches, mChooseName stays empty and is both sent and returned as empty.
            for (bean in mSceneList) {
                if (mAdapter.mChoose == bean.sceneId) {
                    mChooseName = bean.sceneName
                }
            }
            SmartHomeSDK.getInstance().deviceManger.keyBindScene(
                mButtonBean.buttonId,
                mChooseName,
                mAdapter.mChoose,
                mDeviceInfo.deviceBasicInfo.deviceId,
                object : ICallBack<BaseSuccessBean> {
                    override fun onSuccess(data: BaseSuccessBean?) {
                        // The device is told only after the server accepts the binding, using the
                        // scene id and button id joined by "&". For example, selection s1 and
                        // button 3 give "s1&3".
                        val control = mAdapter.mChoose + "&" + mButtonBean.buttonId
                        SmartHomeSDK.getInstance().sendControlData(mDeviceInfo.deviceBasicInfo.deviceId, "17", control)
                        val intent = Intent()
                        // A new bean holding only the scene id, button id and name is returned,
                        // and SceneSettingActivity replaces its whole button bean with it.
                        val bean = DeviceBasicInfo.ButtonListDTO()
                        bean.sceneId = mAdapter.mChoose
                        bean.buttonId = mButtonBean.buttonId
                        bean.buttonName = mChooseName
                        intent.putExtra("sceneButtonBean", bean)
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    // On failure the screen stays open with the current selection, so the user can
                    // save again.
                    override fun onFail(e: Exception?, err: String?) {
                        showToast(err.toString())
                    }
                }
            )
        } else {
            SmartHomeSDK.getInstance().deviceManger.sceneUnbind(
                mButtonBean.buttonId,
                mDeviceInfo.deviceBasicInfo.deviceId,
                1,
                object : ICallBack<String> {
                    override fun onSuccess(data: String?) {
                        // For button 3 the command is "?&3".
                        val control = "?&" + mButtonBean.buttonId
                        SmartHomeSDK.getInstance().sendControlData(mDeviceInfo.deviceBasicInfo.deviceId, "17", control)
                        val intent = Intent()
                        val bean = DeviceBasicInfo.ButtonListDTO()
                        // In this branch mChoose is the empty string, so the caller's setBindInfo
                        // sees a blank sceneId and shows no scene name.
                        bean.sceneId = mAdapter.mChoose
                        bean.buttonId = mButtonBean.buttonId
                        bean.buttonName = "未设置"
                        intent.putExtra("sceneButtonBean", bean)
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFail(e: java.lang.Exception?, err: String?) {
                        showToast(err.toString())
                    }
                }
            )
        }
    }

    /**
     * This is left empty because keySave reads the selection only from mAdapter.mChoose.
     */
    override fun onItemClick(type: Int, sceneBean: SceneBean) {

    }
}
