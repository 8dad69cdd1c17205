package com.dalvoza.smarthomelib.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MQ payload cipher. Scheme: AES-128, "AES/ECB/PKCS5Padding", no IV. Key = the first 16 bytes of
 * the key string's UTF-8 bytes (the user's refresh token), padded with 0x00 up to 16 bytes when
 * shorter. Plain text is UTF-8; cipher text is standard Base64 (java.util.Base64, RFC 4648
 * alphabet with '=' padding, no line breaks). Bad input throws IllegalArgumentException.
 */
public class AES128Util {

    public static String encode(String key, String plain) {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decode(String key, String cipherText) {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(cipherText.trim()));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
