/*
 * Message pushed to the IM gateway: an integer command code from WechatCmd and its string content.
 */
package com.syrizo.weixin.biz.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送到IM网关的消息，cmd见{@link com.syrizo.weixin.enums.message.WechatCmd}
 */
@Data
public class SkynetMessage implements Serializable {
    private static final long serialVersionUID = -4198662898538256404L;

    private Integer cmd;

    private String content;
}
