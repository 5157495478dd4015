/*
 * An enum value as a string together with its description.
 */
package com.syrizo.weixin.common.dto;

import lombok.Data;

/**
 * 枚举的取值及说明
 */
@Data
public class EnumDto {
    private String value;
    private String desc;
}
