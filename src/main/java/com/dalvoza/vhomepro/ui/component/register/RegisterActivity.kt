/*
 * Runs the sign-up screen: the user enters an account, ticks the agreement box, and taps a button
 * to ask RegisterViewModel for a verification code. The button is enabled only while the trimmed
 * account is non-empty and the box is checked, and a second watcher on the same field recolours
 * the button and its background. Results from registerLiveData arrive in handleLoginResult.
 * Success opens InputValidateCodeActivity with the account, error code 2 offers to go to login,
 * and other errors appear in tvHintMsg. initViewBinding must assign binding before bindEvent or
 * any handler uses it.
 */
package com.dalvoza.vhomepro.ui.component.register

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityRegisterBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.login.LoginActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterActivity : BaseBindVBActivity<ActivityRegisterBinding>() {

    /**
     * Assigned in initViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRegisterBinding
    private val registerViewModel: RegisterViewModel by viewModels()
    override fun loadData() {}


    override fun initViewBinding() {
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        // Each Resource the view model posts reaches handleLoginResult, but only while this
        // activity's lifecycle is active.
        observe(this,registerViewModel.registerLiveData, ::handleLoginResult)
    }


    override fun bindEvent() {
        // Recomputes the enabled state on every edit, using trimmed text, so typing only spaces
        // keeps the button disabled.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkConfirmButtonIsEnable(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btnGetValidateCode.setOnClickListener {
            // The click sends the trimmed account, so the value the server gets matches what
            // decided the enabled state.
            registerViewModel.getVerificationCode(binding.etAccount.text.toString().trim())
        }

        // The checkbox changes without the text changing, so this re-checks the current account;
        // ticking the box after typing enables the button.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checkConfirmButtonIsEnable(binding.etAccount.text.toString())
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Setting paintFlags this way replaces any existing flags with underline alone.
        binding.tvUserAgreement.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserAgreement.paint.isAntiAlias = true
        binding.tvPrivacyPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyPolicy.paint.isAntiAlias = true

        binding.tvUserAgreement.setOnClickListener {
            // WebViewActivity reads the extras under the keys "Title" and "Url"; this one shows
            // the user agreement page.
            val intent = Intent(this, WebViewActivity().javaClass)
            intent.putExtra("Title", "用户协议")
            intent.putExtra("Url", "https://app-stage.example/static-homeWeb/h5/userAgreement.html")
            startActivity(intent)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewActivity().javaClass)
            intent.putExtra("Title", "隐私政策")
            intent.putExtra("Url", "https://app-stage.example/static-homeWeb/h5/privacyPolicy.html")
            startActivity(intent)
        }

        // Handles colours only and uses the untrimmed length, so a lone space turns the field blue
        // while the button stays disabled.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    // ARGB literals are Longs and need toInt() for setBackgroundColor.
                    binding.vEtBg.setBackgroundColor(0xFF0095FF.toInt())
                    binding.btnGetValidateCode.setTextColor(Color.WHITE)
                } else {
                    binding.vEtBg.setBackgroundColor(0xFFAFADAD.toInt())
                    binding.btnGetValidateCode.setTextColor(ContextCompat.getColor(this@RegisterActivity,R.color.color_BCBCBC))
                }
            }

        })
    }

    /**
     * The button is enabled only when both conditions hold, for example "abc" with the box
     * unchecked leaves it disabled.
     */
    private fun checkConfirmButtonIsEnable(text: String) {
        binding.btnGetValidateCode.isEnabled = text.trim().length > 0 && binding.checkBox.isChecked
        binding.btnGetValidateCode.isEnabled = text.trim().length > 0 && binding.checkBox.isChecked
    }

    private fun showLoginDialog(){
        val intent = Intent(this, LoginActivity().javaClass)
        // LoginActivity opens only when the dialog reports the tag "dialogConfirm"; other tags do
        // nothing here.
        ConfirmDialog.build().setMessage("帐号已存在，是否立即登录？").setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
            override fun onDialogItemClick(tag: String, data: Intent) {
                if (tag == "dialogConfirm") {
                    startActivity(intent)
                }
            }
        }).create().show(supportFragmentManager,mTag)
    }


    /**
     * The view model posts DismissLoading before Success or DataError, so the spinner is already
     * hidden when the result is handled.
     */
    private fun handleLoginResult(status: Resource<Any>){
        when (status) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading -> {
                dismissLoading()
            }
            is Resource.Success -> {
                // Clears any error left by an earlier failed attempt.
                binding.tvHintMsg.text = ""
                ToastUtil.show(this, "发送成功！")
                val intent = Intent(this, InputValidateCodeActivity().javaClass)
                // The next screen receives the trimmed account under the key "account".
                intent.putExtra("account", binding.etAccount.text.toString().trim())
                startActivity(intent)
            }
            is Resource.DataError -> {
                when (status.errorCode) {
                    // The view model maps the server value 2 to this code, and the dialog reports
                    // that the account already exists.
                    2 -> {
                        showLoginDialog()
                    }
                    // Code 0 is shown nowhere, so no hint appears.
                    0 -> {

                    }
                    else -> {
                        // Any other code shows its message if one is present, for example
                        // DataError(3, desc) puts desc in the hint.
                        if (status.msg != null && status.errorCode != 0) {
                            binding.tvHintMsg.text = status.msg
                        }
                    }
                }
            }
        }
    }
}
