package com.syrizo.weixin.enums.biz;

/**
 * 平台消息类型：0-粉丝消息，1-系统消息
 */
public enum PlatformMsgType {
    FANS_MSG(0, "粉丝消息"),
    SYSTEM_MSG(1, "系统消息");

    private final int value;
    private final String desc;

    PlatformMsgType(int value, String desc) {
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
        if (value == null) {
            return null;
        }
        for (PlatformMsgType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
