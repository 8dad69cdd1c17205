/*
 * Runs the verification-code step of unregistering, for the account passed in the "userAccount"
 * extra. A code can be sent directly through SmartHomeSDK's user manager, or reported through the
 * view model's get-code LiveData. Either kind of success starts a 119-second countdown that blocks
 * resending from the hint text. When the code input is complete, the code is checked through the
 * view model, and a success payload of 16 opens UnregisterReasonActivity. Error messages from both
 * LiveData streams are shown in tvHintMsg.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityUnregisterValidateCodeBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.register.InputValidateViewModel
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnregisterValidateCodeActivity : BaseActivity() {
    /**
     * This view model comes from the register package. Its two LiveData streams are observed in
     * observeViewModel and routed to the two handle methods below.
     */
    private val inputValidateCodeViewModel: InputValidateViewModel by viewModels()
    private lateinit var mAccount: String
    private lateinit var binding: ActivityUnregisterValidateCodeBinding
    override fun initViewBinding() {
        binding = ActivityUnregisterValidateCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        observe(this, inputValidateCodeViewModel.getValidateLiveData, ::handleGetValidateCodeResult)
        observe(this, inputValidateCodeViewModel.checkValidateLiveData, ::handleCheckResult)

    }

    /**
     * Gates taps on tvHint. It stays false until a countdown finishes, so the hint cannot resend
     * before the first send or while a countdown is running.
     */
    private var isCanGetValidateCode: Boolean = false

    override fun bindEvent() {
        // toString() makes the value a non-null String, so the lateinit field is set before any
        // listener below can read it.
        mAccount = intent.getStringExtra("userAccount").toString()
        binding.titleBar.rlBack.setOnClickListener {
            finish()
        }
        // Colour 0 is fully transparent, and with the option and title hidden only the back button
        // of the title bar remains visible.
        binding.titleBar.rlEntire.setBackgroundColor(0)
        binding.titleBar.tvOption.visibility= View.GONE
        binding.titleBar.tvTitle.visibility= View.GONE
        // The check uses the trimmed content of the view, not the s argument. The s argument is
        // only tested for null.
        binding.ceCodeInput.setInputCompleteListener { _, s ->
            if (s != null) {
                inputValidateCodeViewModel.checkValidateCode(
                    mAccount, binding.ceCodeInput.content.toString().trim()
                )
            }
        }
        binding.tvHint.setOnClickListener {
            if (!isCanGetValidateCode) {
                return@setOnClickListener
            }
            requestValidateCode()
        }
        binding.ceCodeInput.setClearTextListener {
            binding.tvHintMsg.text = ""
        }
        // Unlike tvHint, tvSend has no gate. The countdown hides it, so it can only be tapped
        // before the first successful send.
        binding.tvSend.setOnClickListener {
            requestValidateCode()
        }

    }

    /**
     * This path calls the SDK callback directly instead of going through the view model. The
     * loading dialog is dismissed on both success and failure, and only success starts the
     * countdown.
     */
    private fun requestValidateCode() {
        showLoading()
        SmartHomeSDK.getInstance().userManger.sendUnregisterValidateCode(
            mAccount,
            object : ICallBack<String> {
                override fun onSuccess(result: String) {
                   initCountDownTimer()
                    dismissLoading()
                }

                override fun onFail(e: Exception?, msg: String?) {
                    showToast(msg.toString())
                    dismissLoading()
                }
            },
        )
    }
    private fun initCountDownTimer() {
        binding.tvHint.visibility = View.VISIBLE
        binding.tvSend.visibility = View.GONE
        // The timer runs 119 000 ms with 1 000 ms ticks. l is the remaining milliseconds, so l /
        // 1000 truncates; for example, 118 400 ms shows as 118s.
        val countDownTimer = object : CountDownTimer((1000 * 119).toLong(), 1000) {
            override fun onTick(l: Long) {
                // The hint shows the account after DeviceUtil.phoneNumberReplace, followed by the
                // remaining seconds in brackets.
                val string = "验证码已经发送到您的手机：" +
                        DeviceUtil.phoneNumberReplace(mAccount) +
                        "，" +
                        "重新发送" +
                        "(" +
                        l / 1000 +
                        "s)"
                binding.tvHint.text = string
                isCanGetValidateCode = false
            }

            override fun onFinish() {
                val string1 = "验证码已经发送到您的手机： " +
                        DeviceUtil.phoneNumberReplace(mAccount) +
                        "，" +
                        "重新发送"
                val style = SpannableStringBuilder(string1)
                // The span colours the last four characters, which are exactly the four-character
                // resend word added last to the string.
                style.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@UnregisterValidateCodeActivity,
                            R.color.color_0095FF
                        )
                    ),
                    string1.length - 4,
                    string1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvHint.text = style
                // This re-enables the tvHint click handler, which calls requestValidateCode and so
                // starts a new countdown on success.
                isCanGetValidateCode = true
            }
        }
        countDownTimer.start()
    }
    override fun loadData() {

    }

    /**
     * Handles results of checkValidateCode. Loading and DismissLoading only drive the shared
     * loading dialog.
     */
    private fun handleCheckResult(
        status: Resource<Any>
    ) {
        when (status) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.DismissLoading -> {
                dismissLoading()
            }

            is Resource.Success -> {
                status.data?.let {
                    // Only a payload equal to 16 counts as a passed check; any other success value
                    // leaves the screen as it is. The old error text is cleared before the next
                    // screen opens.
                    if (it == 16) {
                        binding.tvHintMsg.text = ""
                        startActivity(Intent(this, UnregisterReasonActivity::class.java))
                    }
                }
            }

            is Resource.DataError -> {
                status.msg?.let {
                    status.errorCode?.let {
                        // An errorCode of 0 returns without touching tvHintMsg. A null errorCode
                        // falls through, and the message is shown.
                        if (it == 0) return
                    }
                    binding.tvHintMsg.text = status.msg
                }
            }
        }
    }


    /**
     * Same shape as handleCheckResult, but for the get-code stream. Here the accepted success
     * payload is 32, which shows a toast and starts the countdown.
     */
    private fun handleGetValidateCodeResult(
        status: Resource<Any>
    ) {
        when (status) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.DismissLoading -> {
                dismissLoading()
            }

            is Resource.Success -> {
                status.data?.let {
                    if (it == 32) {
                        binding.tvHintMsg.text = ""
                        ToastUtil.show(this, "发送成功！")
                        initCountDownTimer()
                    }
                }
            }

            is Resource.DataError -> {
                status.msg?.let {
                    status.errorCode?.let {
                        // As in handleCheckResult, a code of 0 keeps the previous hint message,
                        // and a null msg shows nothing.
                        if (it == 0) return
                    }
                    binding.tvHintMsg.text = status.msg
                }
            }
        }
    }

}
