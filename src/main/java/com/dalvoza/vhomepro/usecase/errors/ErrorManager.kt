/*
 * Resolves an error code to an Error holding that code and the value ErrorMapper's errorsMap
 * stores for it.
 */
package com.dalvoza.vhomepro.usecase.errors

import com.dalvoza.vhomepro.data.error.Error
import com.dalvoza.vhomepro.data.error.mapper.ErrorMapper
import javax.inject.Inject

class ErrorManager @Inject constructor(
    private val errorMapper: ErrorMapper
) : ErrorUseCase {

    override fun getError(errorCode: Int): Error {
        // getValue throws rather than returning null when the code has no entry in the map.
        val error = errorMapper.errorsMap.getValue(errorCode)
        return Error(errorCode, error)
    }
}
