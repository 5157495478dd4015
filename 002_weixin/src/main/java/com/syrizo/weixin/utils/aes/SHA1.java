/*
 * Computes a SHA-1 digest of a string and renders it as hex text.
 */
package com.syrizo.weixin.utils.aes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1签名
 */
public class SHA1 {

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of str.
     */
    public static String sha1(String str) throws AesException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints a negative byte unsigned, so (byte) -1 gives
                // ff and the result is always 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so callers handle one checked type.
            throw new AesException("SHA-1 is not available", e);
        }
    }
}
