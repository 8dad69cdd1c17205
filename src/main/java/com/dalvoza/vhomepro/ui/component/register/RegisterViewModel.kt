/*
 * Requests a verification code through SmartHomeSDK's user manager and turns the callback into
 * Resource values on one LiveData. Each request emits Loading, then DismissLoading, then either
 * Success or DataError. RegisterActivity observes registerLiveData, which exposes the stream
 * read-only.
 */
package com.dalvoza.vhomepro.ui.component.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterViewModel  @Inject constructor(
) : BaseViewModel() {
    /**
     * The backing value stays private, so only this class can post states.
     */
    private val registerLiveDataPrivate: MutableLiveData<Resource<Any>> = MutableLiveData()
    val registerLiveData: LiveData<Resource<Any>>
        get() = registerLiveDataPrivate


    /**
     * 获取验证码
     */
    fun getVerificationCode(phoneNumber: String){
        // Loading is posted at once, before the SDK call starts.
        registerLiveDataPrivate.value = Resource.Loading()
        // The coroutine only issues the call, and the result comes back later through the
        // callback.
        viewModelScope.launch {
            SmartHomeSDK.getInstance().userManger.getVerificationCodeForLogin(phoneNumber, object: ICallBack<BaseDto<Any>> {
                override fun onSuccess(baseDto: BaseDto<Any>) {
                    registerLiveDataPrivate.value = Resource.DismissLoading()
                    // An envelope code of 0 means the call went through; the actual outcome is in
                    // data's "value".
                    if (baseDto.code == 0) {
                        // Gson reads untyped JSON objects as LinkedTreeMap and numbers as Double,
                        // hence these casts; for example, a value of 2.0 becomes 2.
                        val valueMap = baseDto.data as LinkedTreeMap<String,Any>
                        when ((valueMap["value"] as Double).toInt()) {
                            0 -> {
                                registerLiveDataPrivate.value = Resource.Success(baseDto.code)
                            }
                            2 -> {
                                registerLiveDataPrivate.value = Resource.DataError(2,valueMap["desc"] as String)
                            }
                            else -> {
                                // Other values become the error code unchanged, for example 5
                                // gives DataError(5, desc).
                                registerLiveDataPrivate.value = Resource.DataError((valueMap["value"] as Double).toInt(),(valueMap["desc"]) as String)
                            }
                        }
                    }
                    else
                    {
                        // A non-zero envelope code is passed on together with the server's
                        // message.
                        registerLiveDataPrivate.value = Resource.DataError(baseDto.code,baseDto.msg)
                    }
                }
                override fun onFail(exception: Exception, msg: String) {
                    registerLiveDataPrivate.value = Resource.DismissLoading()
                    // The cast exposes ApiException's numeric code, which becomes the DataError
                    // code.
                    exception as ApiException
                    registerLiveDataPrivate.value = Resource.DataError(exception.code,exception.message)
                }

            })
        }
    }
}
