/*
 * Names the authorization event kinds by their string type, such as authorized, and resolves an
 * incoming type string to its constant.
 */
package com.syrizo.weixin.enums.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权事件接收
 */
public enum  InfoType {
    /**
     * 授权事件接收
     */
    component_verify_ticket("component_verify_ticket", "ticket推送消息"),
    authorized("authorized", "授权成功通知"),
    unauthorized("unauthorized", "取消授权通知"),
    updateauthorized("updateauthorized", "授权更新通知")

    ;
    /**
     * Filled by the static block below once the constants exist, keyed by each type string.
     */
    private static final Map<String, InfoType> cache = new HashMap<>();

    static {
        for(InfoType e : InfoType.values()){
            cache.put(e.getType(), e);
        }
    }

    /**
     * Matching is exact and case-sensitive; a null or unknown string gives null.
     */
    public static final InfoType get(String type) {
        return cache.get(type);
    }

    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    InfoType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
