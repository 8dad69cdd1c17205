/*
 * Fetches the current user's profile from the SDK's user manager and publishes it to observers as
 * a Resource.Success. Observers get it through a read-only LiveData, while the mutable source
 * stays private to the view model.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.UserBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PersonalCenterViewModel  @Inject constructor (): BaseViewModel(){



    /**
     * Only getUserInfo writes this backing field; observers see it through getUserInfoLiveData.
     */
    private val getUserInfoLiveDataPrivate = MutableLiveData<Resource<UserBean>>()
    val getUserInfoLiveData: LiveData<Resource<UserBean>>
        get()= getUserInfoLiveDataPrivate

    fun getUserInfo() {
        // The request runs in viewModelScope, so it is tied to this view model's lifetime. The
        // result reaches the LiveData only through the success callback.
        viewModelScope.launch {
            SmartHomeSDK
                .getInstance()
                .userManger
                .getUserInfo(object : ICallBack<UserBean> {
                    override fun onSuccess(userBean: UserBean) {
                        getUserInfoLiveDataPrivate.value = Resource.Success(userBean)
                    }

                    override fun onFail(exception: Exception?, msg: String?) {
                    }

                })
        }
    }







}
