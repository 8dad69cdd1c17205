/*
 * Hosts an embedded QR/barcode scanner, with a title bar whose back button closes the screen.
 * bindEvent builds a CaptureManager over the dbv view, configures it from the launching intent and
 * saved state, and starts decoding. The activity's lifecycle callbacks and key presses are then
 * forwarded to that manager and view.
 */
package com.dalvoza.vhomepro.ui.component.qrscan

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ActivityQrScanBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity

class QrScanActivity : BaseActivity(){

    lateinit var mActivityQrScanBinding : ActivityQrScanBinding
    lateinit var mCaptureManager : CaptureManager

    override fun initViewBinding() {
        mActivityQrScanBinding = ActivityQrScanBinding.inflate(layoutInflater)
        setContentView(mActivityQrScanBinding.root)
    }

    override fun bindEvent() {
        mActivityQrScanBinding.titleBar.apply {
            tvTitle.text = getString(R.string.str_scan)
            rlBack.setOnClickListener { finish() }
            rlOption.visibility = View.GONE
            tvCancel.visibility = View.GONE

        }
        // The manager drives the camera and decoding for the dbv barcode view and must exist
        // before any of the lifecycle forwards below run.
        mCaptureManager = CaptureManager(this, mActivityQrScanBinding.dbv)
        mCaptureManager.apply {
            initializeFromIntent(this@QrScanActivity.intent, mSaveInstanceState)
            decode()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the capture manager store its own state alongside the activity's.
        mCaptureManager.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the scanner releases or pauses the camera with the activity.
        mCaptureManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        mCaptureManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureManager.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the key first; only keys it does not consume fall through to
        // default handling.
        return mActivityQrScanBinding.dbv.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {

    }


}
