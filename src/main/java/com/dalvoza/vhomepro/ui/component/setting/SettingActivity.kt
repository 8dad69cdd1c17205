/*
 * Settings screen with a back button, a logout button and an about entry. Logout records an
 * analytics event, prepares an intent for the login-or-register screen, then asks the SDK's user
 * manager to log out. Only the success callback signs off the analytics profile, clears and
 * disconnects the message-queue manager, and starts that intent. The about entry passes on this
 * screen's userId extra. The view model's LiveData is hooked up in observeViewModel.
 */
package com.dalvoza.vhomepro.ui.component.setting

import android.content.Intent
import androidx.activity.viewModels
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySettingBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    private val settingViewModel: SettingViewModel by viewModels()

    override fun initViewBinding() {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        // Routes each settingLiveData value to handleLogOutResult through the observe helper.
        observe(this, settingViewModel.settingLiveData,::handleLogOutResult)
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnLoginOut.setOnClickListener {
            MobclickAgent.onEvent(this, "logout")
            val intent = Intent(this,LoginOrRegisterActivity().javaClass)
            // NEW_TASK with CLEAR_TASK removes the activities already in the task, so pressing
            // back on the login screen cannot return to settings.
            intent.flags  = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val iCallBack:ICallBack<Boolean?> =  object :ICallBack<Boolean?>{
                override fun onSuccess(result: Boolean?) {
                    MobclickAgent.onProfileSignOff();
                    // Message-queue info is cleared and the connection dropped before the login
                    // screen is started.
                    SmartHomeSDK.getInstance().mqManager.clearInfo()
                    SmartHomeSDK.getInstance().mqManager.disconnect()
                    startActivity(intent)
                }
                override fun onFail(e: Exception?, message: String?) {
                }

            }
            SmartHomeSDK.getInstance().userManger.logout(iCallBack)
        }
        binding.clAbout.setOnClickListener {
            val intent = Intent(this,AboutActivity().javaClass)
            // Forwards the userId from the intent that opened settings, sending 0 when it is
            // absent.
            intent.putExtra("userId",getIntent().getIntExtra("userId", 0))
            startActivity(intent)
        }

    }

    private fun handleLogOutResult(logOutResponse:Resource<Any>){
    }
}
