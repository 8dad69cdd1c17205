/*
 * Runs a password login through the SmartHomeSDK user manager and publishes its progress as
 * Resource states on loginLiveData, while showToastMessage turns an error code into a toast event
 * on showToast. doLogin first posts Loading, then from the SDK callback posts DismissLoading
 * followed by either Success with the returned token or DataError built from the exception's code
 * and message.
 */
package com.dalvoza.vhomepro.ui.component.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.TokenBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.dalvoza.vhomepro.utils.SingleEvent
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor() : BaseViewModel() {

    private val loginLiveDataPrivate = MutableLiveData<Resource<TokenBean>>()
    val loginLiveData: LiveData<Resource<TokenBean>>
        get() = loginLiveDataPrivate

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate

    fun doLogin(userName:String, passWord:String){
        // Set before the coroutine starts, so observers enter the loading state before the SDK
        // call is made.
        loginLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().userManger.loginWithPassWord(userName, passWord, object:
                ICallBack<TokenBean> {
                override fun onSuccess(tokenBean: TokenBean) {
                    // DismissLoading is posted ahead of the result in both callbacks, so the
                    // loading state ends before the outcome arrives.
                    loginLiveDataPrivate.value = Resource.DismissLoading()
                    loginLiveDataPrivate.value = Resource.Success(tokenBean)
                }
                override fun onFail(exception: Exception, msg: String) {
                    loginLiveDataPrivate.value = Resource.DismissLoading()
                    exception as ApiException
                    loginLiveDataPrivate.value = Resource.DataError(exception.code,  exception.message)
                }
            })
        }
    }

    fun showToastMessage( errorCode: Int) {
        // errorManager comes from BaseViewModel; only the description of the looked-up error
        // reaches the toast.
        val error = errorManager.getError(errorCode)
        showToastPrivate.value = SingleEvent(error.description)
    }
}
