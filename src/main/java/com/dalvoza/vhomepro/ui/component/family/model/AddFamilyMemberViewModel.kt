/*
 * Adds a user to a family through the SDK's family manager and reports the outcome as a stream of
 * Resource states on one LiveData that a screen observes. The caller invokes addFamilyMember,
 * which first posts Loading and then maps the SDK callback to DismissLoading plus either Success
 * or DataError. Because LiveData keeps only its latest value, the order of those posts decides
 * what a late subscriber sees.
 */
package com.dalvoza.vhomepro.ui.component.family.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddFamilyMemberViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Mutable backing holder for the result stream, left internal so code in the same module can
     * also write to it, while outside code gets the read-only view below.
     */
    internal val addFamilyMemberLiveDataPrivate: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    val addFamilyMemberLiveData: LiveData<Resource<Any>> get() = addFamilyMemberLiveDataPrivate


    fun addFamilyMember(userName: String, homeCode: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so Loading is set before the SDK request
            // starts.
            addFamilyMemberLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().getFamilyManger()
                .addFamilyMember(userName, homeCode, object : ICallBack<BaseDto<Any>> {
                    override fun onFail(exception: Exception, msg: String) {
                        val e = exception as ApiException
                        addFamilyMemberLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)

                        // DataError is posted before DismissLoading, so a subscriber that attaches
                        // afterwards sees only DismissLoading, because LiveData keeps just its
                        // last value.
                        addFamilyMemberLiveDataPrivate.value = Resource.DismissLoading()
                    }

                    override fun onSuccess(baseDto: BaseDto<Any>) {

                        addFamilyMemberLiveDataPrivate.value = Resource.DismissLoading()

                        // A code of 0 means success, and Success then carries that code, i.e.
                        // Success(0). Any other code becomes DataError with the server's msg.
                        if (baseDto.code == 0) {
                            addFamilyMemberLiveDataPrivate.value = Resource.Success(baseDto.code)
                        } else {
                            addFamilyMemberLiveDataPrivate.value =
                                Resource.DataError(baseDto.code, baseDto.msg)
                        }


                    }
                })

        }
    }



}
