/*
 * Shows the current family's scenes as a tab strip over a pager of SceneListFragment pages.
 * bindEvent hands the shared fragments list to the pager adapter and the shared titleDataList to
 * the tab adapter. onResume, pull-to-refresh and closing the family picker each call getScenes,
 * and the observed result reaches handleScenesResult, which rebuilds fragments and notifies both
 * adapters. initViewBinding sets the binding and the popup that every other method reads, so it
 * must run before them.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.FragmentSceneBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.base.ViewPagerAdapter
import com.dalvoza.vhomepro.ui.component.family.popwindow.ChoiceFamilyPopWindow
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneAddActivity
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SceneFragment : BaseFragment<FragmentSceneBinding>(), View.OnClickListener {
    lateinit var mFragmentSceneBinding: FragmentSceneBinding
    private lateinit var choiceFamilyPopWindow: ChoiceFamilyPopWindow
    private val mSceneViewModel: SceneViewModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Closing the family picker refreshes the shown home name and reloads scenes, so choosing
        // another family swaps the list without any other trigger.
        choiceFamilyPopWindow =
            ChoiceFamilyPopWindow(requireActivity(), PopupWindow.OnDismissListener {
                mFragmentSceneBinding.tvHomeName.text =
                    SmartHomeSDK.getInstance().familyManger.currentFamily?.homeName
                // 请求场景数据
                mSceneViewModel.getScenes()
            })
        // Inflated with the fragment's own layoutInflater and no container; the root is returned
        // as this fragment's view.
        mFragmentSceneBinding = FragmentSceneBinding.inflate(layoutInflater)
        return mFragmentSceneBinding.root
    }

    override fun observeViewModel() {
        observe(mSceneViewModel.sceneHomeListLiveData, ::handleScenesResult)
    }

    /**
     * Loading and DataError change nothing on screen; Success rebuilds the pages, and
     * DismissLoading only ends the pull-to-refresh spinner.
     */
    private fun handleScenesResult(scenes: Resource<List<SceneBean>>) {
        when (scenes) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // Cleared first, so repeated successes (each resume or refresh) replace the page
                // instead of stacking new ones.
                fragments.clear()
                // 执行一次底部不用分类，直接加载所有场景
                if (scenes.data != null) {
                    // Copied into a fresh ArrayList so the page holds its own list rather than the
                    // Resource's.
                    val list = ArrayList(scenes.data!!)
                    fragments.add(SceneListFragment(true, list))
                } else {
                    // A null payload still yields one page with an empty list, so page count stays
                    // at one and matches the single tab title.
                    fragments.add(SceneListFragment(true, ArrayList()))
                }
                // Starts with an empty bucket for each tab title, so only scenes whose sceneName
                // exactly equals a title are grouped.
                val oneToMultSceneMap = HashMap<String, ArrayList<SceneBean>>()
                for (title in titleDataList) {
                    oneToMultSceneMap[title] = ArrayList()
                }
                scenes.data?.let {
                    for (scene in it) {
                        // A scene whose name matches no title finds no bucket and the null-safe
                        // call skips it, e.g. with one title "A", a scene named "B" is dropped.
                        oneToMultSceneMap[scene.sceneName]?.let { it1 -> it1.add(scene) }
                    }
                }
                // Both adapters are notified because the pager reads the fragments list and the
                // tab strip reads titleDataList by reference.
                mFragmentSceneBinding.viewPager.adapter?.notifyDataSetChanged()
                mFragmentSceneBinding.magicIndicator.navigator.notifyDataSetChanged()
                // Repeats the admin check from onResume so the add button follows the user's
                // current role after each load.
                if (DeviceUtil.isAdmin()) {
                    mFragmentSceneBinding.ivAddScene.visibility = View.VISIBLE
                } else {
                    mFragmentSceneBinding.ivAddScene.visibility = View.GONE
                }
            }

            is Resource.DataError -> {

            }

            is Resource.DismissLoading -> {
                mFragmentSceneBinding.refreshLayout.finishRefresh()
            }

            else -> {}
        }
    }

    /**
     * Read by the navigator adapter for count and titles, so it must hold one entry per page in
     * fragments.
     */
    private val titleDataList = ArrayList<String>()
    private val fragments: MutableList<SceneListFragment> = ArrayList()

    override fun bindEvent() {
        // Reset to a single title each time, giving a count of 1 that lines up with the single
        // page built on success.
        titleDataList.clear()
        titleDataList.add(getString(R.string.str_excute_one))
        mFragmentSceneBinding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#7f7f7f")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Indexes titleDataList directly, so index must stay below its size as reported by
                // getCount.
                simplePagerTitleView.text = titleDataList[index]
                simplePagerTitleView.setOnClickListener {
                    // Tapping a tab moves the pager; the reverse direction comes from
                    // ViewPagerHelper.bind below.
                    mFragmentSceneBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#0095ff"))
                return indicator
            }
        }
        mFragmentSceneBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mFragmentSceneBinding.magicIndicator, mFragmentSceneBinding.viewPager)

        mFragmentSceneBinding.refreshLayout.setOnRefreshListener {
            // Besides reloading scenes, asks the host to refresh families; the cast requires this
            // fragment to live in HomeTabActivity.
            if (it.isRefreshing) {
                mSceneViewModel.getScenes()
                (requireActivity() as HomeTabActivity).getFamilyList()
            }
        }

        mFragmentSceneBinding.rlHomeName.setOnClickListener {
            // Passes a copy of the family list, so the popup cannot change the SDK's list through
            // it.
            choiceFamilyPopWindow.showPopWindow(ArrayList(SmartHomeSDK.getInstance().familyManger.familyList))
        }
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        mFragmentSceneBinding.tvHomeName.text =
            SmartHomeSDK.getInstance().familyManger.currentFamily?.homeName
        mSceneViewModel.getScenes()
        if (DeviceUtil.isAdmin()) {
            // The click listener is attached only for admins; non-admins get the button hidden
            // instead.
            mFragmentSceneBinding.ivAddScene.setOnClickListener(this)
            mFragmentSceneBinding.ivAddScene.visibility = View.VISIBLE
        } else {
            mFragmentSceneBinding.ivAddScene.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivAddScene -> {
                // The analytics event is logged before the role check, so clicks by non-admins are
                // counted too.
                MobclickAgent.onEvent(context, "addScene")
                // Role is checked again at click time, since it may have changed after onResume
                // attached the listener.
                if (DeviceUtil.isAdmin()) {
                    val intent = Intent(activity, SceneAddActivity().javaClass)
                    startActivity(intent)
                } else {
                    ToastUtil.show(context, getString(R.string.str_scene_tip))
                }
            }
            else -> {}
        }
    }
}
