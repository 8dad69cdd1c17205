/*
 * Account and security screen that shows the account from the "userAccount" extra and opens the
 * password-change or unregister screens for it. bindEvent copies the extra into mUserName and
 * wires two click handlers, each recording a MobclickAgent event before starting its activity with
 * that account. loadData sets the title and shows the account after passing it through
 * DeviceUtil.phoneNumberReplace, and observeViewModel does nothing.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import com.umeng.analytics.MobclickAgent
import com.dalvoza.vhomepro.databinding.ActivityAccountSafeBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.DeviceUtil

class AccountSafeActivity : BaseActivity(){

    private lateinit var binding: ActivityAccountSafeBinding
    /**
     * Filled in bindEvent and passed on unchanged to both follow-up screens.
     */
    private var mUserName = ""

    override fun initViewBinding() {
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindEvent() {
        // The extra is nullable, so the template makes a missing account the text "null" here.
        mUserName = "${intent.getStringExtra("userAccount")}"

        // Each handler records its analytics event first, then navigates.
        binding.clModifyPwd.setOnClickListener {
            //埋点

            MobclickAgent.onEvent(this, "modifyPassword")

            val intent = Intent(this, ModifyPwdActivity()::class.java)
            intent.putExtra("userAccount", mUserName)
            startActivity(intent)
        }

        binding.clUnregister.setOnClickListener {
            //埋点

            MobclickAgent.onEvent(this, "destroy")

            val intent = Intent(this, UnregisterRequestActivity()::class.java)
            intent.putExtra("userAccount", mUserName)
            startActivity(intent)
        }
    }

    override fun loadData() {
        binding.titleBarView.setTitleContent("帐号与安全")

        // Reads the extra again instead of using mUserName; with a missing extra, toString also
        // yields "null".
        binding.tvAccount.text = DeviceUtil.phoneNumberReplace(intent.getStringExtra("userAccount").toString())
    }

    override fun observeViewModel() {

    }
}
