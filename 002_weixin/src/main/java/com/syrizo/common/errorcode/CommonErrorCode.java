package com.syrizo.common.errorcode;

/**
 * 通用错误码
 */
public enum CommonErrorCode implements UniverseErrorCode {
    PARAM_ERROR(400, "参数错误"),
    BUSINESS_ERROR(500, "业务异常"),
    SERVICE_UNAVAILABLE(503, "服务不可用");

    private final int code;
    private final String message;

    CommonErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The constant whose code is the given one; this constant when no constant has it.
     */
    public CommonErrorCode fromCode(int code) {
        for (CommonErrorCode e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return this;
    }
}
