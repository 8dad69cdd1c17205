/*
 * Builds a bottom popup that lists family members for an ownership transfer, and reports a member
 * to the caller only after a second confirmation. The popup window and view binding are created
 * once in init. Each show() call attaches a fresh adapter and click handlers, then displays the
 * popup. Tapping a row opens a ConfirmDialog, and only that dialog's callback passes the chosen
 * FamilyMemberBean to selectListener.
 */
package com.dalvoza.vhomepro.ui.component.family.popwindow

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.zhouwei.library.CustomPopWindow
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.vhomepro.databinding.PopWindowTransferMemberLayoutBinding
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.family.adapter.FamilyMemberTransferAdapter
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog

class ChoiceTransferMemberPopWindow(
    private val familyMemberList:ArrayList<FamilyMemberBean>,
    private val activity: Activity,
    private val selectListener:OnSelectedMemberListener)
{
    private var binding:PopWindowTransferMemberLayoutBinding

    private var popWindow:CustomPopWindow

    init {
        binding = PopWindowTransferMemberLayoutBinding.inflate(activity.layoutInflater)
        // size(-1,-2) uses the Android layout constants MATCH_PARENT and WRAP_CONTENT, so the
        // popup spans the full width and is only as tall as its list. Taps outside the popup do
        // not close it.
        popWindow = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(binding.root)
            .setOutsideTouchable(false)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.3f)
            .size(-1,-2)
            .create()
    }

    /**
     * This is assigned only in show(), so reading it before the first show() call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter:FamilyMemberTransferAdapter

    fun show():CustomPopWindow{
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.tvCancel.setOnClickListener { popWindow.dissmiss() }

        adapter = FamilyMemberTransferAdapter(familyMemberList,object :FamilyMemberTransferAdapter.FamilyMemberOnClickListener{
            override fun onItemClick(view: View, familyMemberBean: FamilyMemberBean) {
                // The cast requires the activity passed in to be a FragmentActivity, or this
                // throws ClassCastException on tap.
                ConfirmDialog.build()
                    .setMessage("将家庭所有权移交至“${familyMemberBean.nickname}”之后，您将不再是家庭所有者")
                    .setClickCallback(object :BaseDialogFragment.DialogOnClickListener{
                        override fun onDialogItemClick(tag: String, data: Intent) {
                            // The dialog's tag and Intent are ignored, and the popup is not
                            // dismissed here, so closing it is left to the listener or the Cancel
                            // button.
                            selectListener.onItemSelect(familyMemberBean)
                        }
                    })
                    .create()
                    .show((activity as FragmentActivity).supportFragmentManager,"transfer")
            }
        })
        binding.recyclerView.adapter = adapter

        // The popup is anchored to the window's decor view with zero offsets, so it sits flush
        // with the bottom of the screen.
        popWindow.showAtLocation(activity.window.decorView,Gravity.BOTTOM,0,0)

        return popWindow
    }

    interface OnSelectedMemberListener{
        fun onItemSelect(familyMemberBean: FamilyMemberBean)
    }
}
