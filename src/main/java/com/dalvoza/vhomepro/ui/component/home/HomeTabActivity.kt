/*
 * Runs a three-page home screen: a ViewPager whose pages are kept in step with a bottom navigation
 * bar. On each resume and each navigation tap, it fetches the family list from SmartHomeSDK. The
 * result sets mShowScan, which addFragment uses to choose placeholder pages or the main and scene
 * pages, and showInvite then prompts for each pending invitation. Accepting an invitation goes
 * through confirmIsJoinFamily and then setCurrentFamily, which clears mFragments so addFragment
 * rebuilds the main pages. A QR scan result arrives in onActivityResult and is sent to the SDK
 * before FamilyBindActivity opens.
 */
package com.dalvoza.vhomepro.ui.component.home

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.zxing.integration.android.IntentIntegrator
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.beans.ScanResultBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityHomeTabBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.base.ViewPagerAdapter
import com.dalvoza.vhomepro.ui.component.home.main.fragments.MainFragment
import com.dalvoza.vhomepro.ui.component.home.main.fragments.NoFamilyFragment
import com.dalvoza.vhomepro.ui.component.home.mine.MineFragment
import com.dalvoza.vhomepro.ui.component.home.scene.fragment.SceneFragment
import com.dalvoza.vhomepro.utils.QrUtil
import com.dalvoza.vhomepro.widget.dialog.FamilyJoinDialog
import com.dalvoza.vhomepro.widget.dialog.SingleConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeTabActivity : BaseActivity(){

    private lateinit var binding : ActivityHomeTabBinding
    /**
     * Starts true, so placeholder pages are shown until a fetch says otherwise. onSuccess sets it
     * true only for an empty list, and setCurrentFamily sets it false.
     */
    private var mShowScan = true
    /**
     * Holds the last fetched families. It is replaced on each non-null fetch, and setCurrentFamily
     * reorders it so the current family comes first.
     */
    private var mFamilyList = arrayListOf<FamilyBean>()
    /**
     * Holds the pages currently given to the adapter. addFragment reads its first element to
     * decide whether to rebuild, so an empty list forces a rebuild.
     */
    var mFragments = listOf<Fragment>()

    override fun initViewBinding() {
        binding = ActivityHomeTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindEvent() {}

    override fun loadData() {}

    override fun observeViewModel() { }

    override fun onResume() {
        super.onResume()
        // Because this refetches on every resume, the pages and invitation dialogs are
        // re-evaluated whenever the user returns to this screen.
        getFamilyList()
    }

    fun getFamilyList() {
        SmartHomeSDK.getInstance().familyManger.getFamilyList(object :
            ICallBack<List<FamilyBean>> {
            override fun onFail(exception: Exception?, message: String?) {
                showToast(message.toString())
            }

            // A null result leaves mShowScan and mFamilyList unchanged, but addFragment and
            // showInvite still run.
            override fun onSuccess(result: List<FamilyBean>?) {
                if (result != null) {
                    if (result.isNotEmpty()) {
                        // Any family the user already belongs to (role other than 3) hides the scan pages
                        result.forEach {
                            // If the list is non-empty and every role is 3, mShowScan keeps its
                            // previous value instead of being set to true.
                            if (it.role == null || it.role != 3) {
                                mShowScan = false
                            }
                        }
                    } else {
                        mShowScan = true
                    }
                    mFamilyList.clear()
                    mFamilyList.addAll(result)
                }
                addFragment()
                showInvite()
            }
        })
    }

    fun addFragment() {
        // There are three outcomes. If mShowScan is set, the placeholder set is rebuilt every
        // time. If the list is empty or its first page is a placeholder, it switches to the main
        // set. If a main set is already in place, it returns early and leaves the adapter and
        // listeners untouched.
        mFragments = if (mShowScan) listOf(
            NoFamilyFragment(), NoFamilyFragment(),  MineFragment())
        else when (mFragments.isEmpty()) {
            true -> {
                listOf(MainFragment(), SceneFragment(), MineFragment())
            }
            false -> {
                if (mFragments[0] is NoFamilyFragment)
                    listOf(MainFragment(), SceneFragment(), MineFragment())
                else
                    return
            }
        }
        // Each pass that reaches here builds a new adapter and adds one more page-change listener,
        // while the navigation listener below replaces the previous one.
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager,mFragments)
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                onPageSelectChanged(position)
            }
        })
        // Every tap also refetches families, so choosing a tab can rebuild the pages and reopen
        // invitation dialogs.
        binding.navigation.setOnNavigationItemSelectedListener { item ->
            onBottomNavigationSelectChanged(item)
            getFamilyList()
            true
        }
        // Moves the new pager to the tab that was already selected, so a rebuild does not jump
        // back to the first page.
        when (binding.navigation.selectedItemId) {
            R.id.nav_home -> binding.viewPager.currentItem = 0
            R.id.nav_repos -> binding.viewPager.currentItem = 1
            R.id.nav_profile -> binding.viewPager.currentItem = 2
            else -> {} }
    }

    private fun onPageSelectChanged(index: Int) {
        // Only items 0 through index are visited. For index 2, items 0 and 1 are unchecked and
        // item 2 is checked, while items after index are left alone. Nothing changes while the
        // navigation bar is hidden.
        if (index >= 0) {
            (0..index).forEach {
                if (binding.navigation.visibility == View.VISIBLE) {
                    binding.navigation.menu.getItem(it).isChecked = index == it
                }
            }
        }
    }

    private fun onBottomNavigationSelectChanged(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.nav_home -> binding.viewPager.currentItem = 0
            R.id.nav_repos -> binding.viewPager.currentItem = 1
            R.id.nav_profile -> binding.viewPager.currentItem = 2
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 49374 is the request code used by the zxing scanner
        if (requestCode == 49374 && data != null) {
            // The scanned contents go straight to QrUtil, which decides whether they form a home
            // QR code.
            val res = IntentIntegrator.parseActivityResult(resultCode, data).contents
            if (QrUtil.isHomeQrCode(res)) {
                showLoading()
                SmartHomeSDK.getInstance().familyManger.scanResult(
                    QrUtil.handleQrVo(res),
                    object : ICallBack<ScanResultBean?> {
                        override fun onSuccess(result: ScanResultBean?) {
                            dismissLoading()
                            // The SDK's ScanResultBean is passed as the extra named
                            // scanResultBean, for FamilyBindActivity to read.
                            val intent = Intent(this@HomeTabActivity,
                                FamilyBindActivity().javaClass)
                            intent.putExtra("scanResultBean",result)
                            startActivity(intent)
                        }

                        override fun onFail(exception: Exception?, message: String?) {
                            dismissLoading()
                            SingleConfirmDialog.build()
                                .setMessage(message.toString())
                                .create()
                                .show(supportFragmentManager,mTag)
                        }
                    })
            } else {
                SingleConfirmDialog.build()
                    .setMessage("二维码不正确")
                    .create()
                    .show(supportFragmentManager,"dialogConfirm")
            }
        }
    }

    // Families with role 3 are invitations still waiting for the user's answer
    private fun showInvite() {
        // Each pending family gets its own dialog, so several invitations produce several stacked
        // dialogs, all shown under mTag.
        mFamilyList.forEach {
            if (it.role != null && it.role == 3) {
                showJoinFamilyDialog(it)
            }
        }
    }

    private fun setCurrentFamily(activity : HomeTabActivity, bean: FamilyBean) {
        SmartHomeSDK.getInstance().familyManger.setCurrentFamily(bean,
            object : ICallBack<BaseDto<Any>?> {
                override fun onSuccess(baseDto: BaseDto<Any>?) {
                    activity.mFamilyList.forEach {
                        // For example, with families A, B and C and B chosen, checked becomes 0,
                        // 1, 0. The descending sort then gives B, A, C, because sortWith is
                        // stable.
                        it.checked = if (bean.homeCode == it.homeCode) 1 else 0
                    }
                    if (activity.mFamilyList.size > 1) {
                        activity.mFamilyList.sortWith { o1, o2 -> compareValues(o2.checked,o1.checked) }
                    }
                    // Clearing the pages and mShowScan sends addFragment down its empty-list
                    // branch, so the main pages are rebuilt even if main pages were already
                    // showing.
                    activity.mFragments = listOf()
                    activity.mShowScan = false
                    addFragment()
                }
                override fun onFail(exception: Exception?, message: String?) {}
            })
    }

    private fun confirmIsJoinFamily(activity : HomeTabActivity,
                                    bean: FamilyBean, con : Boolean) {
        // con is true only when the dialog reported the dialogConfirm tag, so any other tag
        // answers the invitation as declined.
        SmartHomeSDK.getInstance().familyManger.confirmFamilyInvitation(bean.memberId,
            con, object : ICallBack<BaseDto<Any>?> {
                override fun onSuccess(result: BaseDto<Any>?) {
                    // Code 0 counts as success. For an accepted invitation, the family is then
                    // made current, which rebuilds the pages.
                    if (result != null && result.code == 0) {
                        activity.showToast("加入成功")
                        if (con) {
                            setCurrentFamily(activity,bean)
                        }
                    } else {
                        activity.showToast(result?.msg.toString())
                    }
                }

                override fun onFail(exception: Exception?, message: String?) {
                    activity.showToast(message.toString())
                }

            })
    }

    private fun showJoinFamilyDialog(familyBean: FamilyBean) {
        FamilyJoinDialog.build()
            .setTitle("邀请确认")
            .setTitleTextColor("#000000")
            .setMessage("您有一个待确认的邀请，邀请您加入家庭：“" +
                    familyBean.homeName+ "”一起享受智能生活带来的便利。")
            .setConfirmText("接受邀请")
            .setConfirmColor("#0095FF")
            .setCancelText("拒绝加入")
            .setCancelColor("#0095FF")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                // tag identifies which dialog button was pressed; data is not used.
                override fun onDialogItemClick(tag: String, data: Intent) {
                    confirmIsJoinFamily(this@HomeTabActivity,
                        familyBean,tag == "dialogConfirm")
                }
            })
            .create()
            .show(supportFragmentManager,mTag)
    }

}
