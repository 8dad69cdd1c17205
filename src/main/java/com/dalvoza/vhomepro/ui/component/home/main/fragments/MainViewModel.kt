/*
 * Loads the user's families, rooms, devices and scenes from SmartHomeSDK and publishes each list
 * as a Resource on its own LiveData stream. getFamily is the entry point: for each family marked
 * checked it either makes that family current through setFamily, whose success then loads rooms,
 * or, if a current family already exists, loads rooms and scenes directly. Room and device
 * requests read the SDK's current family's homeCode, so they depend on a current family having
 * been set first. Because every callback assigns value rather than posting, the callbacks must
 * arrive on the main thread.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor() : BaseViewModel() {

    private val TAG = MainViewModel::class.java.simpleName

    /**
     * Mutable holders stay private and are exposed only through the read-only getters below, so
     * only this view model can emit into them.
     */
    private val mainRoomsLiveDataPrivate = MutableLiveData<Resource<List<RoomBean>>>()
    private val getFamilyLiveDataPrivate = MutableLiveData<Resource<List<FamilyBean>>>()
    private val mainDevicesLiveDataPrivate = MutableLiveData<Resource<List<DeviceBean>>>()
    private val sceneHomeListLiveDataPrivate = MutableLiveData<Resource<List<SceneBean>>>()

    val mainRoomsLiveData: LiveData<Resource<List<RoomBean>>>
        get() = mainRoomsLiveDataPrivate

    val getFamilyLiveData: LiveData<Resource<List<FamilyBean>>>
        get() = getFamilyLiveDataPrivate

    val mainDevicesLiveData: LiveData<Resource<List<DeviceBean>>>
        get() = mainDevicesLiveDataPrivate

    val sceneHomeListLiveData: LiveData<Resource<List<SceneBean>>>
        get() = sceneHomeListLiveDataPrivate

    fun getFamily() {
        viewModelScope.launch {
            // Only the family stream emits Loading; the room, device and scene streams never do.
            getFamilyLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().familyManger.getFamilyList(object : ICallBack<List<FamilyBean>> {
                override fun onSuccess(familyList: List<FamilyBean>) {
                    // Every family with checked equal to 1 triggers a call, so two checked
                    // families with a current family already set load rooms and scenes twice.
                    familyList.forEach {
                        if(it.checked==1){
                            // When no family is current yet, rooms wait for setFamily to succeed,
                            // and scenes are not requested on this branch.
                            if(SmartHomeSDK.getInstance().familyManger.currentFamily==null) {
                                setFamily(it)
                            }else{
                                getRooms()
                                getScenes()
                            }
                        }
                    }
                    // Success is set immediately before DismissLoading, so an observer that is
                    // inactive at that moment sees only DismissLoading when it becomes active.
                    getFamilyLiveDataPrivate.value = Resource.Success(familyList)
                    getFamilyLiveDataPrivate.value = Resource.DismissLoading()
                }

                override fun onFail(exception: Exception, msg: String) {
                    // onFail expects the SDK to pass an ApiException, whose code and message fill
                    // DataError; any other exception type makes this cast throw.
                    exception as ApiException
                    getFamilyLiveDataPrivate.value =
                        Resource.DataError(exception.code, exception.message)
                    getFamilyLiveDataPrivate.value = Resource.DismissLoading()
                }
            })
        }
    }

    fun getRooms() {
        viewModelScope.launch {
            // The homeCode is null when no family is current, and that null is passed straight to
            // the SDK.
            SmartHomeSDK.getInstance().roomManger.getRooms(SmartHomeSDK.getInstance().familyManger.currentFamily?.homeCode,
                object : ICallBack<List<RoomBean>> {
                override fun onSuccess(roomBeanList: List<RoomBean>) {
                    // The room stream only ever receives Success; a failed request leaves its
                    // previous value in place.
                    mainRoomsLiveDataPrivate.value = Resource.Success(roomBeanList)
                }

                override fun onFail(exception: Exception?, errorMsg: String?) {

                }
            })
        }
    }

    fun getDevices() {
        viewModelScope.launch {
            SmartHomeSDK.getInstance().deviceManger.getDevices(SmartHomeSDK.getInstance().familyManger.currentFamily?.homeCode,object :
                ICallBack<List<DeviceBean>> {
                override fun onSuccess(deviceBeanList: List<DeviceBean>) {
                    // Devices emit DismissLoading on both success and failure, so an observer can
                    // always stop its loading indicator.
                    mainDevicesLiveDataPrivate.value = Resource.Success(deviceBeanList)
                    mainDevicesLiveDataPrivate.value= Resource.DismissLoading()
                }

                override fun onFail(exception: Exception?, errorMsg: String?) {
                    mainDevicesLiveDataPrivate.value= Resource.DismissLoading()
                }
            })
        }
    }

    fun getScenes(){
        viewModelScope.launch {
                SmartHomeSDK.getInstance().sceneManager.getScenes(object :
                    ICallBack<List<SceneBean>> {
                    override fun onSuccess(sceneBeans: List<SceneBean>?) {
                        // A null scene list skips Success but still emits DismissLoading.
                        sceneBeans?.let {
                            sceneHomeListLiveDataPrivate.value = Resource.Success(it)
                        }
                        sceneHomeListLiveDataPrivate.value = Resource.DismissLoading()
                    }

                    override fun onFail(exception: Exception?, errorMsg: String?) {
                        sceneHomeListLiveDataPrivate.value = Resource.DismissLoading()
                    }
                })
        }
    }

    //设置选中家
    fun setFamily(familyBean: FamilyBean) {
        // A successful switch refreshes only the rooms; a failure leaves the room stream
        // unchanged.
        SmartHomeSDK.getInstance().familyManger.setCurrentFamily(familyBean,
            object : ICallBack<BaseDto<Any>> {
                override fun onSuccess(result: BaseDto<Any>) {
                    getRooms()
                }

                override fun onFail(exception: Exception, errorMsg: String) {
                }
            })
    }

}
