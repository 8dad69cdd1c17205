/*
 * Relays the result of a device-detail request into the model's detail LiveData, always setting
 * DismissLoading first so observers see it before any Success or DataError.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.zhouyou.http.exception.ApiException

class DeviceDetailCallback(private val model: DeviceDetailModel) : ICallBack<DeviceBasicInfo> {
    override fun onSuccess(deviceBasicInfo: DeviceBasicInfo?) {
        model.deviceDetailLiveDataPrivate.setValue(Resource.DismissLoading())
        // A null result stops after DismissLoading, so observers get no Success for it.
        deviceBasicInfo ?: return
        model.deviceDetailLiveDataPrivate.setValue(Resource.Success(deviceBasicInfo))
    }

    override fun onFail(exception: Exception?, errorMessage: String?) {
        model.deviceDetailLiveDataPrivate.setValue(Resource.DismissLoading())
        // Requires an ApiException, whose code and message fill DataError.
        exception as ApiException
        model.deviceDetailLiveDataPrivate.setValue(
            Resource.DataError(
                exception.code,
                exception.message
            )
        )
    }
}
