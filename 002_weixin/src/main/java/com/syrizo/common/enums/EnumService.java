/*
 * Contract for enums that carry an int value and a description.
 */
package com.syrizo.common.enums;

/**
 * 带数值和说明的枚举
 */
public interface EnumService {

    int getValue();

    String getDesc();
}
