/*
 * Requests a password-change verification code through the SmartHomeSDK user manager and publishes
 * each step as a Resource on forgetPwdLiveData. A call emits Loading at once, then DismissLoading
 * when the callback arrives, followed by either Success or DataError. The server's outer code and
 * a numeric value inside the response data together decide which one is emitted.
 */
package com.dalvoza.vhomepro.ui.component.login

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

class ForgetPwdViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Only this class writes to it, and the activity sees the read-only forgetPwdLiveData view.
     */
    private val forgetPwdLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val forgetPwdLiveData : LiveData<Resource<Any>> = forgetPwdLiveDataPrivate

    //请求修改密码的验证码
    fun getVerificationCode(phoneNumber: String) {
        // Assigning value directly means getVerificationCode must be called on the main thread.
        forgetPwdLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().userManger.getVerificationCodeForModifyPwd(phoneNumber,object : ICallBack<BaseDto<Any>> {
                override fun onSuccess(baseDto: BaseDto<Any>) {
                    // DismissLoading is set before the result so an active observer hides the
                    // indicator first, and both assignments are delivered in order.
                    forgetPwdLiveDataPrivate.value = Resource.DismissLoading()
                    if (baseDto.code == 0){
                        // An outer code of 0 only means the request was accepted, and the map's
                        // value field carries the real outcome. Gson stores map numbers as Double,
                        // so it is truncated to Int, for example 2.0 becomes 2.
                        val resultMap = baseDto.data as LinkedTreeMap<String,Any>
                        val errorCode = (resultMap["value"] as Double).toInt()
                        when(errorCode){
                            0 -> { //表示验证码发送成功
                                val success = baseDto.code
                                // The payload is the outer code, which is always 0 on this branch.
                                forgetPwdLiveDataPrivate.value = Resource.Success(success)
                            }
                            // Both failure branches forward the value and its desc text, and the
                            // activity treats value 1 as an unregistered account.
                            2 -> { //表示验证码发送失败
                                val registerFailMessage = resultMap["desc"] as String
                                forgetPwdLiveDataPrivate.value = Resource.DataError(errorCode,registerFailMessage)
                            }
                            else -> {
                                val failMessage = resultMap["desc"] as String
                                forgetPwdLiveDataPrivate.value = Resource.DataError(errorCode,failMessage)
                            }

                        }

                    }else{
                        // A non-zero outer code is forwarded with the response message unchanged.
                        val code = baseDto.code
                        val errorMessage = baseDto.msg
                        forgetPwdLiveDataPrivate.value =
                            Resource.DataError(code, errorMessage)
                    }
                }

                override fun onFail(exception: Exception, msg: String) {
                    forgetPwdLiveDataPrivate.value = Resource.DismissLoading()
                    // Code and message come from the exception cast to ApiException, and the msg
                    // parameter is not used.
                    forgetPwdLiveDataPrivate.value =
                        Resource.DataError((exception as ApiException).code, (exception as ApiException).message)
                }


            })
        }

    }
}
