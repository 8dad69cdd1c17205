package com.dalvoza.smarthomelib.utils;

import java.nio.charset.StandardCharsets;

public class CharsetUtil {

    /**
     * UTF-8 bytes of the text, as sent on the gateway socket.
     */
    public static byte[] stringToData(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}
