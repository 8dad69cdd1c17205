/*
 * Submits a password change for an account through the SDK's user manager and turns the reply into
 * a sequence of Resource states on a LiveData. Every path emits Loading first, then
 * DismissLoading, then either Success or DataError. A reply counts as success only when the
 * envelope code is 0 and the value field of its data map equals 6. Every other outcome carries an
 * error code and a message for the activity to show.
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

class SetNewPassWordViewModel  @Inject constructor (): BaseViewModel(){

    private val setPassWordLiveDataPrivate = MutableLiveData<Resource<Any>>()

    val setPassWordLiveData : LiveData<Resource<Any>>
        get()= setPassWordLiveDataPrivate


    fun registerWithAccount(account : String , passWord:String){

        // Loading is emitted before the request starts, so the activity shows its indicator at
        // once.
        setPassWordLiveDataPrivate.value =  Resource.Loading()


        viewModelScope.launch {
            SmartHomeSDK
                .getInstance()
                .userManger
                .modifyPassWord(account,passWord,object :ICallBack<BaseDto<Any>>{
                    override fun onSuccess(baseDto: BaseDto<Any>) {
                        // With a zero envelope code, the outcome is read from data rather than
                        // from the envelope.
                        if (baseDto.code == 0){
                            setPassWordLiveDataPrivate.value =  Resource.DismissLoading()
                            // Gson parses untyped JSON objects into LinkedTreeMap and numbers into
                            // Double, hence the map cast and the conversion with toInt.
                            val data = baseDto.data as LinkedTreeMap<String, Any>
                            val i = (data["value"] as Double).toInt()

                            // 处理返回的错误
                            if (i == 6){
                                setPassWordLiveDataPrivate.value =  Resource.Success(0)
                            }else{
                                // Any value other than 6 becomes an error with that value as its
                                // code and desc as its message. For example, value 3 with desc "x"
                                // gives DataError(3, "x").
                                val desc = data["desc"] as String
                                setPassWordLiveDataPrivate.value = Resource.DataError(errorCode = i,msg = desc)

                            }
                        }else{
                            setPassWordLiveDataPrivate.value =  Resource.DismissLoading()
                            // A non-zero envelope code is passed on with the envelope's own
                            // message.
                            setPassWordLiveDataPrivate.value = Resource.DataError(errorCode = baseDto.code,msg = baseDto.msg)
                        }
                    }
                    override fun onFail(exception: Exception, msg: String) {
                        setPassWordLiveDataPrivate.value =  Resource.DismissLoading()
                        // A failure is reported as a DataError with the ApiException's code and
                        // message, after loading is dismissed.
                        val e = exception as ApiException
                        setPassWordLiveDataPrivate.value =
                            Resource.DataError(errorCode = e.code,msg = e.message)
                    }

                })

        }

    }



}
