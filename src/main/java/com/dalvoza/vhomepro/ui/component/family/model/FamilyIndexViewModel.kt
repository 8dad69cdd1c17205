/*
 * Loads the list of families for the index screen through the SDK's family manager and exposes the
 * result as Resource states on a single LiveData. getFamily posts Loading, then maps the callback
 * to Success or DataError, and DismissLoading always comes last.
 */
package com.dalvoza.vhomepro.ui.component.family.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class FamilyIndexViewModel @Inject constructor() : BaseViewModel() {

    internal val getFamilyLiveDataPrivate: MutableLiveData<Resource<List<FamilyBean>>> =
        MutableLiveData<Resource<List<FamilyBean>>>()
    val getFamilyLiveData: LiveData<Resource<List<FamilyBean>>> get() = getFamilyLiveDataPrivate



    fun getFamily() {
        viewModelScope.launch {
            // Posted on the main dispatcher used by viewModelScope, before the SDK request is
            // made.
            getFamilyLiveDataPrivate.value = Resource.Loading()


            SmartHomeSDK.getInstance().getFamilyManger().getFamilyList(object : ICallBack<List<FamilyBean>> {
                override fun onFail(exception: Exception, msg: String) {
                    val e = exception as ApiException
                    getFamilyLiveDataPrivate.value = Resource.DataError(e.code, e.message)
                    getFamilyLiveDataPrivate.value = Resource.DismissLoading()


                }

                override fun onSuccess(familyList: List<FamilyBean>) {
                    getFamilyLiveDataPrivate.value = Resource.Success(familyList)
                    // Because DismissLoading comes after Success, an observer that subscribes
                    // later sees only DismissLoading and not the list. Active observers receive
                    // both values in order.
                    getFamilyLiveDataPrivate.value = Resource.DismissLoading()

                }
            })
        }

    }
}
