/*
 * Serializable value and description pair with Lombok-generated accessors.
 */
package com.syrizo.common.enums;

import java.io.Serializable;

import lombok.Data;

/**
 * 返回给前端的枚举值及其说明
 */
@Data
public class EnumConstant implements Serializable {
    private static final long serialVersionUID = 8479813902549064629L;

    /**
     * A boxed Integer, so the value may be null.
     */
    private Integer value;
    private String desc;
}
