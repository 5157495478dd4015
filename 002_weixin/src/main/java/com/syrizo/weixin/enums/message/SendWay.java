/*
 * Message send modes with integer codes, 1 for immediate and 0 for delayed, and a lookup from code
 * to mode.
 */
package com.syrizo.weixin.enums.message;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 消息发送方式
 */
public enum SendWay {
    /**
     * 立即发送
     */
    INSTANT(1),
    /**
     * 延时发送
     */
    DELAY(0);
    private Integer value;
    /**
     * Keyed by getValue(), which unboxes the stored Integer.
     */
    private static Map<Integer, SendWay> map = Arrays.stream(SendWay.values()).collect(Collectors.toMap(a -> a.getValue(), Function.identity()));

    SendWay(Integer value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null returns null before the map is touched; other unknown codes such as 2 also give null.
     */
    public static SendWay getByValue(Integer value) {
        if (value == null) {
            return null;
        }
        return map.get(value);
    }
}
