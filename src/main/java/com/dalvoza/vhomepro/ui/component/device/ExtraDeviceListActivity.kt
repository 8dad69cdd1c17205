/*
 * Shows a strip of room tabs above a device-list fragment, where choosing a tab filters the
 * devices shown. bindEvent reads the intent extra, attaches the fragment and asks the view model
 * for rooms. When the rooms arrive, handleRoomsResult builds the tab titles and tabs and only then
 * asks for devices. handleDevicesResult keeps the latest device list and sends it to the fragment,
 * and the tab listener sends the same stored list again with the chosen tab's text. titleDataList,
 * mDevices and mFragment are the state these steps share.
 */
package com.dalvoza.vhomepro.ui.component.device

import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.utils.DispalyUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.fragment.ExtraDeviceListFragment
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel
import com.dalvoza.vhomepro.utils.observe
import android.view.ViewGroup

class ExtraDeviceListActivity : BaseActivity(){

    /**
     * Set in initViewBinding, and setTab and bindEvent read it after that.
     */
    private lateinit var mActivitySceneDeviceListBinding: ActivitySceneDeviceListBinding
    private val mSceneDeviceModel: SceneDeviceViewModel by viewModels()

    /**
     * Index i holds the text of tab i, and index 0 is always the fixed all-devices literal.
     */
    private val titleDataList =  java.util.ArrayList<String>()
    private val mFragment = ExtraDeviceListFragment()
    /**
     * Replaced on each successful device result and read by the tab listener, so selecting a tab
     * before devices arrive passes an empty list.
     */
    private var mDevices = arrayListOf<DeviceBean>()
    /**
     * The cast fails if the intent has no DEVICE_BEAN extra, because a null cannot be cast to this
     * non-null type.
     */
    lateinit var mPanelDeviceBean: DeviceBasicInfo

    override fun initViewBinding () {
        mActivitySceneDeviceListBinding = ActivitySceneDeviceListBinding.inflate(layoutInflater)
        setContentView(mActivitySceneDeviceListBinding.root)
    }

    override fun observeViewModel () {
        observe(this, mSceneDeviceModel.mRoomsLiveData, ::handleRoomsResult)
        observe(this, mSceneDeviceModel.mDevicesLiveData, ::handleDevicesResult)

    }

    private fun handleRoomsResult(result: Resource<List<RoomBean>>) {
        when (result) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DataError -> {
                dismissLoading()
            }
            is Resource.Success -> {
                // Clearing the list first stops a repeated rooms result from adding the same
                // titles twice.
                titleDataList.clear()
                // For two rooms the list becomes three titles: this literal followed by both room
                // names.
                titleDataList.add("所有设备")
                result.data?.let {
                    it.onEach {
                        titleDataList.add(it.roomName)
                    }

                }
                setTab()
                // Devices are requested only after the rooms succeed, so the tabs exist before any
                // list reaches the fragment.
                mSceneDeviceModel.getDevices()
            }
            is Resource.DismissLoading -> dismissLoading()

            else -> {

            }
        }

    }

    private fun handleDevicesResult(result: Resource<List<DeviceBean>>) {
        when (result) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DataError -> {
                dismissLoading()
            }
            is Resource.Success -> {
                // The list may come back as the only value after the screen was in the
                // background, so it ends the loading too.
                dismissLoading()
                // A null data keeps the previous list.
                result.data?.let {
                    mDevices = it as ArrayList<DeviceBean>
                }
                // A new list is always shown under the first title, whichever tab is selected.
                mFragment.setData(mDevices, "所有设备")
            }
            is Resource.DismissLoading -> dismissLoading()
        }
    }

    fun setTab(){
        val tabsCount = titleDataList.size
         if(tabsCount>0){
             for(i in 0 until  tabsCount){
                 mActivitySceneDeviceListBinding.tlDeviceGroup.addTab(mActivitySceneDeviceListBinding.tlDeviceGroup.newTab())
             }
         }
        mActivitySceneDeviceListBinding.tlDeviceGroup.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without text are skipped.
                if(tab.text!=null){
                    mFragment.setData(mDevices,tab.text.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        for (i in 0 until mActivitySceneDeviceListBinding.tlDeviceGroup.tabCount) {
            mActivitySceneDeviceListBinding.tlDeviceGroup.getTabAt(i)?.text = titleDataList[i]
            // The TabLayout's first child is the strip that holds the tab views, so child i here
            // is the view of tab i.
            val tabWidthChild = mActivitySceneDeviceListBinding.tlDeviceGroup.getChildAt(0) as ViewGroup
            val params = tabWidthChild.getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams
            // Every tab except the last gets a right margin of dip2px(0f).
            if(i!=mActivitySceneDeviceListBinding.tlDeviceGroup.tabCount-1){
                params.setMargins(0, 0, DispalyUtil.dip2px(this,0f), 0)
            }
        }
        mActivitySceneDeviceListBinding.tlDeviceGroup.invalidate()
    }

    override fun bindEvent () {
        mPanelDeviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        mActivitySceneDeviceListBinding.ivBack.setOnClickListener { finish() }
        // Starts the rooms-then-devices chain.
        mSceneDeviceModel.getRooms()

        supportFragmentManager.beginTransaction().
            add(mActivitySceneDeviceListBinding.flContent.id, mFragment).commit()


    }

    override fun loadData () {}


 }
