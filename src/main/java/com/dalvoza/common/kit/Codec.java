package com.dalvoza.common.kit;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 编码工具
 */
public class Codec {

    public static class MD5 {

        /**
         * Lowercase hex MD5 of the bytes, e.g. "123456" -> "e10adc3949ba59abbe56e057f20f883e".
         */
        public static String getMessageDigest(byte[] buffer) {
            try {
                byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
                StringBuilder sb = new StringBuilder(md.length * 2);
                for (byte b : md) {
                    sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }

        public static String getMD5(String str) {
            return getMessageDigest(str.getBytes(StandardCharsets.UTF_8));
        }
    }
}
