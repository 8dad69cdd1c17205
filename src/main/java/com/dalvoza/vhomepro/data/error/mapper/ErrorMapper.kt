/*
 * Turns error codes into user-facing text from the app's string resources, read through the
 * application context. getErrorsMap builds a new map on every call and resolves each string at
 * that moment.
 */
package com.dalvoza.vhomepro.data.error.mapper

import android.content.Context
import com.task.data.error.mapper.ErrorMapperSource
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.error.CHECK_YOUR_FIELDS
import com.dalvoza.vhomepro.data.error.NETWORK_ERROR
import com.dalvoza.vhomepro.data.error.NO_INTERNET_CONNECTION
import com.dalvoza.vhomepro.data.error.PASS_WORD_ERROR
import com.dalvoza.vhomepro.data.error.USER_NAME_ERROR
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ErrorMapper @Inject constructor(@ApplicationContext val context: Context) :
    ErrorMapperSource {

    /**
     * The argument is a string resource id, not one of the error codes.
     */
    override fun getErrorString(errorId: Int): String = context.getString(errorId)

    /**
     * Only the network and login codes have entries; withDefault only affects getValue, so
     * getValue on a code like SEARCH_ERROR returns the network error text while get returns null.
     */
    override fun getErrorsMap(): Map<Int, String> = mapOf(
        NO_INTERNET_CONNECTION to context.getString(R.string.no_internet),
        NETWORK_ERROR to context.getString(R.string.network_error),
        PASS_WORD_ERROR to context.getString(R.string.invalid_password),
        USER_NAME_ERROR to context.getString(R.string.invalid_username),
        CHECK_YOUR_FIELDS to context.getString(R.string.invalid_username_and_password)
    ).withDefault { context.getString(R.string.network_error)  }

}
