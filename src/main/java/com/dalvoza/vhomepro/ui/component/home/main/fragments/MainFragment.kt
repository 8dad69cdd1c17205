/*
 * Builds a home screen with the current family name, a horizontal strip of scenes and a tabbed
 * pager of device lists, one tab per room plus a leading tab that holds every device. Each time
 * the fragment resumes it asks the view model for families. When room data arrives, the room
 * observer rebuilds the tab titles and then requests devices. The device observer groups devices
 * under those titles and rebuilds the page fragments. The title, fragment, family and scene lists
 * are filled in place and read by the adapters and popup created in initViewBinding and bindEvent,
 * so those lists are cleared and refilled rather than replaced.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.zxing.integration.android.IntentIntegrator
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.FragmentMainBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.base.ViewPagerAdapter
import com.dalvoza.vhomepro.ui.component.family.popwindow.ChoiceFamilyPopWindow
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.ui.component.home.main.adapter.MainAutomationAdapter
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.HomeSceneListAdapter
import com.dalvoza.vhomepro.ui.component.qrscan.QrScanActivity
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.SceneExecuteDialog
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * Scoped to this fragment, so the observers below and the refresh and popup callbacks all
     * drive the same view model instance.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * One page fragment per entry of titleDataList, in the same order, so tab index and page index
     * line up.
     */
    private val fragments = ArrayList<DeviceInfoFragment>()
    /**
     * Index 0 is the fixed all-devices title and the rest are room names in the order received.
     * The device observer also uses these strings as grouping keys, matched against each device's
     * location.
     */
    private val titleDataList = ArrayList<String>()
    /**
     * Last family list loaded, shown by the family popup. It stays empty until the first
     * successful family load.
     */
    private val familyList = ArrayList<FamilyBean>()
    private lateinit var choiceFamilyPopWindow: ChoiceFamilyPopWindow
    /**
     * Filled in place by the scene observer and read by mainAutomationAdapter.
     */
    private val sceneList = ArrayList<SceneBean>()

    private lateinit var mainAutomationAdapter: MainAutomationAdapter

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        // After a family is picked, the header shows the SDK's current family name, then families
        // and scenes are reloaded for it.
        choiceFamilyPopWindow = ChoiceFamilyPopWindow(requireActivity()) {
            binding?.tvHomeName?.text = SmartHomeSDK.getInstance().familyManger.currentFamily?.homeName
            mainViewModel.getFamily()
            mainViewModel.getScenes()
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads families every time the fragment becomes visible again, not only on first
        // creation.
        mainViewModel.getFamily()
    }

    override fun observeViewModel() {

        observe(this, mainViewModel.mainRoomsLiveData) {
            when (it) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The navigator is not notified here. The tab bar only refreshes once the
                    // device result arrives and the fragments match the new titles.
                    titleDataList.clear()
                    titleDataList.add("所有设备")
                    it.data?.forEach { bean ->
                        titleDataList.add(bean.roomName)
                    }
                    // Devices are requested only after the titles exist, because grouping needs
                    // the room names as keys.
                    mainViewModel.getDevices()
                }

                is Resource.DataError -> {

                }

                else -> {

                }
            }
        }

        observe(this, mainViewModel.mainDevicesLiveData) {
            when (it) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    fragments.clear()
                    val deviceList = it.data
                    // Every title gets an empty list first. With titles [all, Kitchen] and devices
                    // located in Kitchen and Bedroom, Kitchen gets one device. The Bedroom device
                    // appears only in the all-devices tab, because no key matches it. Two rooms
                    // with the same name share one key and one list.
                    val map: HashMap<String, ArrayList<DeviceBean>> = HashMap()
                    titleDataList.forEach { room ->
                        map[room] = ArrayList()
                    }
                    if (deviceList != null) {
                        deviceList.forEach { deviceBean ->
                            val mapListData = map[deviceBean.location]
                            // A device whose location matches no title returns null here and is
                            // skipped.
                            mapListData?.add(deviceBean)
                        }
                        // The leading tab gets the full list, so each matched device appears both
                        // there and in its room tab.
                        map["所有设备"]?.addAll(deviceList)
                    } else {
                        // With no device data, the leading tab keeps its empty list.
                        map["所有设备"]?.addAll(ArrayList())
                    }

                    titleDataList.forEach { s ->
                        val mDeviceFragment = if (s == "所有设备") {
                            // The true flag goes only to the leading all-devices tab. The !!
                            // cannot fail, since every title was given a key above.
                            DeviceInfoFragment(true, map[s]!!)
                        } else {
                            DeviceInfoFragment(map[s]!!)
                        }
                        fragments.add(mDeviceFragment)

                    }
                    // Pager and tab bar are refreshed only after fragments holds one entry per
                    // title.
                    binding?.viewPager?.adapter?.notifyDataSetChanged()
                    binding?.magicIndicator?.navigator?.notifyDataSetChanged()
                }

                is Resource.DataError -> {

                }

                is Resource.DismissLoading -> {
                    // Loading-dismissed ends the pull-to-refresh spinner, which the refresh
                    // listener started.
                    binding?.refreshLayout?.finishRefresh()
                }

                else -> {

                }
            }
        }

        observe(this, mainViewModel.getFamilyLiveData) {
            when (it) {
                is Resource.Loading -> {}
                is Resource.DismissLoading -> {
                    binding?.refreshLayout?.finishRefresh()
                }

                is Resource.Success -> {
                    familyList.clear()
                    // The !! throws if a success result carries null data.
                    familyList.addAll(it.data!!)
                    binding?.tvHomeName?.text = SmartHomeSDK.getInstance().familyManger.currentFamily?.homeName
                }

                is Resource.DataError -> {
                    // Errors with code 22216 show no toast. Every other error shows its message,
                    // and the cast assumes the host activity is a BaseActivity.
                    if (it.errorCode != 22216) {
                        (activity as BaseActivity).showToast(it.msg.toString())
                    }
                }

                else -> {

                }
            }

        }

        //场景列表信息
        observe(this, mainViewModel.sceneHomeListLiveData) {
            when (it) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    sceneList.clear()
                    sceneList.addAll(it.data!!)
                    // An empty list swaps in the no-scene image and hides the strip. The adapter
                    // is notified only when there are scenes to show.
                    if (sceneList.isNotEmpty()) {
                        mainAutomationAdapter.notifyDataSetChanged()
                        binding?.ivNoScene?.visibility = View.GONE
                        binding?.rvSceneList?.visibility = View.VISIBLE
                    } else {
                        binding?.ivNoScene?.visibility = View.VISIBLE
                        binding?.rvSceneList?.visibility = View.GONE
                    }
                }

                is Resource.DataError -> {

                }

                is Resource.DismissLoading -> {

                }

                else -> {

                }
            }
        }
    }


    override fun loadData() {

    }

    override fun bindEvent() {
        val layoutManager = LinearLayoutManager(context)
        // Scenes scroll sideways as a single row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.rvSceneList?.layoutManager = layoutManager

        mainAutomationAdapter =
            MainAutomationAdapter(
                requireActivity(), sceneList,
                object : HomeSceneListAdapter.SceneOnclickListener {
                    override fun onItemClick(type: Int, sceneBean: SceneBean) {
                        // An analytics event is logged for each scene tap before the scene detail
                        // is fetched.
                        MobclickAgent.onEvent(context, "scenesBanner")
                        executeScene(sceneBean)
                    }
                })
        binding?.rvSceneList?.adapter = mainAutomationAdapter

        // The adapter receives the shared fragments list. Later rebuilds are signalled through
        // notifyDataSetChanged in the device observer.
        binding?.viewPager?.adapter = ViewPagerAdapter(childFragmentManager, fragments)
        val commonNavigator = CommonNavigator(activity)
        // Places the selected title about a quarter of the way across when the tab bar scrolls.
        commonNavigator.scrollPivotX = 0.25f
        val commonNavigatorAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The tab count follows titleDataList directly, so it changes as soon as
                    // titles are rebuilt.
                    return titleDataList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.normalColor =
                        Color.parseColor("#8a8989")
                    colorTransitionPagerTitleView.selectedColor = Color.parseColor("#050505")
                    colorTransitionPagerTitleView.text = titleDataList[index]
                    // Tapping a title jumps the pager to the page at the same index.
                    colorTransitionPagerTitleView.setOnClickListener {
                        binding?.viewPager?.currentItem = index
                    }
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // With MODE_EXACTLY, the underline uses the fixed lineWidth below rather than
                    // the title's width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.setColors(
                        Color.parseColor("#0095ff")
                    )
                    return indicator
                }
            }
        commonNavigator.adapter = commonNavigatorAdapter
        binding?.magicIndicator?.navigator = commonNavigator
        // Links the pager's scroll and selection events to the tab bar so the underline follows
        // swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Besides reloading families here, this asks the host activity to reload its own family
        // list. The cast fails unless the host is a HomeTabActivity.
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            if (refreshLayout.isRefreshing) {
                mainViewModel.getFamily()
                (requireActivity() as HomeTabActivity).getFamilyList()
            }
        }

        binding?.rlHomeName?.setOnClickListener {
            // Shows whatever families were last loaded, possibly an empty list.
            choiceFamilyPopWindow.showPopWindow(familyList)
        }

        binding?.ivScan?.setOnClickListener {
            val integrator = IntentIntegrator(activity)
            integrator.setOrientationLocked(false)
            integrator.setDesiredBarcodeFormats("QR_CODE") //支持二维码
            integrator.setCaptureActivity(QrScanActivity::class.java) //自定义扫描类
            // The scan result returns tagged with this request code.
            integrator.setRequestCode(49374) //自定义请求码
            integrator.initiateScan()
        }
    }

    //执行场景
    private fun executeScene(mSceneBean: SceneBean) {
        // The scene detail is fetched first, and the execute dialog opens only once both the list
        // entry and its detail are available.
        SmartHomeSDK.getInstance().sceneManager.getSceneDetail(mSceneBean.sceneId,
            object : ICallBack<SceneDetailBean> {
                override fun onSuccess(sceneDetailBean: SceneDetailBean?) {
                    if (sceneDetailBean != null) {
                        // The callback can arrive after the fragment has detached, so the dialog
                        // is shown only while an activity is attached.
                        if (activity != null) {
                            SceneExecuteDialog.build().setSceneListBean(mSceneBean)
                                .setSceneDetail(sceneDetailBean)
                                .create()
                                .show(requireActivity().supportFragmentManager, "dialogSceneExecute")
                        }
                    }
                }

                override fun onFail(e: Exception?, errorMsg: String?) {
                    if (activity != null) {
                        // The failure toast is likewise skipped once the fragment has no activity.
                        ToastUtil.show(activity,getString(R.string.str_scene_detail_fail))
                    }
                }
            })
    }
}
