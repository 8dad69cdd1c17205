/*
 * Callback that reports a click by tag, together with a checked state.
 */
package com.dalvoza.vhomepro.interf

interface ClickCallback {

    fun click(tag: String, checked: Boolean)
}
