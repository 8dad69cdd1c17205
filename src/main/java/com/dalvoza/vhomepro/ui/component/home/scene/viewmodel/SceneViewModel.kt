/*
 * Wraps the SDK scene manager for four operations: listing home scenes, creating, loading a detail
 * and deleting. Each operation keeps a private MutableLiveData of Resource states and exposes it
 * read-only. Each public method launches in viewModelScope and passes an ICallBack to the SDK,
 * whose callbacks write the states. Because the callbacks assign .value, they must run on the main
 * thread. The order of Success and DismissLoading differs per method, and an observer that
 * attaches later receives only the last value set.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.smarthomelib.beans.SceneDetailBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.SceneCreateVo
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import com.zhouyou.http.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 场景相关viewmodel
 */
class SceneViewModel @Inject constructor() : BaseViewModel() {

    private val TAG = SceneViewModel::class.java.simpleName

    //获取首页场景列表数据
    private val sceneHomeListLiveDataPrivate = MutableLiveData<Resource<List<SceneBean>>>()
    val sceneHomeListLiveData: LiveData<Resource<List<SceneBean>>>
        get() = sceneHomeListLiveDataPrivate

    /**
     * 获取首页的场景列表
     */
    fun getScenes() {
        // Unlike the other three operations, no Loading state is emitted before this request
        // starts.
        viewModelScope.launch {
            SmartHomeSDK.getInstance().sceneManager.getScenes(object : ICallBack<List<SceneBean>> {
                override fun onSuccess(sceneBeans: List<SceneBean>?) {
                    // Loading is cleared first, so Success becomes the final value. A null list
                    // leaves DismissLoading as the final value, and no Success is emitted.
                    sceneHomeListLiveDataPrivate.value = Resource.DismissLoading()
                    sceneBeans?.let {
                        sceneHomeListLiveDataPrivate.value = Resource.Success(it)
                    }
                }

                // The exception and message are dropped, so a failure looks the same to observers
                // as a null list.
                override fun onFail(e: Exception?, msg: String?) {
                    sceneHomeListLiveDataPrivate.value = Resource.DismissLoading()
                }
            })
        }
    }

    // 创建场景
    private val sceneCreateLiveDataPrivate = MutableLiveData<Resource<String>>()
    /**
     * Assigned once at construction rather than through a getter like the list property, so it
     * always refers to the same LiveData.
     */
    val sceneCreateLiveData: LiveData<Resource<String>> = sceneCreateLiveDataPrivate

    fun createScene(sceneCreateVo: SceneCreateVo) {
        sceneCreateLiveDataPrivate.value = Resource.Loading()
        viewModelScope.launch {
            SmartHomeSDK.getInstance().sceneManager.createScene(
                sceneCreateVo,
                object : ICallBack<String> {
                    // Success comes before DismissLoading, so the retained value ends up as
                    // DismissLoading. An observer that subscribes after this callback never
                    // receives the new scene id.
                    override fun onSuccess(sceneId: String) {
                        sceneCreateLiveDataPrivate.value = Resource.Success(sceneId)
                        sceneCreateLiveDataPrivate.value = Resource.DismissLoading()
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        sceneCreateLiveDataPrivate.value = Resource.DismissLoading()
                    }
                })
        }
    }


    //获取场景详情
    private val sceneDetailLDPrivate = MutableLiveData<Resource<SceneDetailBean>>()
    val sceneDetailLd: LiveData<Resource<SceneDetailBean>> = sceneDetailLDPrivate

    fun getSceneDetail(sceneId: String) {
        sceneDetailLDPrivate.value = Resource.Loading()

        viewModelScope.launch {
            SmartHomeSDK.getInstance().sceneManager.getSceneDetail(
                sceneId,
                object : ICallBack<SceneDetailBean> {
                    // A null detail skips Success, so observers only see loading cleared.
                    override fun onSuccess(sceneDetailBean: SceneDetailBean?) {
                        if (sceneDetailBean != null) {
                            sceneDetailLDPrivate.value = Resource.Success(sceneDetailBean)
                        }
                        sceneDetailLDPrivate.value = Resource.DismissLoading()
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        // An ApiException's code and message are what DataError carries to the
                        // observer; other failures only clear loading.
                        val apiException = e as? ApiException
                        if (apiException != null) {
                            // DataError is emitted before DismissLoading, so an active observer
                            // receives both in that order.
                            sceneDetailLDPrivate.value = Resource.DataError(apiException.code, apiException.message)
                        }
                        sceneDetailLDPrivate.value = Resource.DismissLoading()
                    }
                })
        }
    }

    //删除场景
    private val sceneDeleteLDPrivate = MutableLiveData<Resource<String>>()
    val sceneDeleteLd: LiveData<Resource<String>> = sceneDeleteLDPrivate

    fun deleteScene(sceneId: String) {
        sceneDeleteLDPrivate.value = Resource.Loading()

        viewModelScope.launch {
            SmartHomeSDK.getInstance().sceneManager.deleteScene(
                sceneId,
                object : ICallBack<String> {
                    // This is the reverse of createScene's order: DismissLoading is set first, so
                    // the deleted id stays as the retained value.
                    override fun onSuccess(deleteSceneId: String) {
                        sceneDeleteLDPrivate.value = Resource.DismissLoading()
                        sceneDeleteLDPrivate.value = Resource.Success(deleteSceneId)
                    }

                    override fun onFail(e: Exception?, msg: String?) {
                        // Only the message is logged. The observer just sees loading cleared and
                        // gets no error state.
                        Lg.e(msg)
                        sceneDeleteLDPrivate.value = Resource.DismissLoading()
                    }
                })
        }
    }

}
