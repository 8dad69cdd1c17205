/*
 * First step of account deletion: it holds the user on an agreement screen before the deletion
 * request can go ahead. bindEvent reads the account from the intent, wires the back button,
 * agreement toggle and two policy links, and starts a seven-second countdown. Only when that
 * countdown reaches its last second does the request area get its click listener. onClick
 * dispatches on the tapped view. A request needs the agreement flag set and a home relation count
 * of 0 from the family manager before it opens UnregisterValidateCodeActivity with the account.
 * The two links open WebViewActivity with a title and page address.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.RelationCountBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityUnregisterRequestBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import kotlin.math.ceil

class UnregisterRequestActivity : BaseActivity(),View.OnClickListener {

    lateinit var mActivityUnregisterRequestBinding: ActivityUnregisterRequestBinding
    /**
     * Flipped by ivAgree; while it is false a request only shows the protocol toast.
     */
    var mIsAgree = false
    var mUserName:String=""

    override fun initViewBinding() {
        mActivityUnregisterRequestBinding = ActivityUnregisterRequestBinding.inflate(layoutInflater)
        setContentView(mActivityUnregisterRequestBinding.root)
    }

    override fun bindEvent() {
        // Forwarded unchanged as the "userAccount" extra to the verification screen.
        mUserName=intent.getStringExtra("userAccount").toString()
        mActivityUnregisterRequestBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityUnregisterRequestBinding.titleBar.tvOption.visibility = View.GONE
        mActivityUnregisterRequestBinding.titleBar.tvTitle.text = getString(R.string.str_unregister_title)
        mActivityUnregisterRequestBinding.ivAgree.setOnClickListener(this)
        countDownTimer()
        mActivityUnregisterRequestBinding.tvUnregisterProtocol.setOnClickListener(this)
        mActivityUnregisterRequestBinding.tvPrivacyProtocol.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // rlRequest reaches this branch only after the countdown has attached this listener to it.
        if (v == mActivityUnregisterRequestBinding.rlRequest) {
            if (mIsAgree) {
                SmartHomeSDK.getInstance().getFamilyManger().getAuthHomeRelationCount(object : ICallBack<RelationCountBean>{
                    override fun onSuccess(data: RelationCountBean) {
                        // A count of 0 is required to continue; any other value blocks deletion
                        // and shows str_unregister_count_tip.
                        if(data.data==0){
                            val intent =
                                Intent(this@UnregisterRequestActivity, UnregisterValidateCodeActivity::class.java)
                            intent.putExtra("userAccount",mUserName)
                            startActivity(intent)
                        }else{
                            ToastUtil.show(this@UnregisterRequestActivity,getString(R.string.str_unregister_count_tip))
                        }
                    }

                    // Failure is ignored, so the screen stays unchanged and no message is shown.
                    override fun onFail(exception: Exception, message: String) {
                    }
                })
            } else {
                ToastUtil.show(this@UnregisterRequestActivity, getString(R.string.str_protocol_tip))
            }
        } else if (v == mActivityUnregisterRequestBinding.ivAgree) {
            // Each tap flips the flag and swaps the icon to match it.
            mIsAgree = !mIsAgree
            if (mIsAgree) {
                mActivityUnregisterRequestBinding.ivAgree.setImageResource(R.mipmap.icon_unregister_sel)
            } else {
                mActivityUnregisterRequestBinding.ivAgree.setImageResource(R.mipmap.icon_unregister_sel_not)
            }
        } else if (v == mActivityUnregisterRequestBinding.titleBar.rlBack) {
            finish()
        } else if (v == mActivityUnregisterRequestBinding.tvUnregisterProtocol) {
            val intent = Intent(this@UnregisterRequestActivity, WebViewActivity::class.java)
            intent.putExtra("Title", "用户注销协议")
            intent.putExtra("Url", "https://smart.portal.example/static-homeWeb/h5/offAgreement.html")
            startActivity(intent)
        } else if (v == mActivityUnregisterRequestBinding.tvPrivacyProtocol) {
            val intent = Intent(this@UnregisterRequestActivity, WebViewActivity::class.java)
            intent.putExtra("Title", "隐私协议")
            intent.putExtra("Url", "https://smart.portal.example/static-homeWeb/h5/privacyPolicy.html")
            startActivity(intent)
        }

    }

    override fun loadData() {
    }

    override fun observeViewModel() {
    }

    // The request button only becomes clickable once the countdown has run out
    private fun countDownTimer() {
        // Seven seconds in total, with a tick about once per second.
        object : CountDownTimer(7 * 1000, 1000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                // div(1000) is Long integer division, so the ceil has no effect: for example 6990
                // ms gives 6 and the label "(5s)", and any tick between 1000 and 1999 ms gives 1.
                var temp = ceil(millisUntilFinished.div(1000).toDouble()).toInt()
                mActivityUnregisterRequestBinding.tvLeftTime.text = "(${temp - 1}s)"
                // When temp is 1 the label would read "(0s)", but it is hidden in the same step
                // and the button is enabled and restyled.
                if (temp == 1) {
                    mActivityUnregisterRequestBinding.tvLeftTime.visibility = View.GONE
                    mActivityUnregisterRequestBinding.rlRequest.isEnabled = true
                    mActivityUnregisterRequestBinding.rlRequest.background =
                        ContextCompat.getDrawable(
                            this@UnregisterRequestActivity,
                            R.drawable.bg_corner25_color0095ff
                        )
                    mActivityUnregisterRequestBinding.tvUnregister.setTextColor(Color.WHITE)
                    // Attaching the listener only here means taps on the request area before this
                    // point do nothing.
                    mActivityUnregisterRequestBinding.rlRequest.setOnClickListener(this@UnregisterRequestActivity)
                }
            }
        }.start()
    }
}
