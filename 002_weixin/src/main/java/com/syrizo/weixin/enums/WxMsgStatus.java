/*
 * Enum.valueOf matches these names exactly, so renaming one changes which strings resolve.
 */
package com.syrizo.weixin.enums;

/**
 * 群发消息的发送状态，常量名即微信返回的msg_status
 */
public enum WxMsgStatus {
    SEND_SUCCESS,
    SENDING,
    SEND_FAIL,
    DELETE
}
