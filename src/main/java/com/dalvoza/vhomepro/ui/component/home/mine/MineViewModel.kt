/*
 * Fetches the current user through the SmartHomeSDK user manager and exposes the result as
 * read-only LiveData that MineFragment observes.
 */
package com.dalvoza.vhomepro.ui.component.home.mine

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

class MineViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Only this class writes the mutable holder; observers see it through getUserInfoLiveData.
     */
    private val getUserInfoLiveDataPrivate = MutableLiveData<Resource<UserBean>>()
    val getUserInfoLiveData: LiveData<Resource<UserBean>>
        get() = getUserInfoLiveDataPrivate

    //获取用户信息
    fun getUserInfo() {
        viewModelScope.launch {
            SmartHomeSDK.getInstance().userManger.getUserInfo(object : ICallBack<UserBean> {
                // Only success posts a value, wrapping the UserBean in Resource.Success; each call
                // posts again, so observers get one update per successful fetch.
                override fun onSuccess(userBean: UserBean) {
                    getUserInfoLiveDataPrivate.value = Resource.Success(userBean)
                }

                override fun onFail(exception: Exception?, msg: String?) {

                }
            })
        }
    }
}
