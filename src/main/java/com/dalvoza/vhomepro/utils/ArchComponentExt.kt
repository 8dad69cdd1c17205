package com.dalvoza.vhomepro.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/*
Observes the LiveData and passes only non-null values to the action
* */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    // Null values posted to the LiveData are dropped silently, so action never sees null.
    liveData.observe(this) {
        if (it != null) {
            return@observe action.invoke(it)
        }
    }
}

/**
 * Hands over the SingleEvent wrapper itself; the action must call getContentIfNotHandled to
 * consume it only once.
 */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<SingleEvent<T>>, action: (t: SingleEvent<T>) -> Unit) {
    liveData.observe(this) {
        if (it != null) {
            return@observe action.invoke(it)
        }
    }
}

/**
 * The same as owner.observe(liveData, action).
 */
@JvmName("observeOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (t: T) -> Unit) = owner.observe(liveData, action)
