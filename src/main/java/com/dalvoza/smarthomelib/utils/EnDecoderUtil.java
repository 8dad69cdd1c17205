/*
 * Encrypts and decrypts bytes with DES using a key derived from a password string: DESEncrypt and
 * DESDecrypt both build the key with getSecretKey and hand it to processCipher for a one-shot
 * cipher call. Failures are printed and turned into null rather than thrown, so callers must check
 * for null.
 */
package com.dalvoza.smarthomelib.utils;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EnDecoderUtil {
    private static final String ALGORITHM_DES = "des";
    private static SecureRandom secureRandom = new SecureRandom();

    public static SecretKey getSecretKey(String password) {
        SecretKey secretKey = null;
        try {
            // DESKeySpec takes the first 8 bytes of the password in the platform default charset
            // and throws for fewer than 8, which is caught here and leaves the key null.
            DESKeySpec desKeySpec = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DES);
            secretKey = keyFactory.generateSecret(desKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secretKey;
    }

    public static byte[] DESEncrypt(String password, String source) {
        return processCipher(source.getBytes(), getSecretKey(password), Cipher.ENCRYPT_MODE, ALGORITHM_DES);
    }

    public static byte[] DESDecrypt(String password, byte[] source) {
        return processCipher(source, getSecretKey(password), Cipher.DECRYPT_MODE, ALGORITHM_DES);
    }

    private static byte[] processCipher(byte[] source, Key key, int mode, String algorithm) {
        try {
            // Only the algorithm name is given, so the provider's default mode and padding apply.
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, key, secureRandom);
            return cipher.doFinal(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Demo run: encrypts a sample string and prints it raw and as Base64, then decodes a fixed
     * Base64 string, decrypts it with the same password and prints the text and timings.
     */
    public static void main(String[] args) {
        String content="aaaaaaaaaaaaaa";
        long start = System.currentTimeMillis();
        byte[] encrypt = EnDecoderUtil.DESEncrypt("YOUR_DES_KEY", content);
        System.out.println("加密字符串==> " + new String(encrypt));
        System.out.println("加密字符串==> " + Base64.getEncoder().encodeToString(encrypt));

                String base64 = "4l4v2V0XXmG2ZUfxxtY1yA==";
        System.out.println("加密时间： " + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();

        byte[] decrypt = EnDecoderUtil.DESDecrypt("YOUR_DES_KEY", Base64.getDecoder().decode(base64));
        System.out.println("解密字符串==> " + new String(decrypt));

        System.out.println("解密密时间： " + (System.currentTimeMillis() - start));
    }

}
