/*
 * Names the four permanent material types and maps WeChat's lower-case type strings back to
 * constants through a map built once.
 */
package com.syrizo.weixin.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 永久素材的类型
 */
public enum MaterialType {
    IMAGE("image"),
    VIDEO("video"),
    VOICE("voice"),
    NEWS("news");

    private final String value;

    /**
     * Collectors.toMap throws on a repeated key, so two constants sharing a value would fail class
     * initialisation.
     */
    private static final Map<String, MaterialType> cache = Arrays.stream(values())
            .collect(Collectors.toMap(MaterialType::getValue, Function.identity()));

    MaterialType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or values other than image, video, voice and news return null.
     */
    public static MaterialType getByValue(String value) {
        return cache.get(value);
    }
}
