/*
 * Shows the signed-in user's name and account on the "Mine" screen, and sends taps to the personal
 * center, settings, family management and an FAQ web page. Each onResume asks MineViewModel to
 * fetch user info. The result comes back through getUserInfoLiveData, and handleUserInfoResult
 * writes it into the views and stores the user id. That stored id is the only state the click
 * handlers share with the result handler, and the settings handler reads it at tap time.
 */
package com.dalvoza.vhomepro.ui.component.home.mine

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.beans.UserBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.FragmentMineBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyIndexPageActivity
import com.dalvoza.vhomepro.ui.component.personalcenter.PersonalCenterActivity
import com.dalvoza.vhomepro.ui.component.setting.SettingActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

class MineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * Holds 0 until a successful result with a non-null user arrives, so a settings tap before
     * then passes 0 as userId.
     */
    var mUserId = 0
    private val mineViewModel by viewModels<MineViewModel>()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun observeViewModel() {
        observe(this, mineViewModel.getUserInfoLiveData, ::handleUserInfoResult)
    }

    override fun bindEvent() {
        binding?.clPersonalCenter?.setOnClickListener {
            startActivity(Intent(activity,PersonalCenterActivity::class.java))
        }
        binding?.llSetting?.setOnClickListener {
            val intent = Intent(activity, SettingActivity::class.java)
            intent.putExtra("userId",mUserId)
            startActivity(intent)
        }
        binding?.llHomeManger?.setOnClickListener {
            MobclickAgent.onEvent(context,"homeChange")
            startActivity(Intent(activity, FamilyIndexPageActivity::class.java))
        }
        binding?.llCommon?.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("Title", "常见问题")
            intent.putExtra("webViewHasTitle", false)
            intent.putExtra("Url", "https://smarthome.example/homeH5/vhome.html#/FAQ")
            startActivity(intent)
        }
    }

    private fun handleUserInfoResult(status: Resource<UserBean>){
        // Non-success states are ignored, so the views keep whatever they last showed.
        if (status is Resource.Success){
            val userBean = status.data
            if (userBean != null) {
                mUserId = userBean.id
            }
            // A null user or an empty nickname falls into the else branch, which shows a prompt
            // text and makes the name tappable to open the personal center.
            binding?.tvUserName?.text = if (!TextUtils.isEmpty(userBean?.nickname)){
                //判断昵称是否为空，为空就跳转到编辑昵称页面
                userBean?.nickname
            }else{
                binding?.tvUserName?.setOnClickListener {
                    startActivity(Intent(activity,PersonalCenterActivity::class.java))
                }
                "点此设置昵称"
            }
            binding?.tvAccount?.text = "86-"+ (DeviceUtil.phoneNumberReplace(userBean?.username.toString()))
        }
    }

    //重新回到我界面的时候刷新
    override fun onResume() {
        super.onResume()
        // Because onResume also runs on first display, this call does the initial load as well as
        // every later refresh.
        mineViewModel.getUserInfo()
    }

    override fun loadData() {
    }
}
