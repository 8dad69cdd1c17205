/*
 * Lets the user enter a new password for the account passed in the launching intent, checks the
 * text as it is typed, and submits it through SetNewPassWordViewModel. The activity observes the
 * view model's LiveData and reacts to each Resource state. It shows or hides a loading indicator
 * and toasts errors. On success it logs out, clears and disconnects the SDK's message manager, and
 * restarts at the login screen.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySetPassWordBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.login.LoginActivity
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.utils.observe

class SetNewPassWordActivity : BaseActivity() {

    private lateinit var binding :ActivitySetPassWordBinding
    /**
     * Obtained with viewModels(), so one instance backs the activity across configuration changes;
     * its LiveData is observed in observeViewModel.
     */
    private val setPassWordViewViewModel : SetNewPassWordViewModel by viewModels()
    override fun initViewBinding() {
        binding = ActivitySetPassWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        observe(setPassWordViewViewModel.setPassWordLiveData, ::handleLoginResult)
    }

    /**
     * Receives each state the view model emits for a password change: Loading and DismissLoading
     * bracket the request, then Success or DataError follows.
     */
    private fun handleLoginResult(status: Resource<Any>) {
        when (status) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()
            is Resource.Success -> {
                // 跳转回登录页面
                val user = status.data

                ToastUtil.show(this,"修改成功！请重新登录")
                // The intent is built here but started only inside the logout success callback, so
                // the session is ended before the task stack is cleared.
                val intent = Intent(this, LoginActivity().javaClass)
                // 新任务栈启动登录页，并清空原有任务栈
                intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                SmartHomeSDK.getInstance().userManger.logout(object : ICallBack<Boolean>{
                    override fun onSuccess(result: Boolean?) {
                        // The message manager is cleared and disconnected before the login screen
                        // opens, so it keeps nothing from the previous session.
                        SmartHomeSDK.getInstance().mqManager.clearInfo()
                        SmartHomeSDK.getInstance().mqManager.disconnect()
                        startActivity(intent)

                    }
                    override fun onFail(exception: Exception?, msg: String?) {

                    }
                })

            }

            is Resource.DataError -> {
                val msg = status.msg
                // An error with a null message shows nothing. Codes 401, 1010 and 22216 also show
                // nothing, and any other code is shown as a toast.
                msg?.let {
                    when (status.errorCode) {
                        401 ->{
                        }
                        1010 -> {
                        }

                        22216 -> {
                        }

                        else -> {
                            showToast(it)
                        }
                    }
                }

            }

        }
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etPassWord.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is trimmed before it is checked, matching the trimmed value sent on
                // confirm.
                val pwd = s.toString().trim()

                // The password is accepted only if it is 6 to 20 characters and is rejected by
                // neither StringUtils check. For example, a 5-character entry keeps confirm
                // disabled whatever it contains.
                val goLogin =
                    !(StringUtils.isNumeric(pwd) || StringUtils.isLetter(pwd) || pwd.length < 6 || pwd.length > 20)

                binding.btnConfirm.isEnabled = goLogin
                // The hint is visible exactly while confirm is disabled.
                binding.tvHint.run {
                    visibility =
                        if (binding.btnConfirm.isEnabled)
                            View.GONE else View.VISIBLE
                }
                // The text is grey (188,188,188) while the button is disabled and white when it is
                // enabled.
                binding.btnConfirm.setTextColor(if (goLogin) Color.WHITE else Color.argb(255,188,188,188))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The watcher enables this button only when the text passes its checks. The account comes
        // from the launching intent under the key "account".
        binding.btnConfirm.setOnClickListener {
            // 获取传递的数据
            val account = intent.getStringExtra("account")!!
            val passWord = binding.etPassWord.text.toString().trim()
            setPassWordViewViewModel.registerWithAccount(account,passWord)

        }

    }




}
