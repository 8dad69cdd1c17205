/*
 * Lets the user add a member to the family passed in through the intent. The FamilyBean extra is
 * read when the view is built, and tapping the title bar's option sends the trimmed account text
 * with that family's homeCode to AddFamilyMemberViewModel. Each Resource the view model emits on
 * addFamilyMemberLiveData drives the loading indicator, the success path or the error display. On
 * success an analytics event is logged, a toast is shown and the activity finishes.
 */
package com.dalvoza.vhomepro.ui.component.family.activities

import android.content.Intent
import androidx.activity.viewModels
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityAddFamilyMemberBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.family.model.AddFamilyMemberViewModel
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.FamilyConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加家庭成员
 */

@AndroidEntryPoint
class AddFamilyMemberActivity : BaseViewBindActivity() {

    private lateinit var familyBean: FamilyBean

    private lateinit var binding: ActivityAddFamilyMemberBinding

    private val addFamilyMemberViewModel by viewModels<AddFamilyMemberViewModel>()

    override fun initViewBinding() {
        // The "familyBean" extra must be present, because a missing one throws here; bindEvent
        // later reads its homeCode.
        familyBean = intent.getParcelableExtra<FamilyBean>("familyBean")!!
        binding = ActivityAddFamilyMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
        // Every Resource emitted after a save request is routed to handleAddFamilyMemberResult,
        // which is the only place the result of addFamilyMember is handled.
        observe(this, addFamilyMemberViewModel.addFamilyMemberLiveData, ::handleAddFamilyMemberResult)
    }

    private fun handleAddFamilyMemberResult(resource: Resource<Any?>) {
        /*loading结果返回*/
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()
            is Resource.Success -> {
                MobclickAgent.onEvent(this,"familyInviter")
                ToastUtil.show(this,"添加家庭成员成功！")
                finish()
            }
            is Resource.DataError -> {
                // Error code 22201 shows the message in a confirmation dialog, 22216 gives no
                // feedback, and any other code shows the message as a toast; both displaying
                // branches assert that msg is non-null.
                when (resource.errorCode) {
                    22201 -> {
                        showDialog(resource.msg!!)
                    }
                    22216 -> {

                    }
                    else -> {
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

    override fun bindEvent() {
        binding.titleBarView.setTitleContent("添加成员")
        binding.titleBarView.setOptionText("保存")
        binding.titleBarView.setOptionListener {
            var s1 = binding.etAccount.text.toString().trim()
            // Only an entry of exactly 11 characters after trimming is submitted, so " 12345678901
            // " trims to 11 and proceeds, while a 10-character entry does nothing and shows no
            // message; nothing is sent either when the family has no homeCode.
            if (s1.length == 11) {
                var homeCode = familyBean.homeCode
                if (homeCode != null) {
                    addFamilyMemberViewModel.addFamilyMember(s1,homeCode)
                }
            }
        }
    }

    /**
     * Shows the given message in a FamilyConfirmDialog tagged with mTag, whose click callback
     * takes no action.
     */
    fun showDialog(message : String) {
        FamilyConfirmDialog.build()
            .setMessage(message)
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {

                }

            })
            .create()
            .show(supportFragmentManager,mTag)
    }

}
