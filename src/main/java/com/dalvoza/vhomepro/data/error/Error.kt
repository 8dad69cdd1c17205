/*
 * Pairs an error code with text; the exception constructor uses DEFAULT_ERROR with the exception's
 * message, or empty text when that message is null.
 */
package com.dalvoza.vhomepro.data.error

class Error(val code: Int, val description: String) {

    constructor(exception: Exception) : this(DEFAULT_ERROR, exception.message.orEmpty())
}
