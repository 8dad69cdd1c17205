/*
 * Shown when the user has no family; it offers two actions, both wired up in bindEvent. The scan
 * button starts a QR scan in QrScanActivity, and pull-to-refresh asks the host HomeTabActivity to
 * reload the family list. loadData and observeViewModel are empty.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.integration.android.IntentIntegrator
import com.dalvoza.vhomepro.databinding.FragmentNoFamilyBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity
import com.dalvoza.vhomepro.ui.component.qrscan.QrScanActivity

class NoFamilyFragment : BaseFragment<FragmentNoFamilyBinding>() {
    lateinit var mFragmentNoFamilyBinding: FragmentNoFamilyBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater instead of the passed one and does not
        // attach to the container; bindEvent relies on this lateinit binding, so it must run
        // afterwards.
        mFragmentNoFamilyBinding = FragmentNoFamilyBinding.inflate(this.layoutInflater)
        return mFragmentNoFamilyBinding.root
    }

    override fun loadData() {

    }

    override fun bindEvent() {
        mFragmentNoFamilyBinding.rlScan.setOnClickListener {
            // The integrator is built from the host activity, so the scan result with this request
            // code reaches that activity's onActivityResult rather than this fragment.
            val integrator = IntentIntegrator(activity)
            integrator.setOrientationLocked(false)
            integrator.captureActivity = QrScanActivity::class.java
            integrator.setRequestCode(49374)
            integrator.initiateScan()
        }

        mFragmentNoFamilyBinding.smartRefresh.setOnRefreshListener {
            if (it.isRefreshing) {
                // The cast requires the host to be HomeTabActivity; any other host throws here.
                val homeTabActivity = requireActivity() as HomeTabActivity
                homeTabActivity.getFamilyList()
                // The refresh indicator stops right after the reload is requested, without waiting
                // for the family list to return.
                it.finishRefresh()
            }
        }
    }

    override fun observeViewModel() {

    }
}
