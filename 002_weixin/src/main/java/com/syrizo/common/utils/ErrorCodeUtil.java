package com.syrizo.common.utils;

import com.syrizo.common.errorcode.UniverseErrorCode;

public class ErrorCodeUtil {

    /**
     * The numeric code that a result carries for this error code.
     */
    public static long getUniverseErrorCode(UniverseErrorCode errorCode) {
        return errorCode.getCode();
    }
}
