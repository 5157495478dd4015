/*
 * Field annotation kept at runtime so the export code can read column names by reflection.
 */
package com.syrizo.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出时字段的说明（列名），可含%s占位符，由DynamicExport的动态数值填充
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldDesc {
    /**
     * No default is given, so every use must supply a description.
     */
    String desc();
}
