/*
 * Each constant pairs with a fixed lower-case type string; unlike the other enums here, there is
 * no reverse lookup.
 */
package com.syrizo.weixin.enums;

/**
 * 多媒体文件和素材的类型，value为微信接口中的type
 */
public enum WxMediaType {
    Image("image"),
    Voice("voice"),
    Video("video"),
    Thumb("thumb"),
    News("news");

    private final String value;

    WxMediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
