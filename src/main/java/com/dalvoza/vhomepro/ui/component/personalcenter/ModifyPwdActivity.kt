/*
 * Runs the password-change step in which the user receives an SMS verification code for an account
 * and types it in. bindEvent reads the account from the launching intent and wires up the back
 * button, the code input, the resend link and the clear action. loadData asks for the first code,
 * and observeViewModel sends the view model's request and check results to the two handlers. The
 * shared flag isCanGetValidateCode is cleared while a countdown ticks and set again when it ends,
 * which gates resends. A matching code opens SetNewPassWordActivity with the account.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityInputValidateCodeBinding
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改密码 输入验证码 界面
 */
@AndroidEntryPoint
class ModifyPwdActivity : Hilt_ModifyPwdActivity() {

    private lateinit var binding: ActivityInputValidateCodeBinding
    private val modifyPwdViewModel by viewModels<ModifyPwdViewModel>()
    /**
     * Set in bindEvent. loadData and the listeners read it, so they must not run before bindEvent.
     */
    private lateinit var account: String


    override fun initViewBinding() {
        binding = ActivityInputValidateCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        observe(this, modifyPwdViewModel.getValidateLiveData, ::handleGetValidateCodeResult)
        observe(this, modifyPwdViewModel.checkValidateLiveData, ::handleCheckResult)
    }

    override fun bindEvent() {
        // The `!!` throws if the "userAccount" extra is missing.
        account = this.intent.getStringExtra("userAccount")!!

        binding.ivBack.setOnClickListener {
            finish()
        }
        // The countdown starts at once, so the hint text counts down before any resend is
        // possible.
        initCountDownTimer()
        binding.ceCodeInput.setInputCompleteListener { _, content ->
            //检查验证码正确性
            if (content != null) {
                // The callback's content argument is used only as a non-null check. The code sent
                // to the view model is reread from the view and trimmed.
                modifyPwdViewModel.checkValidateCode(account, binding.ceCodeInput.content.toString().trim())
            }
        }
        binding.tvHint.setOnClickListener {
            //获取验证码
            if (isCanGetValidateCode) {
                modifyPwdViewModel.getVerificationCode(account)
            }
        }
        binding.ceCodeInput.setClearTextListener {
            binding.tvHintMsg.text = ""
        }
    }

    /**
     * True at start and after a countdown finishes. False from the first tick onward, so taps on
     * the hint are ignored while counting.
     */
    private var isCanGetValidateCode = true

    private fun initCountDownTimer() {
        // The total of 2*60*1000-1000 = 119000 ms with a 1000 ms interval shows roughly 119
        // seconds, counting down. Whole seconds come from integer division.
        object : CountDownTimer(2 * 60 * 1000 - 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvHint.text = "验证码已经发送到您的手机：+86-${DeviceUtil.phoneNumberReplace(account)}，重新发送(${millisUntilFinished / 1000}S)"
                isCanGetValidateCode = false
            }

            override fun onFinish() {
                val tails = "验证码已经发送到您的手机：+86-${DeviceUtil.phoneNumberReplace(account)}，重新发送"
                val tailsSpannable = SpannableStringBuilder(tails)
                // The span covers the last four characters of the text, the resend label, so only
                // that label is coloured once resending is allowed.
                tailsSpannable.setSpan(ForegroundColorSpan(Color.argb(255, 0, 149, 255)), tails.length - 4, tails.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvHint.text = tailsSpannable
                isCanGetValidateCode = true
            }
        }.start()
    }


    override fun loadData() {
        if (isCanGetValidateCode) {
            modifyPwdViewModel.getVerificationCode(account)
        }
    }

    private fun handleCheckResult(status: Resource<Any>) {
        if (status is Resource.Loading) {
            showLoading()
        }
        else if (status is Resource.DismissLoading) {
            dismissLoading()
        }
        else if (status is Resource.Success) {
            if (status.data != null) {
                // Only a data value of 16 moves on to setting the new password. Any other success
                // value is ignored.
                if (status.data == 16) {
                    binding.tvHintMsg.text = ""
                    val intent = Intent(this, SetNewPassWordActivity()::class.java)
                    intent.putExtra("account", account)
                    startActivity(intent)
                }
            }
        }
        else if (status is Resource.DataError) {
            if (status.msg != null) {
                // A message is shown when errorCode is null or anything but 0. An errorCode of
                // exactly 0 leaves the hint unchanged.
                if (status.errorCode == null || status.errorCode != 0) {
                    binding.tvHintMsg.text = status.msg
                }
            }
        }
    }

    /**
     * 处理结果
     */
    private fun handleGetValidateCodeResult(status: Resource<Any>) {
        if (status is Resource.Loading) {
            showLoading()
        }
        else if (status is Resource.DismissLoading) {
            dismissLoading()
        }
        else if (status is Resource.Success) {
            if (status.data != null) {
                // Only a data value of 32 counts as sent. It clears the hint, shows a toast and
                // starts a new countdown, which blocks further resends.
                if (status.data == 32) {
                    binding.tvHintMsg.text = ""
                    ToastUtil.show(this, "发送成功！")
                    initCountDownTimer()
                }
            }
        }
        else if (status is Resource.DataError) {
            if (status.msg != null) {
                // Same rule as the check handler: the error message is hidden only when errorCode
                // is 0.
                if (status.errorCode == null|| status.errorCode != 0) {
                    binding.tvHintMsg.text = status.msg
                }
            }
        }
    }



}
