/*
 * Backs the family home page with five LiveData result streams: member list, current user info,
 * transfer, delete and leave. Each request posts Loading, calls the SDK's family or user manager,
 * and turns the callback into DismissLoading plus Success or DataError. Loading the member list is
 * chained: a successful getFamilyMember triggers getUserInfo, and only that second call posts
 * DismissLoading to the member stream. Transfer, delete and leave each have their own stream, so
 * their states never mix with the list state.
 */
package com.dalvoza.vhomepro.ui.component.family.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.smarthomelib.beans.UserBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class FamilyHomePageViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Also receives DismissLoading and errors from getUserInfo, so the loading indicator for the
     * member list stays up until both the list and the user info requests have answered.
     */
    internal val getFamilyMemberLiveDataPrivate: MutableLiveData<Resource<List<FamilyMemberBean>>> =
        MutableLiveData<Resource<List<FamilyMemberBean>>>()
    val getFamilyMemberLiveData: LiveData<Resource<List<FamilyMemberBean>>> get() = getFamilyMemberLiveDataPrivate




    /**
     * Only ever receives Success; getUserInfo reports its failures on the member-list stream
     * instead.
     */
    internal val getUserInfoLiveDataPrivate: MutableLiveData<Resource<UserBean>> =
        MutableLiveData<Resource<UserBean>>()
    val getUserInfoLiveData: LiveData<Resource<UserBean>> get() = getUserInfoLiveDataPrivate


    /**
     * Private, unlike the two streams above, so only this class can post transfer states.
     */
    private val transferFamilyLiveDataPrivate: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    val transferFamilyLiveData: LiveData<Resource<Any>> get() = transferFamilyLiveDataPrivate



    private val deleteFamilyLiveDataPrivate: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    val deleteFamilyLiveData: LiveData<Resource<Any>> get() = deleteFamilyLiveDataPrivate


    private val leaveFamilyLiveDataPrivate: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    val leaveFamilyLiveData: LiveData<Resource<Any>> get() = leaveFamilyLiveDataPrivate




    /**
     * No Loading is posted here, because it normally runs right after getFamilyMember, whose
     * Loading is still showing on the member-list stream.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            SmartHomeSDK.getInstance().getUserManger()
                .getUserInfo(object : ICallBack<UserBean> {
                    override fun onFail(exception: Exception?, msg: String?) {
                        val e = exception as ApiException
                        getFamilyMemberLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)
                        getFamilyMemberLiveDataPrivate.value = Resource.DismissLoading()


                    }

                    override fun onSuccess(userBean: UserBean) {

                        getUserInfoLiveDataPrivate.value = Resource.Success(userBean)

                        // This is the point where the member-list loading started in
                        // getFamilyMember ends: Success(userBean) goes to the user stream first,
                        // then DismissLoading goes to the member stream.
                        getFamilyMemberLiveDataPrivate.value = Resource.DismissLoading()

                    }
                })
        }

    }





    /**
     * Fetches the members of the family with the given homeCode. On success it goes on to
     * getUserInfo, which finishes the loading state.
     */
    fun getFamilyMember(homeCode: String) {
        viewModelScope.launch {
            getFamilyMemberLiveDataPrivate.value = Resource.Loading()


            SmartHomeSDK.getInstance().getFamilyManger()
                .getFamilyMemberList(homeCode, object : ICallBack<List<FamilyMemberBean>> {
                    override fun onFail(exception: Exception, msg: String) {
                        val e = exception as ApiException
                        getFamilyMemberLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)
                        getFamilyMemberLiveDataPrivate.value = Resource.DismissLoading()


                    }

                    override fun onSuccess(familyMemberList: List<FamilyMemberBean>) {
                        // DismissLoading is not posted here. The chained getUserInfo call posts it
                        // once the user info arrives.
                        getFamilyMemberLiveDataPrivate.value = Resource.Success(familyMemberList)
                        getUserInfo()
                    }
                })
        }

    }

    /**
     * 移交家庭
     */
    fun transferFamily(homeCode: String, memberId: String) {
        // Unlike the list requests, this is not wrapped in viewModelScope.launch, so Loading is
        // set on the caller's thread. LiveData.setValue only allows the main thread.
        transferFamilyLiveDataPrivate.value = Resource.Loading()
        SmartHomeSDK.getInstance()
            .getFamilyManger()
            .transferFamily(
                homeCode,
                memberId, object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(baseDto: BaseDto<Any>?) {
                        // When baseDto is null, nothing more is posted and the stream stays at
                        // Loading.
                        baseDto?.let {
                            transferFamilyLiveDataPrivate.value = Resource.DismissLoading()
                            // Same code rule as the other calls: 0 gives Success(0), any other
                            // code gives DataError(code, msg), each after DismissLoading.
                            if (baseDto.code == 0) {
                                transferFamilyLiveDataPrivate.value = Resource.Success(baseDto.code)

                            } else {
                                transferFamilyLiveDataPrivate.value =
                                    Resource.DataError(baseDto.code, baseDto.msg)
                            }
                        }
                    }

                    override fun onFail(exception: Exception?, message: String?) {

                        val e = exception as ApiException
                        transferFamilyLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)

                        // On failure the order is reversed compared with onSuccess: the error
                        // comes first and DismissLoading last.
                        transferFamilyLiveDataPrivate.value = Resource.DismissLoading()
                    }
                })
    }


    /**
     * 删除家庭
     */
    fun deleteFamily(homeCode: String) {
        // Deletes the family with homeCode. The states follow the same sequence as transferFamily,
        // on the delete stream only.
        deleteFamilyLiveDataPrivate.value = Resource.Loading()
        SmartHomeSDK.getInstance()
            .getFamilyManger()
            .deleteFamily(
                homeCode,
                object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(baseDto: BaseDto<Any>?) {
                        baseDto?.let {
                            deleteFamilyLiveDataPrivate.value = Resource.DismissLoading()
                            if (baseDto.code == 0) {
                                deleteFamilyLiveDataPrivate.value = Resource.Success(baseDto.code)

                            } else {
                                deleteFamilyLiveDataPrivate.value =
                                    Resource.DataError(baseDto.code, baseDto.msg)
                            }
                        }
                    }

                    override fun onFail(exception: Exception?, message: String?) {

                        val e = exception as ApiException
                        deleteFamilyLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)
                        deleteFamilyLiveDataPrivate.value = Resource.DismissLoading()
                    }
                })
    }


    /**
     *退出家庭
     */
    fun leaveFamily(memberId: String) {
        // Takes only a memberId and no homeCode. The states follow the transferFamily pattern, on
        // the leave stream.
        leaveFamilyLiveDataPrivate.value = Resource.Loading()
        SmartHomeSDK.getInstance()
            .getFamilyManger()
            .leaveFamily(
                memberId,
                object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(baseDto: BaseDto<Any>?) {
                        baseDto?.let {
                            leaveFamilyLiveDataPrivate.value = Resource.DismissLoading()
                            if (baseDto.code == 0) {
                                leaveFamilyLiveDataPrivate.value = Resource.Success(baseDto.code)

                            } else {
                                leaveFamilyLiveDataPrivate.value =
                                    Resource.DataError(baseDto.code, baseDto.msg)
                            }
                        }
                    }

                    // The message parameter is not used. DataError takes its text from the
                    // exception's message.
                    override fun onFail(exception: Exception?, message: String?) {

                        val e = exception as ApiException
                        leaveFamilyLiveDataPrivate.value =
                            Resource.DataError(e.code, e.message)
                        leaveFamilyLiveDataPrivate.value = Resource.DismissLoading()
                    }
                })
    }

}
