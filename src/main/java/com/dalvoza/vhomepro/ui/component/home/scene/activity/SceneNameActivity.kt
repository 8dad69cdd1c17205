/*
 * Edits a scene name. loadData fills the field from the sceneName extra and puts the cursor at the
 * end. The save option returns the text under the same key with RESULT_OK and finishes, but an
 * empty name is refused with a toast.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.activity

import android.content.Intent
import android.text.TextUtils
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.databinding.ActivitySceneNameBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.LimitInputTextWatcher

class SceneNameActivity : BaseActivity() {
    private lateinit var binding: ActivitySceneNameBinding
    override fun observeViewModel() {
    }

    override fun initViewBinding() {
        binding = ActivitySceneNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindEvent() {
        binding.titleBarView.setTitleContent("场景名称")
        binding.titleBarView.setOptionText("保存")
        binding.titleBarView.setOptionListener {
            // The text is trimmed only for the emptiness check, so a name made only of spaces is
            // refused. The untrimmed text is what gets returned.
            val nickName = binding.etNikeName.text.toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.show(this, "名称不能为空！")
            } else {

                val intent = Intent()
                intent.putExtra("sceneName", binding.etNikeName.text.toString())
                setResult(RESULT_OK, intent)
                finish()

            }
        }

        binding.etNikeName.addTextChangedListener(LimitInputTextWatcher(binding.etNikeName))
    }

    override fun loadData() {
        // If the extra is absent, the field stays empty. Otherwise the cursor goes after the last
        // character, so typing continues at the end.
        var sceneName = intent.getStringExtra("sceneName")
        if(sceneName!=null)
        {
            binding.etNikeName.setText(sceneName)
            binding.etNikeName.setSelection(sceneName.length)
        }
    }
}
