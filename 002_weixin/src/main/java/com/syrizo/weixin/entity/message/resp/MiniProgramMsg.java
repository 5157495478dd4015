/*
 * Mini-program card reply that fixes msgType in its constructor and maps its fields to the JSON
 * keys appid, pagepath and thumb_media_id.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 小程序卡片消息
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class MiniProgramMsg extends BaseRespMsg {
    private static final long serialVersionUID = -1988902950066342832L;

    private String title;

    @JsonProperty("appid")
    private String appId;

    @JsonProperty("pagepath")
    private String pagePath;

    @JsonProperty("thumb_media_id")
    private String thumbMediaId;

    public MiniProgramMsg() {
        this.msgType = WxMsgType.MiniProgramPage.getValue();
    }

    @Override
    public String toXml() {
        // Always throws UnsupportedOperationException, so this type can only be sent through code
        // that never calls toXml, such as JSON serialization with the annotated names.
        throw new UnsupportedOperationException("此类消息不支持以XML格式回复给用户");
    }
}
