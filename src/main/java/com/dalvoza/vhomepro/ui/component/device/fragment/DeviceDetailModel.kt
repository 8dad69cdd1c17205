/*
 * Holds device detail and device-things state, each exposed as read-only LiveData backed by an
 * internal MutableLiveData. Each request method posts Loading, then gives the SDK's device manager
 * a callback that holds this model. The callback later writes DismissLoading and then Success or
 * DataError into the same MutableLiveData. Internal visibility lets those callbacks in this module
 * write the streams. Because they call setValue, the SDK must deliver results on the main thread.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeviceDetailModel @Inject constructor() : BaseViewModel() {

    private val TAG = DeviceDetailModel::class.java.simpleName


    internal val deviceDetailLiveDataPrivate = MutableLiveData<Resource<DeviceBasicInfo>>()
    val deviceDetailLiveData: LiveData<Resource<DeviceBasicInfo>> = deviceDetailLiveDataPrivate

    internal val deviceThingsLiveDataPrivate =
        MutableLiveData<Resource<List<DeviceThingsBean>>>()
    val deviceThingsListData: LiveData<Resource<List<DeviceThingsBean>>> =
        deviceThingsLiveDataPrivate


    /**
     * 获取设备详细信息
     */
    fun getDevicesDetail(deviceId: String) {
        viewModelScope.launch {
            // Loading is set before the request, so even an immediate callback's DismissLoading
            // comes after it.
            deviceDetailLiveDataPrivate.setValue(Resource.Loading())
            SmartHomeSDK.getInstance().getDeviceManger().getDeviceDetail(
                deviceId,
                DeviceDetailCallback(this@DeviceDetailModel)
            )
        }
    }

    fun getDeviceThings(pid: String) {
        viewModelScope.launch {
            deviceThingsLiveDataPrivate.setValue(Resource.Loading())
            SmartHomeSDK.getInstance().getDeviceManger().getDeviceThings(
                pid,
                DeviceThingsCallback(this@DeviceDetailModel)
            )
        }
    }
}
