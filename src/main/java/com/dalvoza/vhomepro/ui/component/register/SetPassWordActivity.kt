/*
 * Collects a new password for an account passed in through the launching intent's "account" extra,
 * checks it on every keystroke, and sends it to SetPassWordViewModel for registration. The view
 * model answers through setPassWordLiveData, and handleLoginResult turns each Resource state into
 * loading, toast or navigation. On success it asks App to clear the login and registration screens
 * by their simple names, then opens HomeTabActivity in a fresh task.
 */
package com.dalvoza.vhomepro.ui.component.register

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.dalvoza.smarthomelib.beans.TokenBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.App
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivitySetPassWordBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity
import com.dalvoza.vhomepro.utils.StringUtils
import com.dalvoza.vhomepro.utils.observe

class SetPassWordActivity : BaseActivity() {

    private lateinit var binding: ActivitySetPassWordBinding
    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val setPassWordViewViewModel: SetPassWordViewModel by viewModels()


    override fun initViewBinding() {
        binding = ActivitySetPassWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
        // Every Resource value that registerWithAccount pushes arrives here, with this activity as
        // the lifecycle owner.
        observe(this, setPassWordViewViewModel.setPassWordLiveData) {
            handleLoginResult(it)
        }
    }


    /**
     * Loading and DismissLoading toggle the progress UI, Success navigates home, and DataError
     * shows a toast when a message exists.
     */
    private fun handleLoginResult(status: Resource<TokenBean>) {
        when (status) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading -> {
                dismissLoading()
            }

            is Resource.Success -> {
                ToastUtil.show(this, "注册成功！")
                val app = App.instance()
                // Names the four screens of the login and registration flow, this one included, so
                // App can clear them before home starts.
                app.clearSpecialActivity(
                       arrayOf(
                           LoginOrRegisterActivity::class.java.simpleName,
                           RegisterActivity::class.java.simpleName,
                           InputValidateCodeActivity::class.java.simpleName,
                           SetPassWordActivity::class.java.simpleName
                       ))
                val intent = Intent(this, HomeTabActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the current task, so HomeTabActivity
                // becomes its root and Back cannot return to registration.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


            is Resource.DataError -> {
                when {
                    status.msg != null -> {
                        // Errors with codes 401, 1010 or 22216 get no toast here; any other code
                        // shows its message, and a null message shows nothing.
                        if (status.errorCode == 401 || status.errorCode == 1010 || status.errorCode == 22216) {

                        } else {
                            showToast(status.msg)
                        }
                    }

                }
            }
        }
    }

    override fun bindEvent() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputed on every change from the trimmed text, so leading or trailing spaces
            // never count toward the length.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Password must be 6-20 chars and neither all digits nor all letters
                val isEnable = when {
                    StringUtils.isNumeric(s.toString().trim()) -> {
                        false
                    }
                    StringUtils.isLetter(s.toString().trim()) -> {
                        false
                    }
                    else -> {
                        // Only text that fails both checks above reaches here, and then only its
                        // length matters: 5 characters gives false, while 6 and 20 both give true.
                        s.toString().trim().length in 6..20
                    }
                }

                // The hint is shown exactly while the button is disabled, and the button text
                // turns grey.
                binding.btnConfirm.isEnabled = isEnable
                binding.tvHint.visibility = if (isEnable) View.GONE else View.VISIBLE
                binding.btnConfirm.setTextColor(if (isEnable) Color.WHITE else Color.argb(255, 188, 188, 188))

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnConfirm.setOnClickListener{
            // A missing "account" extra throws here, so this screen must be started with one.
            val account = intent.getStringExtra("account")!!
            // Trimmed just as in onTextChanged, so the password sent matches the text that was
            // validated.
            val passWord = binding.etPassWord.text.toString().trim()
            setPassWordViewViewModel.registerWithAccount(account,passWord)

        }
    }
}
