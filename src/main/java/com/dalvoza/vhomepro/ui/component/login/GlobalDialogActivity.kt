/*
 * Hosts a dialog telling the user that the account was signed in on another terminal, with the
 * message text taken from the dialogMessage intent extra. When the dialog's callback fires, the
 * activity clears the saved last user, disconnects and clears the SDK message-queue manager, and
 * then restarts the app at the login-or-register screen in a fresh task.
 */
package com.dalvoza.vhomepro.ui.component.login

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.vhomepro.databinding.ActivityGlobalLoginBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity
import com.dalvoza.vhomepro.widget.dialog.LoginFromOtherDialog

/**
 * 用户其他终端登录对话框
 */
class GlobalDialogActivity :BaseActivity(){

    override fun initViewBinding() {
        val binding = ActivityGlobalLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {

    }
    override fun loadData() {
    }

    override fun bindEvent() {
        val stringExtra = intent.getStringExtra("dialogMessage")

        // The callback ignores both tag and data, so any item click reported by this dialog runs
        // the logout path below.
        val loginFromOtherDialog = LoginFromOtherDialog.build().setTitle("其他终端登录").setClickCallback(object :
            BaseDialogFragment.DialogOnClickListener {
            override fun onDialogItemClick(tag: String, data: Intent) {
                SPUtils.getInstance().put("lastUser", "")
                SmartHomeSDK.getInstance().mqManager.disconnect()
                SmartHomeSDK.getInstance().mqManager.clearInfo()
                 val loginActivity = Intent(applicationContext, LoginOrRegisterActivity::class.java)
                // NEW_TASK is required because the activity is started through the application
                // context. CLEAR_TASK drops this activity and the rest of the back stack, so the
                // user cannot navigate back into the signed-out session.
                loginActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                applicationContext.startActivity(loginActivity)
            }
        }).create()
        loginFromOtherDialog.mMessage = stringExtra.toString()
        loginFromOtherDialog.show(supportFragmentManager, javaClass.simpleName)

    }

}
