/*
 * Shows the screen after an account is unregistered and sends the user back to login. Both the
 * layout's back button and the system Back key call reLogin, so there is no way back to the
 * screens behind this one.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.view.View
import com.dalvoza.vhomepro.databinding.ActivityUnregisterSuccessBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity

class UnregisterSuccessActivity : BaseActivity() {
    lateinit var mActivityUnregisterSuccessBinding: ActivityUnregisterSuccessBinding
    override fun initViewBinding() {
        mActivityUnregisterSuccessBinding =
            ActivityUnregisterSuccessBinding.inflate(layoutInflater);
        setContentView(mActivityUnregisterSuccessBinding.root)
    }

    override fun observeViewModel() {
        mActivityUnregisterSuccessBinding.rlBack.setOnClickListener(View.OnClickListener {
            reLogin();
        });
    }

    override fun bindEvent() {
    }

    /**
     * Back does not finish this screen. It takes the same route as the back button in the layout.
     */
    override fun onBackPressed() {
        reLogin()
    }

    override fun loadData() {
    }

    private fun reLogin() {
        val intent: Intent = Intent(this, LoginOrRegisterActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the current task before
        // LoginOrRegisterActivity starts. This leaves no earlier activity reachable with Back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
