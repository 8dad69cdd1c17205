/*
 * Shows one family member's details, taken from the launching intent, and offers actions to manage
 * that member. initViewBinding reads the member bean and home code, and bindEvent then fills the
 * labels and wires the buttons from the member's role. Removing a member or cancelling a pending
 * invitation goes through the view model; its LiveData results are observed here, and the screen
 * closes on success. Setting or clearing admin calls the SDK family manager directly, then updates
 * the local role and rebinds the view. Each action opens a confirmation dialog that only acts on
 * the "dialogConfirm" tag.
 */
package com.dalvoza.vhomepro.ui.component.family.activities

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dalvoza.common.kit.ToastUtil
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityFamilyMemberDetailBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.family.model.FamilyMemberDetailViewModel
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.FamilyConfirmDialog

class FamilyMemberDetailActivity : BaseActivity() {

    private val familyMemberDetailViewModel: FamilyMemberDetailViewModel by viewModels()
    private lateinit var binding: ActivityFamilyMemberDetailBinding
    private lateinit var familyMemberBean: FamilyMemberBean
    private lateinit var homeCode: String

    override fun initViewBinding() {
        // The !! throws if the intent carries no "familyMemberBean" extra, so callers must always
        // supply it.
        familyMemberBean = intent.getParcelableExtra("familyMemberBean")!!
        // toString() on a missing extra yields the text "null", which would then be sent as the
        // home code.
        homeCode = intent.getStringExtra("homeCode").toString()

        binding = ActivityFamilyMemberDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {}

    override fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        observe(this, familyMemberDetailViewModel.removeMembersLiveData) { handleRemoveMembersResult(it) }
        observe(this, familyMemberDetailViewModel.cancelInvitationLiveData) { handleCancelInvitationResult(it) }
    }

    override fun bindEvent() {

        binding.titleBarView.setTitleContent("家庭成员")
        binding.tvNikeName.text = familyMemberBean.nickname
        binding.tvUserName.text = familyMemberBean.username
        // Role values map to labels: 1 is owner, 2 is member and 3 is pending invitation; any
        // other value, including 4, shows the admin label.
        binding.tvRoleName.text = when(familyMemberBean.role){
            1 -> "家庭所有者"
            2 -> "家庭成员"
            3 -> "待加入"
            else -> "家庭管理员"

        }
        binding.tvMemberManger.setOnClickListener {
            // A pending member (role 3) has no membership to remove yet, so the same button
            // cancels the invitation instead.
            if (familyMemberBean.role == 3) showCancelInvitationDialog() else showRemoveMembersDialog()
        }
        binding.tvMemberManger.isVisible = familyMemberBean.role != 1
        binding.tvMemberManger.isVisible = intent.getBooleanExtra("isShowMemberMangerBtn", false)

        binding.tvMemberManger.text = if (familyMemberBean.role == 3) "撤销邀请" else "移除成员"
        // The admin toggle appears only alongside the manage button and never for a pending
        // invitee, e.g. role 3 hides it even when the manage button shows.
        binding.tvAdmin.isVisible = binding.tvMemberManger.isVisible && familyMemberBean.role != 3
        binding.tvAdmin.text = if (familyMemberBean.role == 4) "取消管理员" else "设为管理员"
        // The role is read when the listener is created, which is why setAdmin re-runs bindEvent
        // to register a listener with the new role.
        binding.tvAdmin.setOnClickListener { showAdminMemberDialog(familyMemberBean.role == 4) }
    }

    // 移除家庭成员
    private fun showRemoveMembersDialog() {
        FamilyConfirmDialog.build()
            .setMessage("确认移除吗？")
            .setTitleTextColor("#000000")
            .setConfirmText("移除")
            .setConfirmColor("#E54545")
            .setCancelText("取消")
            .setCancelColor("#000000")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag == "dialogConfirm") {
                        // The result arrives through removeMembersLiveData and is handled by
                        // handleRemoveMembersResult.
                        familyMemberDetailViewModel.removeMembers(homeCode, familyMemberBean.id)
                    }
                }
            }).create().show(supportFragmentManager, mTag)
    }
    /**
     * 设置或取消管理员
     */
    private fun showAdminMemberDialog(cancel: Boolean) {
        val message = if (cancel) {
            "确定取消管理员权限吗？"
        } else {
            "确定设为管理员吗？"
        }
        FamilyConfirmDialog.build()
            .setMessage(message)
            .setTitleTextColor("#000000")
            .setConfirmText("确定")
            .setConfirmColor("#0095ff")
            .setCancelText("取消")
            .setCancelColor("#000000")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag == "dialogConfirm") {
                        setAdmin(cancel)
                    }
                }
            }).create().show(supportFragmentManager, mTag)
    }
    /**
     * Sends 1 when whether is true and 0 otherwise; on success the local role becomes 2 or 4 to
     * match, so no reload is needed.
     */
    private fun setAdmin(whether: Boolean) {
        val familyManger = SmartHomeSDK.getInstance().familyManger
        familyManger.setMembersAdmin(familyMemberBean.id, if (whether) 1 else 0, object : ICallBack<BaseDto<Any>> {
            override fun onSuccess(baseDto: BaseDto<Any>) {
                showToast(baseDto.msg)
                if (whether) {
                    familyMemberBean.role = 2
                } else {
                    familyMemberBean.role = 4
                }
                // Re-running bindEvent refreshes the role label and button texts, and re-registers
                // the click listeners with the updated role.
                bindEvent()
            }

            override fun onFail(exception: Exception?, msg: String?) {
                // msg may be null, in which case the toast shows the text "null".
                showToast(msg.toString())
            }
        })
    }
    /**
     * 取消邀请
     */
    private fun showCancelInvitationDialog() {
        FamilyConfirmDialog.build()
            .setMessage("确认撤销邀请吗？")
            .setTitleTextColor("#000000")
            .setConfirmText("撤销")
            .setConfirmColor("#E54545")
            .setCancelText("取消")
            .setCancelColor("#000000")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag == "dialogConfirm") {
                        familyMemberDetailViewModel.cancelInvitation(homeCode, familyMemberBean.id)
                    }
                }
            }).create().show(supportFragmentManager, mTag)
    }

    /**
     * Loading and DismissLoading drive the progress indicator, and Success toasts and closes the
     * screen so the caller sees the member gone.
     */
    private fun handleRemoveMembersResult(resource: Resource<Any>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()
            is Resource.Success -> {
                ToastUtil.show(this,"移除成功！")
                finish()
            }
            is Resource.DataError -> {
                // Error code 22216 produces no toast; every other error shows its message.
                if (resource.errorCode == 22216) {
                } else {
                    // The !! throws if an error other than 22216 arrives with no message.
                    showToast(resource.msg!!)
                }
            }
        }
    }
    /**
     * Mirrors handleRemoveMembersResult, but for the invitation-cancel result from
     * cancelInvitationLiveData.
     */
    private fun handleCancelInvitationResult(resource: Resource<Any>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.DismissLoading -> dismissLoading()
            is Resource.Success -> {
                ToastUtil.show(this,"撤销成功！")
                // Finishing returns to the previous screen, since the pending entry no longer
                // exists.
                finish()
            }
            is Resource.DataError -> {
                if (resource.errorCode == 22216) {
                } else {
                    showToast(resource.msg!!)
                }
            }
        }
    }
}
