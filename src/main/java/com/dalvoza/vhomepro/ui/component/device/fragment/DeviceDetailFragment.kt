/*
 * Shows one device's details inside a DeviceDetailActivity. Each onResume asks the view model for
 * the device's details by deviceId, and the observed Resource results drive the host activity's
 * loading dialog, error toast and title. The first success picks a device-specific view from the
 * type string DeviceUtil returns and adds it to flContent. Later successes push the new data into
 * that same view and refresh it.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.FragmentDeviceDetailBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity
import com.dalvoza.vhomepro.ui.component.device.view.BaseDeviceView
import com.dalvoza.vhomepro.ui.component.device.view.airconditioner.AirConditionerView
import com.dalvoza.vhomepro.ui.component.device.view.freshair.FreshAirView
import com.dalvoza.vhomepro.ui.component.device.view.scene.SceneSwitchFourView
import com.dalvoza.vhomepro.ui.component.device.view.scene.SceneSwitchOneView
import com.dalvoza.vhomepro.ui.component.device.view.scene.SceneSwitchThreeView
import com.dalvoza.vhomepro.ui.component.device.view.scene.SceneSwitchTwoView
import com.dalvoza.vhomepro.ui.component.device.view.switches.SwitchFourView
import com.dalvoza.vhomepro.ui.component.device.view.switches.SwitchOneView
import com.dalvoza.vhomepro.ui.component.device.view.switches.SwitchThreeView
import com.dalvoza.vhomepro.ui.component.device.view.switches.SwitchTwoView
import com.dalvoza.vhomepro.ui.component.device.view.vpad.VpadView
import com.dalvoza.vhomepro.utils.DeviceUtil
import com.dalvoza.vhomepro.utils.observe

class DeviceDetailFragment(deviceBean: DeviceBean) : BaseFragment<FragmentDeviceDetailBinding>() {
    /**
     * The framework recreates fragments through a no-argument constructor, and in that case the
     * fragment uses a freshly constructed DeviceBean instead of the one passed in.
     */
    constructor() : this(DeviceBean())
    var mDeviceBean: DeviceBean = deviceBean
    /**
     * Assigned only in the Success branch while flContent is still empty; because it is lateinit,
     * reading it earlier throws. The refresh branch only runs after addView has filled flContent.
     */
    lateinit var mDeviceView: BaseDeviceView
    private val mDeviceDetailVm: DeviceDetailModel by viewModels()
    /**
     * Cleared on the first Loading, so only the first request shows the dialog and later reloads
     * from onResume run without it.
     */
    var mShowLoading = true

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentDeviceDetailBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun loadData() {

    }


    override fun bindEvent() {

    }

    override fun observeViewModel() {
        observe(mDeviceDetailVm.deviceDetailLiveData, ::handleDeviceResult)
    }

    private fun handleDeviceResult(status: Resource<DeviceBasicInfo>) {
        // Requires the host to be a BaseActivity; any other host makes this cast throw.
        val activity = activity as BaseActivity
        if (status is Resource.Loading) {
            if (mShowLoading) {
                mShowLoading = false
                activity?.let {
                    it.showLoading()
                }
            }
        } else if (status is Resource.DismissLoading) {
            activity?.let {
                it.dismissLoading()
            }
        } else if (status is Resource.DataError) {
            // When msg is non-null, codes 401, 1010 and 22216 return quietly and leave the screen
            // open, while any other code shows msg and finishes the activity. A null msg only
            // dismisses loading.
            activity?.let {
                it.dismissLoading()
                if (status.msg != null) {
                    val code = status.errorCode
                    // && binds tighter than ||, so this reads as code 401 or code 1010.
                    if (code != null && code == 401 || status.errorCode != null && status.errorCode == 1010) {
                        return
                    } else if (status.errorCode != null && status.errorCode == 22216) {
                        return
                    }
                    it.showToast(status.msg)
                    it.finish()
                }
            }
        } else if (status is Resource.Success) {
            val data = status.data
            val deviceBasicInfo: DeviceBasicInfo = status.data!!
            // Setting the title also requires the host to be DeviceDetailActivity specifically.
            with(activity as DeviceDetailActivity) {
                setTitle(deviceBasicInfo.deviceBasicInfo.deviceName)
            }
            // An empty flContent marks the first successful result, when the device view still has
            // to be created.
            if (binding?.flContent?.childCount == 0) {
                // Any type string not matched below falls back to SwitchOneView.
                when (DeviceUtil.getDeviceType(mDeviceBean.categoryCode, mDeviceBean.pid)) {
                    "switchOne" -> mDeviceView = SwitchOneView(context!!, deviceBasicInfo)
                    "switchTwo" -> mDeviceView = SwitchTwoView(context!!, deviceBasicInfo)
                    "switchThree" -> mDeviceView = SwitchThreeView(context!!, deviceBasicInfo)
                    "switchFour" -> mDeviceView = SwitchFourView(context!!, deviceBasicInfo)
                    "sceneSwitchOne" -> mDeviceView = SceneSwitchOneView(context!!, deviceBasicInfo)
                    "sceneSwitchTwo" -> mDeviceView = SceneSwitchTwoView(context!!, deviceBasicInfo)
                    "sceneSwitchThree" -> mDeviceView = SceneSwitchThreeView(context!!, deviceBasicInfo)
                    "sceneSwitchFour" -> mDeviceView = SceneSwitchFourView(context!!, deviceBasicInfo)
                    "VPAD" -> mDeviceView = VpadView(context!!, deviceBasicInfo)
                    "freshAir" -> mDeviceView = FreshAirView(context!!, deviceBasicInfo)
                    "airConditioner" -> mDeviceView = AirConditionerView(context!!, deviceBasicInfo)
                    else -> mDeviceView = SwitchOneView(context!!, deviceBasicInfo)
                }
                binding?.flContent?.addView(mDeviceView)
            } else {
                // On later results the existing view keeps its place and only receives the new
                // data before refreshData redraws it.
                mDeviceView?.let {
                    it.setDeviceData(deviceBasicInfo)
                    it.refreshData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads the details every time the fragment returns to the foreground; the
        // results arrive through the observer registered in observeViewModel.
        mDeviceDetailVm.getDevicesDetail(mDeviceBean.deviceId)
    }
}
