/*
 * Registers an account and password through the SmartHomeSDK user manager and reports progress as
 * Resource values on a LiveData that the activity observes. Each call emits Loading, then
 * DismissLoading, then either Success with the TokenBean or DataError with the code and message.
 */
package com.dalvoza.vhomepro.ui.component.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.TokenBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class SetPassWordViewModel @Inject constructor( ) : BaseViewModel() {

    /**
     * This is the only writable holder, and setPassWordLiveData exposes it read-only.
     */
    private val  setPassWordLiveDataPrivate = MutableLiveData<Resource<TokenBean>>()

    val setPassWordLiveData: LiveData<Resource<TokenBean>>
        get() = setPassWordLiveDataPrivate

    fun registerWithAccount(account: String, passWord: String) {
        // Set synchronously before the request, so observers show loading at once; setValue
        // requires the main thread.
        setPassWordLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().userManger.register(account,passWord,object  : ICallBack<TokenBean> {
                override fun onSuccess(tokenBean: TokenBean) {
                    // The two setValue calls run back to back: an active observer gets both in
                    // order, while an inactive one receives only Success.
                    setPassWordLiveDataPrivate.value = Resource.DismissLoading()
                    setPassWordLiveDataPrivate.value = Resource.Success(tokenBean)
                }

                override fun onFail(exception: Exception, msg: String) {
                    setPassWordLiveDataPrivate.value = Resource.DismissLoading()
                    val apiException = exception as ApiException
                    // The error code and message are passed on, and the activity chooses by code
                    // whether to toast.
                    setPassWordLiveDataPrivate.value =    Resource.DataError(apiException.code,apiException.message)
                }

            })
        }

    }


}
