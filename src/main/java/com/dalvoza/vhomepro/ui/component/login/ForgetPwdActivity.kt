/*
 * Lets a user request a password-reset verification code for an account and reacts to the outcome.
 * The activity passes the trimmed account text to ForgetPwdViewModel and observes its
 * forgetPwdLiveData. It turns each Resource state into a loading indicator, navigation to
 * InputValidateCodeActivity, a register prompt or a toast. An error code of 1 leads through a
 * confirm dialog, then a user-notice popup, before RegisterActivity opens. The request button is
 * enabled only while the account field holds non-blank text.
 */
package com.dalvoza.vhomepro.ui.component.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.example.zhouwei.library.CustomPopWindow
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityModifyPwdBinding
import com.dalvoza.vhomepro.databinding.PopwindowShowUserNoticeLayoutBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.register.InputValidateCodeActivity
import com.dalvoza.vhomepro.ui.component.register.RegisterActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPwdActivity : BaseActivity() {

    /**
     * Set in initViewBinding, and read by every other member, so it must be assigned before
     * bindEvent runs or any observed result arrives.
     */
    private lateinit var binding: ActivityModifyPwdBinding

    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes and keeps the last emitted state.
     */
    private val registerViewModel: ForgetPwdViewModel by viewModels()

    override fun initViewBinding() {
        binding = ActivityModifyPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Observing with this activity as owner ties delivery to its lifecycle, and every state is
     * routed through handleResult.
     */
    override fun observeViewModel() {
        observe(this, registerViewModel.forgetPwdLiveData) { status ->
            handleResult(status)
        }
    }

    override fun bindEvent() {
        // A prefilled account from the caller needs its own enable check, because setText runs
        // before the watcher is attached and would not trigger it.
        val userAccount = intent.getStringExtra("userAccount")
        if(userAccount != null){
            binding.etAccount.setText(userAccount)
            checkButtonIsEnable(userAccount)
        }

        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s and trims it, so whitespace-only input such
                // as "  " keeps the button disabled.
                checkButtonIsEnable(binding.etAccount.text.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnGetValidateCode.setOnClickListener {
            // The same trimmed text is read again on success and passed on as the account extra.
            registerViewModel.getVerificationCode(binding.etAccount.text.toString().trim())
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
    }

    /**
     * Loading and DismissLoading map to the base activity's indicator calls, and any state not
     * matched here is ignored.
     */
    private fun handleResult(status: Resource<Any>) {
        when (status) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()

            is Resource.Success -> {
                val checkResult = status.data
                ToastUtil.show(this, "发送成功！")
                // Opens the code-entry screen with isModifyPwd set to true, using the account as
                // it reads in the field now, not the value sent with the request.
                val intent = Intent(this, InputValidateCodeActivity::class.java)
                intent.putExtra("account", binding.etAccount.text.toString().trim())
                intent.putExtra("isModifyPwd", true)
                startActivity(intent)

            }

            is Resource.DataError -> {
                val errorCode = status.errorCode
                val errorMessage = status.msg
                // Code 1 comes from the view model's inner value field and opens the register
                // offer instead of a toast.
                if (errorCode == 1) {    //手机号未注册
                    showRegisterDialog()
                } else if (errorCode != 22216 && errorMessage != null && errorCode != 401 && errorCode != 1010) {
                    showToast(errorMessage)
                }
            }
        }
    }

    /**
     * Only the confirm tag continues, to the user-notice popup, and any other tag does nothing
     * further.
     */
    private fun showRegisterDialog(){
        val intentNoReg = Intent(this,RegisterActivity::class.java)
        ConfirmDialog.build().setMessage("用户还未注册过，是否直接注册？")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener{
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag == "dialogConfirm"){
                        showUserNoticeConfirmDialog()
                    }

                }
            })
            .create().show(supportFragmentManager,mTag)
    }

    /**
     * Centres a dimmed popup over the root view. Confirm opens RegisterActivity and dismisses it,
     * and cancel only dismisses it. The two link texts open WebViewActivity with a title and URL
     * and leave the popup showing.
     */
    private fun showUserNoticeConfirmDialog() {

        val viewBinding = PopwindowShowUserNoticeLayoutBinding.inflate(layoutInflater)

        val popupWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(viewBinding.root)//显示的布局，还可以通过设置一个View
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.7f) // 控制亮度
            .create()

        // The object returned here is what the button handlers dismiss.
        val popupWindow1 = popupWindow.showAtLocation(binding.root, Gravity.CENTER,0,0)

        viewBinding.btnConfirm.setOnClickListener(object :  View.OnClickListener{
            override fun onClick(view : View) {
                val intent = Intent(this@ForgetPwdActivity,RegisterActivity::class.java)
                startActivity(intent)
                popupWindow1.dissmiss()
            }
        })

        viewBinding.btnCancel.setOnClickListener(object :  View.OnClickListener{
            override fun onClick(view : View) {
                popupWindow1.dissmiss()
            }
        })

        viewBinding.tvUserAgreement.setOnClickListener(object :  View.OnClickListener{
            override fun onClick(view : View) {
                val intent =
                    Intent(this@ForgetPwdActivity, WebViewActivity::class.java)
                intent.putExtra("Title", "用户协议")
                intent.putExtra(
                    "Url",
                    "https://app.example/static-homeWeb/h5/userAgreement.html"
                )
                startActivity(intent)
            }
        })
        viewBinding.tvPrivacyPolicy.setOnClickListener(object :  View.OnClickListener{
            override fun onClick(view : View) {
                val intent =
                    Intent(this@ForgetPwdActivity, WebViewActivity::class.java)
                intent.putExtra("Title", "隐私政策")
                intent.putExtra(
                    "Url",
                    "https://app.example/static-homeWeb/h5/privacyPolicy.html"
                )
                startActivity(intent)
            }
        })
    }

    /**
     * Trims again so callers may pass raw text, for example " a " enables the button with white
     * text, while "" disables it with the color_BCBCBC text colour.
     */
    private fun checkButtonIsEnable(account: String) {
        binding.btnGetValidateCode.isEnabled = account.trim().isNotEmpty()

        if(binding.btnGetValidateCode.isEnabled){
            binding.btnGetValidateCode.setTextColor(ContextCompat.getColor(this,R.color.white))
        }else{
            binding.btnGetValidateCode.setTextColor(ContextCompat.getColor(this,R.color.color_BCBCBC))
        }

    }
}
