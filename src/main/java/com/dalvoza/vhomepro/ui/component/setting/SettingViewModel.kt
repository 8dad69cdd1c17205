/*
 * Holds a private MutableLiveData of Resource values and exposes it only as read-only LiveData,
 * which SettingActivity observes.
 */
package com.dalvoza.vhomepro.ui.component.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.ui.base.BaseViewModel
import javax.inject.Inject

class SettingViewModel @Inject constructor():BaseViewModel(){
    private val settingLiveDataPrivate = MutableLiveData<Resource<Any>>()
    val settingLiveData:LiveData<Resource<Any>>
        get() = settingLiveDataPrivate

    fun logout(){
    }
}
