/*
 * Holds the two-state recommendation status keyed by integer code, 1 for normal and 0 for
 * disabled, with a reverse lookup from code to constant.
 */
package com.syrizo.weixin.enums.biz.recommend;

import com.google.common.collect.ImmutableMap;
import com.syrizo.common.enums.EnumService;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 辅助推荐状态
 */
public enum RecommendStatus implements EnumService {
    NORMAL(1, "正常"), FORBIDDEN(0, "禁用") ;

    private Integer value;
    private String desc;

    /**
     * Read-only code-to-constant map, filled once the constants exist; a duplicate code would make
     * class loading fail.
     */
    private static final Map<Integer, RecommendStatus> cache = ImmutableMap.copyOf(
            Arrays.stream(RecommendStatus.values()).collect(Collectors.toMap(RecommendStatus::getValue, Function.identity())));

    RecommendStatus(Integer value, String desc) {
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
     * Null input and unmatched codes such as 2 both yield null rather than an exception.
     */
    public static RecommendStatus getByValue(Integer value) {
        if (value == null) {
            return null;
        }
        return cache.get(value);
    }

}
