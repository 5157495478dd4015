/*
 * Tells whether an object may run one flow or several at the same time, with values 0 and 1 that
 * getByValue maps back to constants through an immutable cache.
 */
package com.syrizo.weixin.biz.feign.enums;

import com.google.common.collect.ImmutableMap;
import com.syrizo.common.enums.EnumService;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ActivityMode implements EnumService {
    SINGLE(0,"同一时刻对象只能存在单流程"),
    MULTI(1,"同一时刻对象多流程");

    private Integer value;
    private String desc;

    private ActivityMode(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue(){
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Built from values() when the class initialises; toMap throws on a duplicate key, so each
     * constant needs a distinct value.
     */
    private static Map<Integer,ActivityMode> cache = ImmutableMap.copyOf(
            Arrays.stream(ActivityMode.values()).collect(Collectors.toMap(a->a.getValue(), Function.identity())));

    public static ActivityMode getByValue(Integer value) {
        // Null input and unknown values both yield null, e.g. getByValue(2) returns null.
        return value==null?null:ActivityMode.cache.get(value);
    }
}
