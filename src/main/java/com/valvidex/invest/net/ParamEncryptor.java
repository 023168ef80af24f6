/*
 * Encrypts a string so that only a holder of the same stamp can read it; encrypt is a static
 * function that keeps no state.
 */
package com.valvidex.invest.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts parameters a web page hands to the JS bridge: AES/ECB/PKCS5Padding with the MD5 of the
 * stamp's decimal text as key, then Base64. The server decrypts with the stamp sent beside it.
 */
public class ParamEncryptor {

    public static String encrypt(long stamp, String params) {
        try {
            // MD5 yields 16 bytes, so the key is AES-128. For example, stamp 1234 is hashed as the
            // four UTF-8 bytes of "1234".
            byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(stamp).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(params.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, including a null params, yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
