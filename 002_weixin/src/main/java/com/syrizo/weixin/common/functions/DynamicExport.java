/*
 * Contract for types that supply one string value through dynamicValue.
 */
package com.syrizo.weixin.common.functions;

public interface  DynamicExport {

    /**
     * 动态数值
     */
    String dynamicValue();
}
