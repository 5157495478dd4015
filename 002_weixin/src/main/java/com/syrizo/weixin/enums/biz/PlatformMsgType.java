/*
 * Maps the platform's integer message type to a constant with a fixed description, resolving
 * numbers through a map built when the enum loads.
 */
package com.syrizo.weixin.enums.biz;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 平台消息类型：0-粉丝消息，1-系统消息
 */
public enum PlatformMsgType {
    FANS_MSG(0, "粉丝消息"),
    SYSTEM_MSG(1, "系统消息");

    private final Integer value;
    private final String desc;

    /**
     * getValue unboxes to int and toMap boxes it back, so the keys are Integer 0 and 1 and get
     * matches them by Integer equality.
     */
    private static final Map<Integer, PlatformMsgType> cache = Arrays.stream(values())
            .collect(Collectors.toMap(PlatformMsgType::getValue, Function.identity()));

    PlatformMsgType(Integer value, String desc) {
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
     * Null or values other than 0 and 1 return null.
     */
    public static PlatformMsgType get(Integer value) {
        return value == null ? null : cache.get(value);
    }
}
