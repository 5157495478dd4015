/*
 * Contract for error codes shared across services: a numeric code plus its message text.
 */
package com.syrizo.common.errorcode;

/**
 * 各服务共用的错误码：数值和说明
 */
public interface UniverseErrorCode {

    int getCode();

    String getMessage();
}
