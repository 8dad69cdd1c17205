/*
 * Collects a reason for deleting the account and submits it after a confirmation dialog. The five
 * included rows are paired with mReasons by index, so item1 to item5 must follow the order of that
 * list. Tapping a row calls setReasonChoose, which records the index and label, shows the
 * description box only for the last row and enables the request button on the first pick. The
 * request button swaps in the typed description when the last row is chosen, then opens a
 * ConfirmDialog if the reason is not blank. The confirm tag comes back through onDialogItemClick,
 * which sends mReasonInfo to userCancel and, on success, clears stored preferences and opens
 * UnregisterSuccessActivity.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityUnregisterReasonBinding
import com.dalvoza.vhomepro.databinding.LayoutUnregisterReasonBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog

class UnregisterReasonActivity : BaseActivity(),BaseDialogFragment.DialogOnClickListener {

    lateinit var mActivityUnregisterReasonBinding: ActivityUnregisterReasonBinding
    /**
     * Row bindings in display order; an index here is also an index into mReasons, and the last
     * index marks the free-text option.
     */
    var mItems = arrayListOf<LayoutUnregisterReasonBinding>()
    var mReasons = arrayListOf<String>("软件不好用", "安全/隐私顾虑", "这是多余的帐号", "已搬离小区", "其他")
    /**
     * -1 means no row has been picked, so the free-text branch of the request button cannot match
     * and the empty mReasonInfo triggers the "fill in a reason" toast.
     */
    var mChooseReason: Int = -1
    /**
     * Text that userCancel receives: the chosen row's label, or the typed description when the
     * last row is picked.
     */
    var mReasonInfo: String = ""
    override fun initViewBinding() {
        mActivityUnregisterReasonBinding = ActivityUnregisterReasonBinding.inflate(layoutInflater)
        setContentView(mActivityUnregisterReasonBinding.root)
    }

    override fun bindEvent() {
        mActivityUnregisterReasonBinding.titleBar.tvTitle.text = getString(R.string.str_unregister_title)
        mActivityUnregisterReasonBinding.titleBar.rlBack.setOnClickListener {
            finish()
        }
        mActivityUnregisterReasonBinding.titleBar.tvOption.visibility = View.GONE
        mItems.add(mActivityUnregisterReasonBinding.item1)
        mItems.add(mActivityUnregisterReasonBinding.item2)
        mItems.add(mActivityUnregisterReasonBinding.item3)
        mItems.add(mActivityUnregisterReasonBinding.item4)
        mItems.add(mActivityUnregisterReasonBinding.item5)
        mActivityUnregisterReasonBinding.item5.divider.visibility = View.GONE
        // mItems and mReasons both hold five entries, so each row gets exactly one label; a row
        // added without a matching label would make mReasons[index] throw.
        mItems.forEachIndexed { index, item ->
            item.tvReason.text = mReasons[index]
            item.rlItem.setOnClickListener {
                setReasonChoose(index)
            }
        }
        mActivityUnregisterReasonBinding.tvRequest.setOnClickListener {
            // The last reason ("其他") takes its text from the free-form input
            if (mChooseReason == mItems.size - 1) {
                // Read at submit time, not in setReasonChoose, so text typed after picking the row
                // is included; a blank box overwrites the label with blank text and the check
                // below shows the toast instead of the dialog.
                mReasonInfo = mActivityUnregisterReasonBinding.etDesc.editableText.toString()
            }
            // isNotBlank also rejects whitespace-only descriptions.
            if (mReasonInfo.isNotBlank()) {
                // The dialog reports back through onDialogItemClick because this activity is
                // passed as its click callback.
                ConfirmDialog.build().setMessage("确认要注销帐号吗？注销帐号将清空所有信息和数据，且不可恢复，请谨慎操作！")
                    .setTitle("注销帐号确认")
                    .setClickCallback(this@UnregisterReasonActivity).create()
                    .show(supportFragmentManager, mTag)
            } else {
                ToastUtil.show(this@UnregisterReasonActivity, "请填写注销原因")
            }
        }
        mActivityUnregisterReasonBinding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 100, for example 37 typed characters give
                // "37/100".
                mActivityUnregisterReasonBinding.tvDescLength.text = "${s?.length}/100"
            }
        })
        mActivityUnregisterReasonBinding.titleBar.rlBack.requestFocus()
    }

    /**
     * Records the chosen row, marks only that row with the selected icon and shows the description
     * box only for the last position.
     */
    private fun setReasonChoose(position: Int) {
        mChooseReason = position
        mReasonInfo = mReasons[position]
        if (position == mItems.size - 1) {
            mActivityUnregisterReasonBinding.rlReasonDesc.visibility=View.VISIBLE
        } else {
            mActivityUnregisterReasonBinding.rlReasonDesc.visibility=View.GONE
        }

        mItems.forEachIndexed { index, layoutUnregisterReasonBinding ->
            if (position == index) {
                layoutUnregisterReasonBinding.ivSel.setImageResource(R.mipmap.icon_function_sel)
            } else {
                layoutUnregisterReasonBinding.ivSel.setImageResource(R.mipmap.icon_function_sel_not)
            }
        }

        // The isEnabled check makes this block run only while the button is still disabled, so
        // enabling, restyling and moving focus to etDesc happen once rather than on every tap.
        if (!mActivityUnregisterReasonBinding.tvRequest.isEnabled) {
            mActivityUnregisterReasonBinding.tvRequest.isEnabled = true
            mActivityUnregisterReasonBinding.tvRequest.setBackgroundResource(R.drawable.bg_corner25_color0095ff)
            mActivityUnregisterReasonBinding.tvRequest.setTextColor(Color.WHITE)
            mActivityUnregisterReasonBinding.etDesc.requestFocus()
        }
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
    }

    /**
     * Tags other than "dialogConfirm" are ignored. On success the default SPUtils store is cleared
     * with a synchronous commit before the success screen opens; on failure the message is shown
     * and nothing is cleared.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        if(tag.equals("dialogConfirm")){
            // Built before the request so that the success callback can start it directly.
            var intent=Intent(this, UnregisterSuccessActivity::class.java)
            SmartHomeSDK.getInstance().getFamilyManger().userCancel(mReasonInfo,object : ICallBack<String>{
                override fun onSuccess(result: String?) {
                    SPUtils.getInstance().clear(true)
                    startActivity(intent)
                }

                override fun onFail(exception: java.lang.Exception?, message: String?) {
                    showToast(message.toString())
                }

            })
        }
    }
}
