/*
 * Screen where the user enters a verification code for the account passed in the intent. A
 * completed code is sent to the view model for checking; the check result opens the new-password
 * screen when the "isModifyPwd" extra is true, or the register password screen otherwise. A
 * 119-second countdown in the tvHint text blocks resending until it finishes, after which tapping
 * the hint requests a new code through the matching view model call. Both view model LiveData
 * streams feed handlers that toggle the loading indicator and show error messages in tvHintMsg.
 */
package com.dalvoza.vhomepro.ui.component.register

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityInputValidateCodeBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordActivity
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint

/**
 * 输入验证码界面
 */
@AndroidEntryPoint
class InputValidateCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityInputValidateCodeBinding
    private val inputValidateCodeViewModel: InputValidateViewModel by viewModels()
    /**
     * Becomes true only in the countdown's onFinish and false again on every tick, so it gates
     * resend taps.
     */
    private var isCanGetValidateCode: Boolean = false
    private lateinit var account: String


    override fun initViewBinding() {
        binding = ActivityInputValidateCodeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    override fun observeViewModel() {
        observe(this, inputValidateCodeViewModel.getValidateLiveData, this::handleGetValidateCodeResult)
        observe(this, inputValidateCodeViewModel.checkValidateLiveData, this::handleCheckResult)
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        // The !! makes the "account" extra mandatory; it is used for checking, resending and the
        // masked number in the hint.
        account = intent.getStringExtra("account")!!

        binding.ivBack.setOnClickListener { finish() }

        //初始化发送验证码的倒计时程序
        initCountDownTimer()

        //输入验证码的输入事件
        binding.ceCodeInput.setInputCompleteListener { content, s ->
            if (s != null) {
                // The code is read from the input view's content rather than the listener
                // arguments and trimmed before checking.
                val validateCode = binding.ceCodeInput.content.toString()
                inputValidateCodeViewModel.checkValidateCode(account, validateCode.trim())
            }
        }

        binding.tvHint.setOnClickListener {
            // Taps are ignored while a countdown is running.
            if (isCanGetValidateCode) {
                if (intent.getBooleanExtra("isModifyPwd", false)) {
                    inputValidateCodeViewModel.getVerificationCodeForSetPwd(account)
                } else {
                    inputValidateCodeViewModel.getVerificationCodeForRegister(account)
                }
                //重新开启获取验证码的倒计时
                initCountDownTimer()
            }

        }
        binding.ceCodeInput.setClearTextListener {
            // Clearing the input also clears any earlier error message.
            binding.tvHintMsg.setText("")
        }
    }

    /**
     * 处理验证码验证的结果
     */
    private fun handleCheckResult(resultStatus: Resource<Any>) {
            if (resultStatus is Resource.Loading){
                showLoading()
            }else if (resultStatus is Resource.DismissLoading){
                dismissLoading()
            }else if (resultStatus is Resource.Success){
                val data = resultStatus.data
                // Only a Success whose data equals 16 moves on; any other Success value changes
                // nothing on screen.
                if (data!=null&& data == 16) {
                    //验证成功
                    binding.tvHintMsg.setText("")
                    var intent: Intent
                    // The "isModifyPwd" extra picks the next screen, and the account is passed on
                    // under the same "account" key.
                    if (this.intent.getBooleanExtra("isModifyPwd", false)) {   //修改密码
                        intent = Intent(this, SetNewPassWordActivity::class.java)
                    } else {
                        intent = Intent(this, SetPassWordActivity::class.java)
                    }
                    intent.putExtra("account", account)
                    startActivity(intent)
                }
            }else if (resultStatus is Resource.DataError){
                if (resultStatus?.msg != null) {
                    // A message is shown only when it is non-null and errorCode is null or
                    // non-zero; an errorCode of 0 shows nothing.
                    if (resultStatus.errorCode == null || resultStatus?.errorCode != 0) {
                        binding.tvHintMsg.setText(resultStatus?.msg)
                    }
                }
            }

    }

    /**
     * 获取验证码的结果
     */
    private fun handleGetValidateCodeResult(resultStatus: Resource<Any>) {

            if (resultStatus is Resource.Loading){
                showLoading()
            }else if (resultStatus is Resource.DismissLoading){
                dismissLoading()
            }else if (resultStatus is Resource.Success){
                val data = resultStatus.data
                // Only data equal to 32 counts as a sent code; then the error line clears, a toast
                // appears and the countdown starts again.
                if (data!=null&& data == 32) {
                    //发送成功
                    binding.tvHintMsg.setText("")
                    ToastUtil.show(this, "发送成功！")
                    initCountDownTimer()
                }
            }else if (resultStatus is Resource.DataError){
                if (resultStatus?.msg != null) {
                    if (resultStatus.errorCode == null || resultStatus?.errorCode != 0) {
                        binding.tvHintMsg.setText(resultStatus?.msg)
                    }
                }
            }

    }

    /**
     * 初始化验证码倒计时程序
     */
    private fun initCountDownTimer() {
        // Runs 119000 ms with a 1000 ms tick; the instance is not kept, so later calls start
        // further timers alongside it.
        object : CountDownTimer(119000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division of the remaining time gives the seconds, e.g. 118500 ms shows
                // 118S.
                binding.tvHint.setText("验证码已经发送到您的手机：+86-" + DeviceUtil.phoneNumberReplace(account) + "，重新发送(" + millisUntilFinished / 1000 + "S)")
                isCanGetValidateCode = false
            }

            override fun onFinish() {
                val textFinish = "验证码已经发送到您的手机：+86-" + DeviceUtil.phoneNumberReplace(account) + "，重新发送"
                val spannableStringBuilder = SpannableStringBuilder(textFinish)
                //改变文字中"重新发送"的颜色
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this@InputValidateCodeActivity, R.color.color_0095FF))
                // Colours the final four characters, the resend label, e.g. for a 40-character
                // text the span covers indices 36 to 40.
                spannableStringBuilder.setSpan(foregroundColorSpan, textFinish.length - 4, textFinish.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //显示结果
                binding.tvHint.setText(spannableStringBuilder)
                isCanGetValidateCode = true
            }
        }.start()
    }

}
