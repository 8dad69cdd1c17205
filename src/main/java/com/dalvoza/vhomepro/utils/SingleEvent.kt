package com.dalvoza.vhomepro.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class SingleEvent<out T>(private val content: T) {

    /**
     * Once set, the flag is never reset, so getContentIfNotHandled returns the content at most
     * once for the object's lifetime.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag is set before the content is returned, so a second observer receiving the
            // same event gets null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
