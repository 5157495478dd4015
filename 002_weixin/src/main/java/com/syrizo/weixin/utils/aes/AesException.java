/*
 * Checked, so callers of sha1 must catch or declare it; the cause is kept.
 */
package com.syrizo.weixin.utils.aes;

/**
 * 签名或加解密失败
 */
public class AesException extends Exception {
    private static final long serialVersionUID = 5952425245876853874L;

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }
}
