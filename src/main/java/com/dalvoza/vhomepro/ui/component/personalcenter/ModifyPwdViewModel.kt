/*
 * Drives the two verification-code steps of a password change: asking the SDK to send a code to a
 * phone number, and checking the code the user typed. Each request has its own private
 * MutableLiveData exposed read-only. Every call posts Loading, then DismissLoading, then either a
 * Success carrying a constant from ModifyPwdViewModelKt or a DataError with a code and message.
 * Results come back through ICallBack, whose onSuccess still checks the server code and a nested
 * value before it reports success.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter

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

class ModifyPwdViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Each request writes only its own holder, so a screen can observe sending a code and checking
     * a code separately.
     */
    private val getValidateLiveDataPrivate = MutableLiveData<Resource<Any>>()
    private val checkValidateLiveDataPrivate = MutableLiveData<Resource<Any>>()

    val getValidateLiveData: LiveData<Resource<Any>>
        get() = getValidateLiveDataPrivate

    val checkValidateLiveData: LiveData<Resource<Any>>
        get() = checkValidateLiveDataPrivate


    fun checkValidateCode(
        phoneNumber: String,
        validateCode: String
    ) {
        // Loading is posted before the SDK call so progress shows at once, and every callback path
        // later posts DismissLoading before its result.
        checkValidateLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().getUserManger()
                .checkVerificationCode(
                    phoneNumber,
                    validateCode,
                    object : ICallBack<BaseDto<Any>> {
                        override fun onSuccess(t: BaseDto<Any>) {
                            // A delivered response is not enough by itself: a non-zero code is
                            // surfaced as DataError with the server's msg.
                            if (t.code == 0) {
                                checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                                val data: LinkedTreeMap<String, Any> =
                                    t.data as LinkedTreeMap<String, Any>
                                // Gson decodes untyped JSON numbers into Double inside
                                // LinkedTreeMap, so value is cast to Double and then narrowed,
                                // e.g. 4.0 becomes 4.
                                val value: Int = (data["value"] as Double).toInt()

                                // Only value 4 counts as an accepted code and yields Success(16);
                                // any other value, say 3, becomes DataError(3, desc) with the
                                // server's desc text.
                                if (value == 4) {
                                    checkValidateLiveDataPrivate.value =
                                        Resource.Success(CHECK_CODE_SUCCESS)
                                } else {
                                    checkValidateLiveDataPrivate.value =
                                        Resource.DataError(value, data["desc"] as String)
                                }
                            } else {
                                checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                                checkValidateLiveDataPrivate.value = Resource.DataError(t.code, t.msg)
                            }
                        }

                        override fun onFail(e: java.lang.Exception, msg: String) {
                            checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                            // The failure is cast to ApiException to read its numeric code, which
                            // DataError needs along with the message.
                            val exception: ApiException = e as ApiException
                            checkValidateLiveDataPrivate.value =
                                Resource.DataError(exception.code, exception.message)

                        }

                    })
        }
    }


    /**
     * Unlike checkValidateCode, here value 0 means the code was sent and maps to
     * Success(RE_GET_VALIDATE_CODE_SUCCESS).
     */
    fun getVerificationCode(phoneNumber: String) {
        getValidateLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().getUserManger()
                .getVerificationCodeForModifyPwd(phoneNumber, object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(t: BaseDto<Any>) {
                        // DismissLoading is posted before the response is inspected, so it comes
                        // before both success and error.
                        getValidateLiveDataPrivate.value = Resource.DismissLoading()
                        if (t.code == 0) {
                            val data: LinkedTreeMap<String, Any> =
                                t.data as LinkedTreeMap<String, Any>
                            val value: Int = (data["value"] as Double).toInt()
                            if (value == 0) {
                                getValidateLiveDataPrivate.value =
                                    Resource.Success(RE_GET_VALIDATE_CODE_SUCCESS)
                            } else {
                                getValidateLiveDataPrivate.value =
                                    Resource.DataError(value, data["desc"] as String)
                            }

                        } else {
                            getValidateLiveDataPrivate.value = Resource.DataError(t.code, t.msg)
                        }
                    }

                    override fun onFail(e: java.lang.Exception, msg: String) {
                        getValidateLiveDataPrivate.value = Resource.DismissLoading()
                        val exception: ApiException = e as ApiException
                        getValidateLiveDataPrivate.value =
                            Resource.DataError(exception.code, exception.message)
                    }

                })

        }
    }
}
