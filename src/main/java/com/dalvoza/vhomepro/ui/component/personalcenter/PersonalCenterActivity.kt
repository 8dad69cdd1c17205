/*
 * Shows the signed-in user's nickname and opens the account-safety and nickname-editing screens.
 * Each time the activity resumes, it asks PersonalCenterViewModel for user info. The observed
 * result fills the nickname label and caches the username and nickname, which the click handlers
 * then pass on as intent extras. Until a Success arrives, both cached values stay null, so an
 * early tap passes null.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.text.TextUtils
import androidx.activity.viewModels
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.beans.UserBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityPersonalCenterBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent

@AndroidEntryPoint
class PersonalCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityPersonalCenterBinding

    private val personalCenterViewModel by viewModels<PersonalCenterViewModel>()

    private var userAccount: String? = null

    private var nikeName: String? = null

    override fun loadData() {

    }

    override fun initViewBinding() {
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        observe(personalCenterViewModel.getUserInfoLiveData, ::handleUserInfoResult)
    }

    private fun handleUserInfoResult(status: Resource<UserBean>) {
        // Only Success is handled; loading and error states leave the label and the cached values
        // as they were.
        if (status is Resource.Success) {
            val data: UserBean? = status.data
            binding.tvNikeName.text =
                if (!TextUtils.isEmpty(data?.nickname)) data?.nickname else "点此设置昵称"
            userAccount = data?.username
            nikeName = data?.nickname
        }
    }

    override fun bindEvent() {
        binding.clHeadView.setTitleContent("个人中心")

        binding.clAccountSafe.setOnClickListener {
            val accountSafeIntent = Intent(this, AccountSafeActivity().javaClass)
            accountSafeIntent.putExtra("userAccount", userAccount)
            startActivity(accountSafeIntent)
        }

        binding.clModifyNickName.setOnClickListener {
            MobclickAgent.onEvent(this, "nickname")
            val setNickNameIntent = Intent(this, SetNickNameActivity().javaClass)
            // The current nickname is passed under the key "nikaName", so the editing screen can
            // start from it.
            setNickNameIntent.putExtra("nikaName", nikeName)
            startActivity(setNickNameIntent)
        }

    }

    /**
     * Fetching here rather than in loadData refreshes the nickname every time the user comes back,
     * e.g. after editing it.
     */
    override fun onResume() {
        super.onResume()

        // 获取用户信息
        personalCenterViewModel.getUserInfo()
    }
}
