/*
 * Loads, reorders and deletes the rooms of a home through the SmartHomeSDK room manager, and
 * reports each kind of request on its own LiveData as a sequence of Resource states. Every request
 * first emits Loading, then Success or DataError from the SDK callback, and finally
 * DismissLoading. Each stream is written through a private MutableLiveData and exposed to
 * observers as read-only LiveData.
 */
package com.dalvoza.vhomepro.ui.component.room.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException

import javax.inject.Inject

import kotlinx.coroutines.launch

class RoomIndexViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Only this class writes the mutable field, while observers use the public getter; the sort
     * and delete pairs follow the same pattern.
     */
    private val getRoomLiveDataPrivate = MutableLiveData<Resource<List<RoomBean>>>()
    val getRoomLiveData : LiveData<Resource<List<RoomBean>>> get() = getRoomLiveDataPrivate
    private val sortRoomLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val sortRoomLiveData : LiveData<Resource<Any>> get() = sortRoomLiveDataPrivate
    private val deleteRoomLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val deleteRoomLiveData : LiveData<Resource<Any>> get() = deleteRoomLiveDataPrivate

    /**
     * 根据家庭编码获取房间列表
     */
    fun getRoom(homeCode : String){
        viewModelScope.launch {
            // LiveData.value may only be set on the main thread. The launch runs on
            // viewModelScope's main dispatcher, but the callbacks below also set value directly,
            // so they must be delivered on the main thread.
            getRoomLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().roomManger.getRooms(homeCode, object : ICallBack<List<RoomBean>> {
                override fun onSuccess(roomList: List<RoomBean>) {
                    // An active observer receives both of these consecutive values in order. An
                    // observer that is inactive at that moment later receives only the last one,
                    // DismissLoading.
                    getRoomLiveDataPrivate.value = Resource.Success(roomList)
                    getRoomLiveDataPrivate.value = Resource.DismissLoading()
                }
                override fun onFail(exception: Exception, msg: String) {
                    // The cast assumes the SDK reports failures as ApiException. Any other
                    // exception type throws ClassCastException here, and DismissLoading is then
                    // never emitted.
                    getRoomLiveDataPrivate.value = Resource.DataError((exception as ApiException).code,exception.message)
                    getRoomLiveDataPrivate.value = Resource.DismissLoading()
                }
            })
        }
    }
    /**
     * 房间排序
     */
    fun sortRoom(homeCode: String?, roomList:ArrayList<RoomBean>){
        viewModelScope.launch {
            sortRoomLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().roomManger.sortRoom(homeCode,roomList,object : ICallBack<BaseDto<Any>>{
                override fun onSuccess(baseDto: BaseDto<Any>?) {
                    // The response body is ignored, and Success only signals that the request
                    // finished without error.
                    sortRoomLiveDataPrivate.value = Resource.Success("")
                    sortRoomLiveDataPrivate.value = Resource.DismissLoading()
                }

                override fun onFail(exception: Exception?, msg: String?) {
                    sortRoomLiveDataPrivate.value = Resource.DataError((exception as ApiException).code, exception.message)
                    sortRoomLiveDataPrivate.value = Resource.DismissLoading()
                }

            })
        }
    }

    fun deleteRoom(homeCode: String,roomId:Int,roomName:String){
        viewModelScope.launch {
            deleteRoomLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().roomManger.deleteRoom(homeCode,roomId,roomName,object : ICallBack<BaseDto<Any>>{
                override fun onSuccess(baseDto: BaseDto<Any>?) {
                    deleteRoomLiveDataPrivate.value = Resource.Success("")
                    deleteRoomLiveDataPrivate.value = Resource.DismissLoading()
                }

                override fun onFail(exception: Exception?, msg: String?) {
                    // As in the other failure handlers, a null exception or one that is not an
                    // ApiException fails this cast.
                    deleteRoomLiveDataPrivate.value = Resource.DataError((exception as ApiException).code,exception.message)
                    deleteRoomLiveDataPrivate.value = Resource.DismissLoading()
                }

            })

        }
    }
}
