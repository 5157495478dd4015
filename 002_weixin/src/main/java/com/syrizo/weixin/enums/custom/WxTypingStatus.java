package com.syrizo.weixin.enums.custom;

/**
 * 正在输入状态
 */
public enum WxTypingStatus {
    /**
     * 正在输入
     */
    Typing,
    /**
     * 取消输入
     */
    CancelTyping
}
