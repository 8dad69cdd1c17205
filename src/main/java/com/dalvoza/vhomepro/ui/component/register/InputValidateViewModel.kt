/*
 * Requests and confirms phone verification codes through the SmartHomeSDK user manager, and
 * reports each outcome as a Resource on one of two LiveData streams. Each public method first
 * posts Loading, then launches on viewModelScope and hands the SDK an ICallBack. That callback's
 * onSuccess or onFail posts DismissLoading, followed by either Success carrying a constant from
 * InputValidateViewModelKt or DataError. Success needs two checks: the envelope code must be 0,
 * and the inner "value" number in data must match the expected result. Both code-request methods
 * share getVerificationCode and getValidateLiveData, so an observer of that stream gets the same
 * Success payload from either.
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

/**
 * Handles requesting and checking verification codes: requests post to getValidateLiveData, checks
 * to checkValidateLiveData.
 */
class InputValidateViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Only this class writes the mutable stream; observers get the read-only getValidateLiveData
     * view of it.
     */
    private val getValidateLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val getValidateLiveData: LiveData<Resource<Any>>
        get() = getValidateLiveDataPrivate
    private val checkValidateLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val checkValidateLiveData: LiveData<Resource<Any>>
        get() = checkValidateLiveDataPrivate

    /**
     * The phone number and code are passed to the SDK as given, with no local format check here.
     */
    fun checkValidateCode(phoneNumber: String, validateCode: String){
        // Loading is set before the launch, so it reaches observers synchronously, ahead of any
        // callback.
        checkValidateLiveDataPrivate.value = Resource.Loading()

        viewModelScope.launch {
            SmartHomeSDK.getInstance().getUserManger().checkVerificationCode(
                    phoneNumber,
                    validateCode,
                    object: ICallBack<BaseDto<Any>>{
                        // Assigning value is allowed only on the main thread, so this callback
                        // must be delivered there.
                        override fun onSuccess(baseDto: BaseDto<Any>) {
                            if (baseDto.code == 0){
                                // DismissLoading is posted before the result on every path, so
                                // observers can hide progress first and then handle the outcome.
                                checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                                val map = (baseDto.data) as LinkedTreeMap<String, Any>
                                // Gson maps untyped JSON numbers to Double, hence the cast: a data
                                // value of 4 arrives as 4.0 and becomes 4.
                                val code = (map["value"] as Double).toInt()
                                // Only inner value 4 counts as a passed check; for example, value
                                // 2 becomes DataError(2, desc), with desc read from the same map.
                                if (code == 4){
                                    checkValidateLiveDataPrivate.value = Resource.Success(CHECK_CODE_SUCCESS)
                                }else{
                                    checkValidateLiveDataPrivate.value = Resource.DataError(code, map["desc"] as String)
                                }
                            } else {
                                checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                                // A nonzero envelope code skips the data map and reports the
                                // envelope code and msg directly.
                                checkValidateLiveDataPrivate.value = Resource.DataError(baseDto.code, baseDto.msg)
                            }
                        }

                        override fun onFail(exception: Exception, msg: String) {
                            checkValidateLiveDataPrivate.value = Resource.DismissLoading()
                            // The error code and text come from the exception cast to
                            // ApiException, not from the msg argument.
                            val e = (exception as ApiException)
                            checkValidateLiveDataPrivate.value = Resource.DataError(e.code, e.message)
                        }
                    }
            )
        }
    }

    /**
     * 获取注册用的验证码
     */
    fun getVerificationCodeForRegister(phoneNumber: String) {
        getValidateLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            getVerificationCode(
                phoneNumber,
                0,
                object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(baseDto: BaseDto<Any>) {
                        if (baseDto.code == 0) {
                            getValidateLiveDataPrivate.value = Resource.DismissLoading()
                            val map = (baseDto.data) as LinkedTreeMap<String, Any>
                            val code = (map["value"] as Double).toInt()
                            // For code requests the inner value 0 means success, unlike 4 in
                            // checkValidateCode.
                            if (code == 0) {
                                getValidateLiveDataPrivate.value = Resource.Success(RE_GET_VALIDATE_CODE_SUCCESS)
                            } else {
                                getValidateLiveDataPrivate.value =
                                    Resource.DataError(code, map["desc"] as String)
                            }
                        } else {
                            getValidateLiveDataPrivate.value = Resource.DismissLoading()
                            getValidateLiveDataPrivate.value = Resource.DataError(baseDto.code, baseDto.msg)
                        }
                    }

                    override fun onFail(exception: Exception, msg: String) {
                        getValidateLiveDataPrivate.value = Resource.DismissLoading()
                        val e = (exception as ApiException)
                        getValidateLiveDataPrivate.value = Resource.DataError(e.code, e.message)
                    }
                }
            )
        }
    }

    /**
     * Chooses the SDK request by type: 0 selects the login-code request and any other value the
     * modify-password one; the callback is passed through unchanged.
     */
    private fun getVerificationCode(phoneNumber: String, type: Int, callBack: ICallBack<BaseDto<Any>>){
        if (type == 0){
            SmartHomeSDK.getInstance().getUserManger().getVerificationCodeForLogin(
                phoneNumber,
                callBack
            )
        }else{
            SmartHomeSDK.getInstance().getUserManger().getVerificationCodeForModifyPwd(
                phoneNumber,
                callBack
            )
        }
    }

    /**
     * 获取设置密码用的验证码
     */
    fun getVerificationCodeForSetPwd(phoneNumber: String) {
        getValidateLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            getVerificationCode(
                phoneNumber,
                1,
                object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(baseDto: BaseDto<Any>) {
                        if (baseDto.code == 0) {
                            getValidateLiveDataPrivate.value = Resource.DismissLoading()
                            val map = (baseDto.data) as LinkedTreeMap<String, Any>
                            val code = (map["value"] as Double).toInt()
                            if (code == 0) {
                                getValidateLiveDataPrivate.value = Resource.Success(RE_GET_VALIDATE_CODE_SUCCESS)

                            } else {
                                getValidateLiveDataPrivate.value =
                                    Resource.DataError(code, map["desc"] as String)
                            }
                        } else {
                            getValidateLiveDataPrivate.value = Resource.DismissLoading()
                            getValidateLiveDataPrivate.value = Resource.DataError(baseDto.code, baseDto.msg)
                        }
                    }

                    override fun onFail(exception: Exception, msg: String) {
                        getValidateLiveDataPrivate.value = Resource.DismissLoading()
                        val e = (exception as ApiException)
                        getValidateLiveDataPrivate.value = Resource.DataError(e.code, e
                            .message)
                    }
                }
            )
        }
    }
}
