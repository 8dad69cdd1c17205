/*
 * Loads the rooms and the non-gateway devices of the current family through SDK callbacks and
 * publishes each as Resource states. Writes go to private MutableLiveData, and observers get
 * read-only LiveData views of them. Each load posts Loading, then on success DismissLoading
 * followed by Success, and on failure only DismissLoading. The two loads are independent and can
 * run in any order.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @Description : 场景选择设备：当前家庭的房间和设备数据
 */
class SceneDeviceViewModel @Inject constructor(): BaseViewModel() {
    private val TAG = SceneDeviceViewModel::class.java.simpleName
    /**
     * Written only inside this class; exposed read-only through mRoomsLiveData.
     */
    private val mRoomsLiveDataPrivate = MutableLiveData<Resource<List<RoomBean>>>()
    private val mDevicesLiveDataPrivate = MutableLiveData<Resource<List<DeviceBean>>>()
    val mRoomsLiveData: LiveData<Resource<List<RoomBean>>> = mRoomsLiveDataPrivate
    val mDevicesLiveData: LiveData<Resource<List<DeviceBean>>> = mDevicesLiveDataPrivate
    /**
     * @description 获取设备列表（不含网关）
     */
    fun getDevices(){
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        viewModelScope.launch {
            mDevicesLiveDataPrivate.value = Resource.Loading()
            // homeCode is null when there is no current family, and that null is passed on to the
            // SDK as is.
            SmartHomeSDK.getInstance().deviceManger.getDevicesExcludeGateway(SmartHomeSDK.getInstance().familyManger.currentFamily?.homeCode,object :ICallBack<List<DeviceBean>>{
                override fun onSuccess(deviceBeanList: List<DeviceBean>) {
                    // DismissLoading comes before Success, as in getRooms, so an observer that
                    // attaches late still receives the list as the last value.
                    mDevicesLiveDataPrivate.value = Resource.DismissLoading();
                    mDevicesLiveDataPrivate.value = Resource.Success(deviceBeanList);
                }
                // Observers get no error state, and the exception and message are dropped, so the
                // last value is DismissLoading.
                override fun onFail(e: Exception?, message: String?) {
                    mDevicesLiveDataPrivate.value = Resource.DismissLoading();
                }

            })

        }
    }
    /**
     * @description 获取房间列表
     */
    fun getRooms(){
        viewModelScope.launch {
            mRoomsLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().roomManger.getRooms(SmartHomeSDK.getInstance().familyManger.currentFamily?.homeCode, object : ICallBack<List<RoomBean>>{
                override fun onFail(e: Exception?, message: String?) {
                    mRoomsLiveDataPrivate.value = Resource.DismissLoading();
                }
                override fun onSuccess(roomBeanList: List<RoomBean>) {
                    // Success is the last value here, so a late observer still receives the rooms.
                    mRoomsLiveDataPrivate.value = Resource.DismissLoading();
                    mRoomsLiveDataPrivate.value = Resource.Success(roomBeanList);
                }
            })
        }
    }
}
