/*
 * Exposes two family-member actions, removing a member and cancelling a pending invitation, as
 * LiveData streams of Resource states for the UI to observe. Each action posts Loading, calls the
 * SDK family manager with a callback, and then posts DismissLoading plus either Success or
 * DataError depending on the returned code. The two MutableLiveData fields are written only by
 * these calls and are read through the read-only getters.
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

class FamilyMemberDetailViewModel @Inject constructor():BaseViewModel() {




    //取消邀请
    private val cancelInvitationLiveDataPrivate = MutableLiveData<Resource<Any>>()

    //移除家庭成员
    val removeMembersLiveDataPrivate = MutableLiveData<Resource<Any>>()

    /**
     * Read-only view of the cancellation state, so observers cannot push values into it.
     */
    val cancelInvitationLiveData: LiveData<Resource<Any>>
        get() = cancelInvitationLiveDataPrivate

    val removeMembersLiveData: LiveData<Resource<Any>>
        get() = removeMembersLiveDataPrivate
    
    /**
     * An observer sees Loading, then on a reply DismissLoading followed by Success when code is 0,
     * or DataError carrying the server code and msg; for example, code 1003 gives DataError(1003,
     * msg).
     */
    fun removeMembers(homeCode: String, memberId: Int) {
        // The coroutine only sets Loading and starts the SDK request; the result arrives later
        // through the callback, not when the launch block ends.
        viewModelScope.launch {
            removeMembersLiveDataPrivate.value = Resource.Loading()
            SmartHomeSDK.getInstance().familyManger.removeMembers(homeCode,memberId,object :ICallBack<BaseDto<Any>>{
                override fun onSuccess(baseDto: BaseDto<Any>) {
                    removeMembersLiveDataPrivate.value = Resource.DismissLoading()
                    // Only code 0 counts as success, so the Success payload is always 0.
                    if (baseDto.code == 0) {
                        removeMembersLiveDataPrivate.value = Resource.Success(baseDto.code)
                    } else {
                        removeMembersLiveDataPrivate.value = Resource.DataError(baseDto.code,baseDto.msg)
                    }
                }

                override fun onFail(exception: Exception, msg: String) {
                    // The exception is cast to ApiException so that its numeric code and message
                    // reach DataError; the msg parameter goes unused.
                    val apiException = exception as ApiException
                    removeMembersLiveDataPrivate.value = Resource.DataError(apiException.code,apiException.message)
                    // On failure DismissLoading comes after the error, the reverse of the success
                    // order, so observers cannot treat DismissLoading as the final state.
                    removeMembersLiveDataPrivate.value = Resource.DismissLoading()
                }
            })
        }
    }

    fun cancelInvitation(homeCode: String, memberId: Int) {
        // Unlike removeMembers, this sets value directly without a coroutine, and LiveData only
        // allows that on the main thread.
        cancelInvitationLiveDataPrivate.value = Resource.Loading()
        SmartHomeSDK.getInstance().familyManger.cancelInvitation(homeCode,memberId,object :ICallBack<BaseDto<Any>>{
            override fun onSuccess(baseDto: BaseDto<Any>) {
                cancelInvitationLiveDataPrivate.value = Resource.DismissLoading()
                if (baseDto.code == 0) {
                    cancelInvitationLiveDataPrivate.value = Resource.Success(baseDto.code)
                } else {
                    cancelInvitationLiveDataPrivate.value = Resource.DataError(baseDto.code,baseDto.msg)
                }
            }

            override fun onFail(exception: Exception, msg: String) {
                val apiException = exception as ApiException
                cancelInvitationLiveDataPrivate.value = Resource.DataError(apiException.code,apiException.message)
                cancelInvitationLiveDataPrivate.value = Resource.DismissLoading()
            }
        })

    }



}
