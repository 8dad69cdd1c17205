/*
 * Shows the devices other than a given panel device, with one tab for "All devices" followed by
 * one tab per room. bindEvent reads the panel device from the intent, attaches the list fragment
 * and asks the view model for rooms. A successful rooms result rebuilds the tabs and only then
 * requests devices. A successful devices result filters out the panel device and hands the list to
 * the fragment under the all-devices title. Selecting a tab later passes that tab's text to the
 * same fragment with the same cached list.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.utils.DispalyUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.fragment.MultiDeviceListFragment
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel
import com.dalvoza.vhomepro.utils.observe

class MultiDeviceListActivity:BaseActivity()  {
    private lateinit var mActivitySceneDeviceListBinding: ActivitySceneDeviceListBinding
    lateinit var mPanelDeviceBean:DeviceBasicInfo
    private val mSceneDeviceModel: SceneDeviceViewModel by viewModels()
    private val titleDataList = ArrayList<String>()
    /**
     * One fragment instance is created up front, so the transaction in bindEvent and every later
     * setData call reach the same object.
     */
    private val mFragment = MultiDeviceListFragment()
    /**
     * Filtered device list that is shared by the devices handler and the tab listener.
     */
    private var mDevices = ArrayList<DeviceBean>()
    override fun initViewBinding() {
        mActivitySceneDeviceListBinding = ActivitySceneDeviceListBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceListBinding.root)
    }

    override fun observeViewModel() {
        observe(this, mSceneDeviceModel.mRoomsLiveData, ::handleRoomsResult)
        observe(this, mSceneDeviceModel.mDevicesLiveData, ::handleDevicesResult)
    }

    private fun handleRoomsResult(resource: Resource<List<RoomBean>>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading<*> -> {
                dismissLoading()
            }
            is Resource.Success -> {
                // The titles are rebuilt from scratch, and index 0 is always the all-devices
                // entry. Two rooms give three titles and therefore three tabs.
                titleDataList.clear()
                titleDataList.add("所有设备")
                resource.data?.forEach {
                    titleDataList.add(it.roomName)
                }
                setTab()
                // Devices are requested only after the rooms arrive, so the tabs exist before the
                // list is shown.
                mSceneDeviceModel.getDevices()
            }
            is Resource.DataError -> {
                dismissLoading()
            }
        }
    }

    private fun handleDevicesResult(resource: Resource<List<DeviceBean>>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading<*> -> {
                dismissLoading()
            }
            is Resource.Success -> {
                // The list may come back as the only value after the screen was in the
                // background, so it ends the loading too.
                dismissLoading()
                // The list is cleared first so that a repeated success does not append the same
                // devices twice.
                mDevices.clear()
                resource.data?.let {
                    it as ArrayList<DeviceBean>
                    it.forEach {
                        // This drops the panel device itself. With the panel id X and the result
                        // [X, Y], mDevices becomes [Y].
                        if (it.deviceId!=mPanelDeviceBean.deviceBasicInfo.deviceId){
                            mDevices.add(it)
                        }
                    }
                }
                mFragment.setData(mDevices,"所有设备",mPanelDeviceBean)
            }
            is Resource.DataError -> {
                dismissLoading()
            }
        }
    }

    fun setTab() {
        val count = titleDataList.size
        // Old tabs are removed so that a repeated rooms result does not stack its tabs onto the
        // previous set.
        mActivitySceneDeviceListBinding.tlDeviceGroup.removeAllTabs()
        if (count > 0) {
            //增加tab
            for (position in 0 until count) {
                // Tabs are added without text, and the text is filled in by the second loop. The
                // first tab added becomes selected before the listener below is attached, so that
                // selection does not call setData.
                mActivitySceneDeviceListBinding?.tlDeviceGroup?.addTab(
                    mActivitySceneDeviceListBinding?.tlDeviceGroup!!.newTab()
                )
            }
        }
        mActivitySceneDeviceListBinding?.tlDeviceGroup?.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab text is used as the fragment's filter title, and tabs that have no text
                // are ignored.
                tab.text?.let { mFragment.setData(mDevices, it.toString(),mPanelDeviceBean) };
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
        val tabCount = mActivitySceneDeviceListBinding.tlDeviceGroup.tabCount
        for (position in 0 until tabCount) {
            //拿到tabview
            mActivitySceneDeviceListBinding?.tlDeviceGroup?.getTabAt(position)?.setText(titleDataList.get(position));
            // The first child of the TabLayout is taken as the container that holds one view per
            // tab.
            val tab: View = (mActivitySceneDeviceListBinding?.tlDeviceGroup?.getChildAt(0)) as ViewGroup

            val parent = tab as ViewGroup
            val item = parent.getChildAt(position) // 得到每个Tab连同父布局
            val layoutParams: ViewGroup.MarginLayoutParams =
                item.layoutParams as ViewGroup.MarginLayoutParams
            // Every tab except the last gets a right margin of dip2px(this, 0f).
            if (position != mActivitySceneDeviceListBinding?.tlDeviceGroup!!.tabCount - 1) {
                layoutParams.setMargins(0, 0, DispalyUtil.dip2px(this, 0f), 0)
            }
        }
        mActivitySceneDeviceListBinding?.tlDeviceGroup?.invalidate()
    }

    override fun loadData() {
    }
    override fun bindEvent() {

        // This must run before any devices result arrives, because the filter reads
        // mPanelDeviceBean. getRooms is called after it, and devices are requested later still.
        mPanelDeviceBean = intent.getSerializableExtra(
            "DEVICE_BEAN"
        ) as DeviceBasicInfo
        mActivitySceneDeviceListBinding.ivBack.setOnClickListener {
            this.finish()
        }
        mSceneDeviceModel.getRooms()

        supportFragmentManager.beginTransaction().replace(mActivitySceneDeviceListBinding.flContent.id,mFragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
