/*
 * Shows the address of a home found by a scan and lets the user bind to that home through the
 * SmartHomeSDK family manager. bindEvent reads the ScanResultBean from the launching Intent, fills
 * the address and wires the clicks. onClick either closes the screen or starts the bind call. A
 * loading indicator stays up until the SDK callback arrives. On success the screen closes; on
 * failure it stays open for a retry.
 */
package com.dalvoza.vhomepro.ui.component.home

import android.view.View
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.ScanResultBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityFamilyBondBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

class FamilyBindActivity : BaseActivity(), View.OnClickListener {

    lateinit var mActivityFamilyBondBinding: ActivityFamilyBondBinding
    /**
     * This is set from the "scanResultBean" Intent extra in bindEvent, and onClick uses its
     * homeCode when binding.
     */
    lateinit var mScanResultBean: ScanResultBean
    override fun initViewBinding() {
        mActivityFamilyBondBinding = ActivityFamilyBondBinding.inflate(
            layoutInflater
        )
        setContentView(mActivityFamilyBondBinding.getRoot())
    }

    override fun bindEvent() {
        // A missing extra returns early without setting up the screen; the
        // screen needs the scan result to start.
        mScanResultBean = getIntent().getSerializableExtra("scanResultBean") as? ScanResultBean ?: return
        if (mScanResultBean == null) return

        mActivityFamilyBondBinding.titleBar.rlOption.visibility = View.GONE
        mActivityFamilyBondBinding.titleBar.tvTitle.text = getString(R.string.str_home_info)



        mActivityFamilyBondBinding.titleBar.tvCancel.setOnClickListener(this)
        mActivityFamilyBondBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityFamilyBondBinding.tvAddress.setText(mScanResultBean.homeAddress)
        mActivityFamilyBondBinding.tvBond.setOnClickListener(this)
        mActivityFamilyBondBinding.tvBack.setOnClickListener(this)

    }

    /**
     * The title bar's back and cancel buttons and tvBack all just finish the screen without
     * binding.
     */
    override fun onClick(v: View?) {
        if (v == mActivityFamilyBondBinding.titleBar.rlBack || v == mActivityFamilyBondBinding.titleBar.tvCancel) {
            finish()
        } else if (v == mActivityFamilyBondBinding.tvBack) {
            finish()
        } else if (v == mActivityFamilyBondBinding.tvBond) {
                showLoading()
                // The scanned homeCode is what gets bound. The Activity is captured by the
                // callback, and finish() runs only on success.
                SmartHomeSDK.getInstance().familyManger.bindHome(mScanResultBean.homeCode, object : ICallBack<String?> {
                    override fun onSuccess(data: String?) {
                        dismissLoading()
                        finish()
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        // A null message is shown as the text "null", because toString() on a null
                        // String? returns that string.
                        showToast(msg.toString())
                        dismissLoading()

                    }
                })


        }
    }


    override fun observeViewModel() {
    }

    override fun loadData() {
    }

}
