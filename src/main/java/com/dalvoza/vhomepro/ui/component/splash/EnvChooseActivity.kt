/*
 * Screen for choosing the run environment, which is stored as an int under "runEnv" through
 * SPUtils. The entry for the value currently stored is hidden. Each remaining entry saves its own
 * number (0, 1 or 2), sets RESULT_OK and closes the screen.
 */
package com.dalvoza.vhomepro.ui.component.splash

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dalvoza.vhomepro.databinding.ActivityEnvChooseBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

class EnvChooseActivity : BaseActivity() {

    lateinit var mActivityEnvChooseBinding: ActivityEnvChooseBinding
    override fun initViewBinding() {
        mActivityEnvChooseBinding = ActivityEnvChooseBinding.inflate(layoutInflater)
        setContentView(mActivityEnvChooseBinding.root)
    }

    override fun observeViewModel() {
    }

    override fun bindEvent() {
        // An unset key reads as 1, so the test entry is hidden. A stored value other than 0, 1 or
        // 2 hides no entry.
        val envFlag = SPUtils.getInstance().getInt("runEnv", 1)
        // Hide the entry of the environment that is currently selected
        when (envFlag) {
            0 -> {
                mActivityEnvChooseBinding.tvDev.visibility = View.GONE
            }
            1 -> {
                mActivityEnvChooseBinding.tvTest.visibility = View.GONE
            }
            2 -> {
                mActivityEnvChooseBinding.tvPrepare.visibility = View.GONE
            }
        }

        mActivityEnvChooseBinding.titleBar.rlBack.setOnClickListener {
            finish()
        }

        // The shared title bar shows no option button on this screen.
        mActivityEnvChooseBinding.titleBar.tvOption.visibility = View.GONE
        mActivityEnvChooseBinding.titleBar.tvTitle.text = "运行环境"


        mActivityEnvChooseBinding.tvDev.setOnClickListener {
            envChoose(0)
        }
        mActivityEnvChooseBinding.tvTest.setOnClickListener {
            envChoose(1)
        }
        mActivityEnvChooseBinding.tvPrepare.setOnClickListener {
            envChoose(2)
        }


    }

    private fun envChoose(flag:Int){
        // The value is saved before finishing, so the next read of "runEnv" sees the choice.
        SPUtils.getInstance().put("runEnv", flag)
        setResult(RESULT_OK)
        finish()
    }

    override fun loadData() {

    }
}
