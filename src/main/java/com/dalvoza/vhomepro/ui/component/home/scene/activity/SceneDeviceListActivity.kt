/*
 * Shows devices under room tabs. bindEvent asks for rooms and places one SceneDeviceListFragment
 * in the content frame. A rooms result rebuilds the tab titles and only then requests devices. A
 * devices result stores the list and shows it under the all-devices title. Choosing a tab hands
 * the same stored list and that tab's title to the fragment. Loading states from both streams
 * drive the shared loading dialog.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.activity

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.utils.DispalyUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.home.scene.fragment.SceneDeviceListFragment
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel
import com.dalvoza.vhomepro.utils.observe

class SceneDeviceListActivity : BaseActivity() {
    private lateinit var mActivitySceneDeviceListBinding: ActivitySceneDeviceListBinding

    private val mSceneDeviceModel by viewModels<SceneDeviceViewModel>()
    /**
     * Tab titles in tab order: index 0 is the fixed all-devices title, then one per room. setTab
     * reads this list by tab index.
     */
    private val titleDataList = arrayListOf<String>()
    /**
     * A single instance serves every tab, and each data change reaches it through setData.
     */
    private val mFragment = SceneDeviceListFragment()

    /**
     * The last device list received, kept so that each tab selection reuses it without a new
     * request. It starts empty.
     */
    private var mDevices = arrayListOf<DeviceBean>()

    override fun initViewBinding() {
        mActivitySceneDeviceListBinding = ActivitySceneDeviceListBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceListBinding.root)

    }

    override fun loadData() {
    }

    override fun observeViewModel() {
        observe(mSceneDeviceModel.mRoomsLiveData) {
            handleRoomsResult(it)
        }
        observe(mSceneDeviceModel.mDevicesLiveData) {
            handleDevicesResult(it)
        }
    }

    /**
     * On success the titles are rebuilt from scratch by clearing and re-adding, then the tabs are
     * remade, and only then is the device request sent, so the tabs exist before devices arrive.
     * An error leaves everything unchanged.
     */
    private fun handleRoomsResult(resource: Resource<List<RoomBean>>) {
        if (resource is Resource.Loading) {
            showLoading()
        } else if (resource is Resource.DismissLoading) {
            dismissLoading()
        } else if (resource is Resource.Success) {
            titleDataList.clear()
            titleDataList.add("所有设备")
            val roomList = resource.data
            // A null room list still leaves the single all-devices title, so one tab is built.
            roomList?.forEach {
                titleDataList.add(it.roomName)
            }
            setTab()
            mSceneDeviceModel.getDevices()
        } else if (resource is Resource.DataError) {
        }
    }

    private fun handleDevicesResult(resource: Resource<List<DeviceBean>>) {
        if (resource is Resource.Loading) {
            showLoading()
        } else if (resource is Resource.DismissLoading) {
            dismissLoading()
        } else if (resource is Resource.Success) {
            // The list may come back as the only value after the screen was in the background,
            // so it ends the loading too.
            dismissLoading()
            // A null list keeps the previous one, so the fragment is refreshed with the old data.
            if (resource.data != null) {
                // The list is taken as an ArrayList, so later tab selections pass this same object
                // to the fragment.
                mDevices = resource.data as ArrayList<DeviceBean>
            }
            // Each new list resets the fragment to the all-devices view, which matches the first
            // tab's title.
            mFragment.setData(mDevices, "所有设备")
        } else if (resource is Resource.DataError) {
        }
    }

    fun setTab() {
        val tabCount: Int;
        tabCount = titleDataList.size
        var index = 0;
        // One tab per title, e.g. three rooms give four tabs; earlier tabs are removed first, so
        // each rooms result rebuilds the set.
        mActivitySceneDeviceListBinding.tlDeviceGroup.removeAllTabs()
        // Without this guard the do-while would still add one tab when there are zero titles.
        if (tabCount > 0) {
            do {
                mActivitySceneDeviceListBinding.tlDeviceGroup.addTab(mActivitySceneDeviceListBinding.tlDeviceGroup.newTab())
                index++
            } while (index < tabCount);
        }
        //需要添加选中事件
        mActivitySceneDeviceListBinding.tlDeviceGroup.addOnTabSelectedListener(object :
            OnTabSelectedListener {

            // The tab text is the title assigned below. A room tab therefore passes its room name,
            // and the first tab passes the all-devices title.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.text != null) {
                    mFragment.setData(mDevices, tab.text.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        val tabCount2: Int

        tabCount2 = mActivitySceneDeviceListBinding.tlDeviceGroup.tabCount
        index = 0
        if (tabCount2 > 0) {
            do {
                // Tab count equals the title list size, since earlier tabs were removed above.
                mActivitySceneDeviceListBinding.tlDeviceGroup.getTabAt(index)?.text = titleDataList[index]
                // The TabLayout's first child is the strip that holds one view per tab in tab
                // order, so getChildAt(index) is the view for this tab. Its layout params are cast
                // to margin params so the spacing can be set.
                val tabView: View = mActivitySceneDeviceListBinding.tlDeviceGroup.getChildAt(0)
                val tabLayout: ViewGroup = tabView as ViewGroup
                val tabChildAt: View = tabLayout.getChildAt(index)
                val layoutParams: ViewGroup.MarginLayoutParams =
                    tabChildAt.layoutParams as ViewGroup.MarginLayoutParams
                // The last tab is left out, so only the gaps between tabs are changed.
                if (index != mActivitySceneDeviceListBinding.tlDeviceGroup.tabCount - 1) { //if not last tab, add its right margin
                    layoutParams.setMargins(
                        0,
                        0,
                        DispalyUtil.dip2px(this, 0F),
                        0
                    )
                }
                index++
            } while (index < tabCount2)
        }
        mActivitySceneDeviceListBinding.tlDeviceGroup.invalidate()
    }

    override fun bindEvent() {
        mActivitySceneDeviceListBinding.apply {
            ivBack.setOnClickListener {
                finish()
            }
        }

        // This starts the rooms-then-devices chain. The results reach handleRoomsResult through
        // the observer registered in observeViewModel.
        mSceneDeviceModel.getRooms()

        // The fragment is put in once here, in place of one restored after turning, and reused
        // for every tab, with setData changing only its contents.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(
            mActivitySceneDeviceListBinding.flContent.id,
            mFragment
        ).commit()
    }
}
