/*
 * Relays the device-things request result into the model's things LiveData, setting DismissLoading
 * first and then the list as Success or the ApiException's code and message as DataError.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.zhouyou.http.exception.ApiException

class DeviceThingsCallback(private val model: DeviceDetailModel) :
    ICallBack<List<DeviceThingsBean>> {
    /**
     * The list is non-null here, so Success is always posted after DismissLoading.
     */
    override fun onSuccess(deviceThingsList: List<DeviceThingsBean>) {
        model.deviceThingsLiveDataPrivate.setValue(Resource.DismissLoading())
        model.deviceThingsLiveDataPrivate.setValue(Resource.Success(deviceThingsList))
    }

    override fun onFail(exception: Exception?, errorMessage: String?) {
        model.deviceThingsLiveDataPrivate.setValue(Resource.DismissLoading())
        exception as ApiException
        model.deviceThingsLiveDataPrivate.setValue(Resource.DataError(exception.code, exception.message))
    }
}
