/*
 * Lets the user edit their nickname: loadData fills the field from the "nikaName" intent extra,
 * and the title bar's save action sends the trimmed text through the SDK's user manager. binding
 * is lateinit, so initViewBinding must run before bindEvent or loadData touch it. A reply with
 * code 0 shows a success toast and closes the screen; any other code, or a failure, shows the
 * returned message when there is one.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.text.TextUtils
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.databinding.ActivitySetNikeNameBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

class SetNickNameActivity : BaseActivity() {

    private lateinit var binding: ActivitySetNikeNameBinding

    override fun initViewBinding() {
        binding = ActivitySetNikeNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun bindEvent() {
        binding.titleBarView.setTitleContent("修改昵称")
        binding.titleBarView.setOptionText("保存")
        binding.titleBarView.setOptionListener {
            // Because the text is trimmed before this check, whitespace-only input counts as
            // empty, and the same trimmed text is what gets saved.
            if (TextUtils.isEmpty(binding.etNikeName.text.toString().trim())) {
                ToastUtil.show(this@SetNickNameActivity, "昵称不能为空！")
                return@setOptionListener;
            }
            SmartHomeSDK.getInstance().getUserManger().setNikeName(binding.etNikeName.text.toString().trim(), object : ICallBack<BaseDto<Any>> {
                override fun onSuccess(result: BaseDto<Any>?) {
                    // A null result skips both branches, so no toast appears and the screen stays
                    // open.
                    result?.apply {
                        if (code == 0) {
                            ToastUtil.show(this@SetNickNameActivity, "保存成功")
                            finish()
                        } else {
                            result.msg?.let { showToast(it) }
                        }
                    }
                }

                override fun onFail(exception: Exception?, message: String?) {
                    message?.let { showToast(it) }
                }
            })

        }

    }

    override fun loadData() {
        // If the extra is absent the value is null and the field is left empty.
        val nikeName = intent.getStringExtra("nikaName")
        binding.etNikeName.setText(nikeName)
    }

    override fun observeViewModel() {

    }


}
