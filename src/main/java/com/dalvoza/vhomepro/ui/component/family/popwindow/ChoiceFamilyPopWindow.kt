/*
 * Shows a popup anchored to the top of the window that lists the user's families and lets the user
 * switch the current family or answer a pending invitation. showPopWindow dims the activity, opens
 * the popup and refills the familyList that the adapter displays; on dismissal, full opacity is
 * restored before the caller's listener runs. Tapping a row either opens a confirmation dialog for
 * role 3 entries or asks the SDK to make that family current. After that, the list is re-marked,
 * sorted so the current family comes first, and the popup is closed.
 */
package com.dalvoza.vhomepro.ui.component.family.popwindow

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.zhouwei.library.CustomPopWindow
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.databinding.PopwindowChoiceHomeLayoutBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyIndexPageActivity
import com.dalvoza.vhomepro.ui.component.family.adapter.ChoiceHomeAdapter
import com.dalvoza.vhomepro.widget.dialog.FamilyConfirmDialog

class ChoiceFamilyPopWindow(private val activity: Activity,dismissListener: PopupWindow.OnDismissListener) {
    private val binding: PopwindowChoiceHomeLayoutBinding = PopwindowChoiceHomeLayoutBinding.inflate(activity.layoutInflater)
    /**
     * This single list is shared with ChoiceHomeAdapter and is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    private val familyList = ArrayList<FamilyBean>()
    private val contentView: View = binding.root
    private val popWindow: CustomPopWindow

    init {
        popWindow = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(contentView)
            .enableBackgroundDark(false)
            .enableOutsideTouchableDissmiss(true)
            .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .create()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // This must run before the adapter is assigned, because adapter is lateinit and reading it
        // earlier throws.
        intitAdapter()
        binding.recyclerView.adapter = adapter
        // Restoring alpha here means every way of dismissing, including outside taps, undims the
        // activity before the caller is told.
        popWindow.popupWindow.setOnDismissListener {
            setBackgroundAlpha(1f)
            dismissListener.onDismiss()
        }

        // The header row closes the popup and then opens the family index screen.
        binding.rlChoiceFamily.setOnClickListener {
            popWindow.dissmiss()
            activity.startActivity(
                Intent(activity,
                    FamilyIndexPageActivity().javaClass
                )
            )
        }
    }

    fun setCurrentFamily(familyBean: FamilyBean) {
        SmartHomeSDK.getInstance().familyManger.setCurrentFamily(familyBean, object : ICallBack<BaseDto<Any>> {
            override fun onSuccess(t: BaseDto<Any>?) {
                // Only rows whose homeCode matches the chosen family get checked = 1; all others
                // get 0.
                for (item in familyList) {
                    item.checked = if (familyBean.homeCode == item.homeCode) 1 else 0
                }
                // A descending sort on checked moves the chosen family to the top; for example,
                // [0,1,0] becomes [1,0,0]. The sort is stable, so the other rows keep their order.
                if (familyList.size > 1) {
                    familyList.sortByDescending { it.checked }
                }
                adapter.notifyDataSetChanged()
                popWindow.dissmiss()
            }

            // On failure nothing changes: the popup stays open and the checks stay as they were.
            override fun onFail(exception: Exception?, msg: String?) {
            }
        })


    }


    private lateinit var adapter: ChoiceHomeAdapter
    private fun intitAdapter() {
        adapter = ChoiceHomeAdapter(familyList, object : ChoiceHomeAdapter.HomeOnClickListener {
            override fun onItemClick(view: View, familyBean: FamilyBean) {
                 // Role 3 marks a family whose invitation still awaits confirmation, so it goes
                 // through the dialog instead of switching directly.
                 if (familyBean.role == 3){
                     showJoinFamilyDialog(familyBean)
                }else{
                    setCurrentFamily(familyBean)
                }
            }
        })
    }

    private fun showJoinFamilyDialog(familyBean: FamilyBean) {

        // The show call casts activity to BaseActivity for its fragment manager and mTag, so this
        // popup requires a BaseActivity host.
        FamilyConfirmDialog.build()
            .setTitle("邀请确认")
            .setTitleTextColor("#000000")
            .setMessage("您有一个待确认的邀请，邀请您加入家庭：\n”${familyBean.homeName}“一起享受智能生活带来的便利。\n请您确认是否加入？")
            .setMessageColor("#666666")
            .setConfirmText("确定")
            .setConfirmColor("#0095FF")
            .setCancelText("取消")
            .setCancelColor("#0095FF")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    // Any tag other than dialogConfirm, such as a cancel tap, is sent as a
                    // refusal.
                    if (tag.equals("dialogConfirm")) {
                        confirmIsJoinFamily(familyBean, true)
                    } else {
                        confirmIsJoinFamily(familyBean, false)
                    }
                }

            }).create().show((activity as BaseActivity).supportFragmentManager, activity.mTag)
    }


    /**
     * The answer is keyed by memberId. A code-0 reply shows a toast and then calls
     * setCurrentFamily for that family, and this happens for refusals as well.
     */
    private fun confirmIsJoinFamily(familyBean: FamilyBean, isJoin: Boolean) {
        SmartHomeSDK.getInstance().familyManger.confirmFamilyInvitation(
            familyBean.memberId,
            isJoin,
            object : ICallBack<BaseDto<Any>> {
                override fun onSuccess(t: BaseDto<Any>?) {
                    if (t != null && t.code == 0) {
                        ToastUtil.show(activity, "处理成功！")
                        setCurrentFamily(familyBean)
                    } else {
                        // This particular message is dropped without any toast; other error
                        // messages are shown as they are.
                        if (t?.msg == "无法解析该域名") {
                            return
                        }
                        ToastUtil.show(activity, t?.msg)
                    }

                }

                override fun onFail(exception: Exception?, msg: String?) {
                    // The same message is silenced on failure, while any other failure shows a
                    // toast with the message appended.
                    if (msg == "无法解析该域名") {
                        return
                    }
                    ToastUtil.show(activity, "处理失败！ $msg")
                }

            })

    }

    fun showPopWindow(familyList: ArrayList<FamilyBean>) {
        // The order is dim, show, then fill the list, so the adapter is refreshed after the popup
        // is already on screen.
        setBackgroundAlpha(0.5f)
        popWindow.showAtLocation(
            activity.window.decorView,
            Gravity.TOP,
            0,
            0
        )
        this.familyList.clear()
        // 去掉待确认邀请的家庭
        familyList.removeAll { it.role == 3 }
        this.familyList.addAll(familyList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        // Exactly 1 means fully opaque, so the dim flag is cleared; any other value, such as 0.5,
        // sets FLAG_DIM_BEHIND.
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The modified attributes must be assigned back to the window for the new alpha to take
        // effect.
        activity.window.attributes = lp
    }
}
