/*
 * Enumerates the user behaviours a helper recommendation can be tied to, each with an integer code
 * and a label, and maps a code back to its constant through a read-only map built once when the
 * class loads.
 */
package com.syrizo.weixin.enums.biz.recommend;

import com.google.common.collect.ImmutableMap;
import com.syrizo.common.enums.EnumService;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 辅助推荐行为类型
 */
public enum BehaviorType implements EnumService {
    ALL(-1, "无限制"), CLICK_MENU(0, "点击菜单"), SUBSCRIBE(1, "粉丝关注"), SEND_MSG(2, "粉丝发消息"), SCAN_QR(3, "扫描二维码");
    private Integer value;
    private String desc;

    /**
     * Built after the constants exist so values() is filled; toMap fails class loading if two
     * constants share a code, so codes must stay distinct.
     */
    private static final Map<Integer, BehaviorType> cache = ImmutableMap.copyOf(
            Arrays.stream(BehaviorType.values()).collect(Collectors.toMap(BehaviorType::getValue, Function.identity())));

    BehaviorType(Integer value, String desc) {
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
     * Returns null both for null input and for a code with no constant, such as 4.
     */
    public static BehaviorType getByValue(Integer value) {
        if (value == null) {
            return null;
        }
        return cache.get(value);
    }

}
