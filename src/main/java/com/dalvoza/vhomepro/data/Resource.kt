/*
 * Carries a request's state to the UI: a success with data, a loading state with an optional
 * message, a loading dismissal, or an error code with an optional message.
 */
package com.dalvoza.vhomepro.data

sealed class Resource<out T>(val data: T? = null, val errorCode: Int? = null, val msg: String? = null) {
    class Success<out T>(data: T) : Resource<T>(data)
    class Loading<out T>(msg: String? = null) : Resource<T>(null, msg = msg)
    class DismissLoading<out T> : Resource<T>(null, msg = null)
    class DataError<out T>(errorCode: Int, msg: String? = null) : Resource<T>(null, errorCode, msg)


    /**
     * The when needs no else branch because the class is sealed, so a new subclass must get a
     * branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<T> -> "Success[data=$data]"
            is DataError<T> -> "Error[exception=$errorCode,msg=$msg]"
            is Loading<T> -> "Loading,msg=$msg"
            is DismissLoading<T> -> "DismissLoading,msg=$msg"
        }
    }
}
