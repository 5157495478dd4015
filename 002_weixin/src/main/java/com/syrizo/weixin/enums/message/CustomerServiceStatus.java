/*
 * Customer service presence states with integer codes 0 to 2 and labels, plus a lookup from code
 * to state.
 */
package com.syrizo.weixin.enums.message;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 客服在线状态
 */
public enum CustomerServiceStatus {
    OFFLINE(0, "离线"), ONLINE(1, "在线"), TMP_OUT(2, "离开一会");
    int value;
    String desc;

    CustomerServiceStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Declared after the constants so values() is filled; private and only read here, through
     * getByValue.
     */
    private static Map<Integer, CustomerServiceStatus> cache = Arrays.stream(CustomerServiceStatus.values())
            .collect(Collectors.toMap(CustomerServiceStatus::getValue, Function.identity()));

    /**
     * The int is boxed for the lookup; codes outside 0 to 2, such as 3, return null.
     */
    public static CustomerServiceStatus getByValue(int value) {
        return cache.get(value);
    }

}
