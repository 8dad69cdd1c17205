/*
 * Declares the lookup that turns an error code into an Error; ErrorManager implements it.
 */
package com.dalvoza.vhomepro.usecase.errors

import com.dalvoza.vhomepro.data.error.Error

interface ErrorUseCase {

    fun getError(errorCode: Int): Error
}
