/*
 * Entry screen for signed-out users. Login opens LoginActivity. Register logs an analytics event
 * and shows a notice popup: confirm opens RegisterActivity, cancel closes the popup, and the two
 * links open WebViewActivity with Title and Url extras. The environment entry launches
 * EnvChooseActivity for a result, and this screen finishes when it returns. The entry's visibility
 * follows mShowEnv and is reapplied on every resume.
 */
package com.dalvoza.vhomepro.ui.component.splash

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.example.zhouwei.library.CustomPopWindow
import com.umeng.analytics.MobclickAgent
import com.dalvoza.vhomepro.databinding.ActivityLoginOrRegisterBinding
import com.dalvoza.vhomepro.databinding.PopwindowShowUserNoticeLayoutBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.login.LoginActivity
import com.dalvoza.vhomepro.ui.component.register.RegisterActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginOrRegisterActivity : BaseActivity()  {
    private lateinit var binding: ActivityLoginOrRegisterBinding
    /**
     * This is the only place mShowEnv is set, so showEnv always makes the environment entry
     * visible.
     */
    private  var mShowEnv:Boolean = true


    override fun initViewBinding() {
        binding = ActivityLoginOrRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        binding.btnRegister.setOnClickListener{
            MobclickAgent.onEvent(this, "register")
            showConfirmDialog()
        }
        binding.tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.tvEnv.setOnClickListener {
            // Uses request code 0, which onActivityResult does not check.
            startActivityForResult(Intent(this, EnvChooseActivity::class.java), 0)
        }
    }

    private fun showConfirmDialog(){
        // A new popup is inflated and built on every register tap.
        var mPopWindow: CustomPopWindow? = null
        val popWindowBinding  = PopwindowShowUserNoticeLayoutBinding.inflate(layoutInflater)
        val view = popWindowBinding.root
        mPopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(view)
            //显示的布局，还可以通过设置一个View
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.7F) // 控制亮度
            .create()

        // The window returned by showAtLocation is the one that the confirm and cancel buttons
        // dismiss.
        val showWindow = mPopWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        popWindowBinding.btnConfirm.setOnClickListener {
            startActivity(Intent(this, RegisterActivity().javaClass))
            showWindow.dissmiss()
        }
        popWindowBinding.btnCancel.setOnClickListener {
            showWindow.dissmiss()
        }
        // Only confirm and cancel dismiss the popup, so opening a policy link leaves it showing
        // behind the web view.
        popWindowBinding.tvUserAgreement.setOnClickListener{
            val intent = Intent(this,WebViewActivity().javaClass)
            intent.putExtra("Title","用户协议")
            intent.putExtra("Url","https://portal.example/static-homeWeb/h5/userAgreement.html")
            startActivity(intent)
        }

        popWindowBinding.tvPrivacyPolicy.setOnClickListener{
            val intent = Intent(this,WebViewActivity().javaClass)
            intent.putExtra("Title","隐私政策")
            intent.putExtra("Url","https://portal.example/static-homeWeb/h5/privacyPolicy.html")
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from another screen, so the entry's
        // visibility is applied again each time.
        showEnv()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes whatever requestCode and resultCode arrive, so returning from the environment
        // chooser closes this screen whether a choice was saved or not.
        finish()
    }

    private fun showEnv(){
        binding.tvEnv.visibility = if (mShowEnv) View.VISIBLE else View.GONE
    }
}
