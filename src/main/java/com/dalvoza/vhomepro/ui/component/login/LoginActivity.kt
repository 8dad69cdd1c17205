/*
 * Drives the password login screen. Two text watchers and the agreement checkbox keep the login
 * button enabled only when an account, a password and consent are all present, and the button
 * passes the fields to LoginViewModel.doLogin. Results come back through loginLiveData into
 * handleLoginResult, which shows or hides the loading indicator, opens the home tabs on success,
 * and on error either offers registration or prints the server message. The remaining links open
 * the agreement and privacy pages in a web view, open the forgotten-password screen, or close the
 * activity.
 */
package com.dalvoza.vhomepro.ui.component.login

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.umeng.analytics.MobclickAgent
import com.dalvoza.common.kit.Codec
import com.dalvoza.smarthomelib.beans.TokenBean
import com.dalvoza.vhomepro.App
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityLoginBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.ui.component.register.RegisterActivity
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val loginViewModel: LoginViewModel by viewModels()
    override fun initViewBinding() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        // Every Resource emitted by the login request, including the loading and dismiss markers,
        // is routed to handleLoginResult.
        observe(this, loginViewModel.loginLiveData, ::handleLoginResult)
    }

    override fun loadData() {
    }

    override fun bindEvent() {
        // Ticking or unticking consent re-checks the button, because consent is one of its three
        // enable conditions.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            val name= binding.etAccount.text.toString().trim()
            val passWord= binding.etPassWord.text.toString().trim()
            checkLoginButtonIsEnable(name,passWord)
        }

        binding.btnLogin.setOnClickListener {
            MobclickAgent.onEvent(this, "login")
            // The account is trimmed before sending, but the password is sent exactly as typed.
            loginViewModel.doLogin(binding.etAccount.text.trim().toString(), binding.etPassWord.text.toString())
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            // Each watcher reads both fields rather than s, so a change in either field re-checks
            // the pair. Here count is the number of characters inserted, so a pure deletion (count
            // 0) also clears any earlier error hint.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val name= binding.etAccount.text.toString().trim()
                val passWord= binding.etPassWord.text.toString().trim()
                 checkLoginButtonIsEnable(name,passWord)
                if (count==0){
                    binding.tvHintMsg.text=""
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.etPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val name= binding.etAccount.text.toString().trim()
                val passWord= binding.etPassWord.text.toString().trim()
                checkLoginButtonIsEnable(name,passWord)
                if (count==0){
                    binding.tvHintMsg.text=""
                }
            }
            override fun afterTextChanged(s: Editable) {

            }
        })

        // Assigning paintFlags replaces every existing flag with underline alone, which is why
        // anti-aliasing is switched back on through the paint.
        binding.tvUserAgreement.paintFlags=Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserAgreement.paint.isAntiAlias=true

        binding.tvPrivacyPolicy.paintFlags=Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyPolicy.paint.isAntiAlias=true

        binding.tvUserAgreement.setOnClickListener {
            val intent=Intent(this,WebViewActivity::class.java)
            intent.putExtra("Title","用户协议")
            intent.putExtra("Url","https://portal.example/static-homeWeb/h5/userAgreement.html")
            startActivity(intent)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            val intent=Intent(this,WebViewActivity::class.java)
            intent.putExtra("Title","隐私政策")
            intent.putExtra("Url","https://portal.example/static-homeWeb/h5/privacyPolicy.html")
            startActivity(intent)
        }

        binding.tvForgetPassWord.setOnClickListener {
            val intent=Intent(this,ForgetPwdActivity::class.java)
            startActivity(intent)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    /**
     * 登陆结果处理
     */
    private fun handleLoginResult(status: Resource<TokenBean>) {
        status.run {
            when (this) {
                is Resource.Loading -> {
                    showLoading("登录中...")
                }
                is Resource.DismissLoading -> {
                    dismissLoading()
                }
                is Resource.Success -> {
                    App.instance().mShowLoginOther=false
                    val userName=binding.etAccount.text.toString()
                    // The analytics sign-in records the MD5 hash of the trimmed account rather
                    // than the raw account name.
                    MobclickAgent.onProfileSignIn(Codec.MD5.getMD5((userName.trim())))
                    val intent=Intent(this@LoginActivity,HomeTabActivity::class.java)
                    // Combining NEW_TASK with CLEAR_TASK makes the home tabs the only activity in
                    // the new task, which removes this screen from the back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    App.instance().clearSpecialActivity( LoginOrRegisterActivity::class.java.simpleName)
                    binding.tvHintMsg.text=""
                }
                is Resource.DataError -> {
                    // 22215: account not registered yet
                    if (errorCode!=null&&errorCode==22215){
                        showRegisterDialog()
                    }else if(this.msg!=null&&errorCode!=0){
                        binding.tvHintMsg.text=msg
                    }
                }
            }
        }
    }


    private fun showRegisterDialog(){
        val intent=Intent(this,RegisterActivity::class.java)
        val confirmDialog = ConfirmDialog.build()
            .setMessage("用户还未注册过，是否直接注册？").setClickCallback(object :
                BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                  // Only the confirm tag opens registration; any other tag does nothing here.
                  if (tag=="dialogConfirm"){
                      startActivity(intent)
                  }
                }
            }).create()
        confirmDialog.show(supportFragmentManager, mTag)

    }

    private fun checkLoginButtonIsEnable(name: String, passWord: String){
        // Only the account is trimmed here, and both callers already pass trimmed values. For
        // example, an account of "  " and a password of "a" with the box ticked gives false,
        // because the trimmed account is empty.
        binding.btnLogin.isEnabled = name.trim().isNotEmpty() && passWord.isNotEmpty() &&binding.checkBox.isChecked
        if (binding.btnLogin.isEnabled){
            binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white))
        }else{
            binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.color_BCBCBC))


        }

    }
}
