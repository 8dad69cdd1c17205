/*
 * Recognizes home QR codes by a fixed prefix found anywhere in the scanned text, and extracts the
 * payload from the first brace onward with every backslash removed.
 */
package com.dalvoza.vhomepro.utils

import com.dalvoza.common.log.Lg

object QrUtil {

    private const val HOME_QR_CODE = "vanke://smarthome?qrcode="

    fun isHomeQrCode(content: String): Boolean {
        return content.contains(HOME_QR_CODE)
    }

    fun handleQrVo(content: String): String {
        val indexOf = content.indexOf("{")
        // The content must contain a '{'. Without one, indexOf returns -1 and substring throws.
        val substring = content.substring(indexOf, content.length)
        Lg.i("SUB_RESULT",substring)
        return substring.replace("\\", "")
    }

}
