/*
 * Pairs each message type with WeChat's msgtype string and resolves strings back to constants
 * through a lookup map filled once when the enum loads.
 */
package com.syrizo.weixin.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 回复、客服和群发消息的类型，value为微信接口中的msgtype
 */
public enum WxMsgType {
    Text("text"),
    Image("image"),
    Voice("voice"),
    Video("video"),
    Music("music"),
    News("news"),
    MpNews("mpnews"),
    MpVideo("mpvideo"),
    MsgMenu("msgmenu"),
    WxCard("wxcard"),
    MiniProgramPage("miniprogrampage"),
    TransferCustomerService("transfer_customer_service");

    private final String value;

    /**
     * Keys are the exact strings, such as transfer_customer_service; a repeated value would make
     * toMap throw during class initialisation.
     */
    private static final Map<String, WxMsgType> cache = Arrays.stream(values())
            .collect(Collectors.toMap(WxMsgType::getValue, Function.identity()));

    WxMsgType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact, case-sensitive match; null or unknown types return null.
     */
    public static WxMsgType get(String value) {
        return cache.get(value);
    }
}
