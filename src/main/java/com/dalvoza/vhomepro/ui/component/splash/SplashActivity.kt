/*
 * Launch screen that asks for the storage permission group with a rationale. Once the permission
 * is granted, it waits two seconds on the main looper and then routes by login state. If the SDK
 * reports a signed-in user it opens the home tabs, otherwise the login-or-register screen. Splash
 * then finishes itself.
 */
package com.dalvoza.vhomepro.ui.component.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.vhomepro.databinding.ActivitySplashBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.widget.RuntimeRationale
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.runtime.Permission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    override fun initViewBinding() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }

    override fun loadData() {
    }

    override fun bindEvent() {
        registerPermissions()
    }

    private fun registerPermissions() {
        // Passed to the permission request as its rationale.
        val rationale: Rationale<MutableList<String>> = RuntimeRationale<MutableList<String>>()
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .rationale(rationale)
            .onGranted {
                // The 2000 ms delay is posted on the main looper, so toActivity runs on the UI
                // thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    toActivity()
                }, 2000)
            }
            .start();
    }

    private fun toActivity() {
        if (SmartHomeSDK.getInstance().userManger.isLogin) {
            startActivity(Intent(this, HomeTabActivity::class.java))
        } else {
            startActivity(Intent(this, LoginOrRegisterActivity::class.java))
        }
        // Finishing removes splash from the back stack, so pressing back on the next screen does
        // not return here.
        finish()
    }

}
