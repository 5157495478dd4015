/*
 * Unchecked exception that carries a CommonErrorCode beside its message, so a handler can turn the
 * failure into a result code.
 */
package com.syrizo.common.exception;

import com.syrizo.common.errorcode.CommonErrorCode;

/**
 * 业务异常，带错误码
 */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 930101600779733814L;

    /**
     * Stored exactly as given to the constructor and never changed afterwards.
     */
    private final CommonErrorCode errorCode;

    public BusinessException(CommonErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CommonErrorCode getErrorCode() {
        return errorCode;
    }
}
