/*
 * News reply that points at stored content by media id. The constructor fixes msgType, and
 * media_id is the only JSON-mapped field the class adds.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文消息（点击跳转到图文消息页面）
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class MpNewsMsg extends BaseRespMsg {
    private static final long serialVersionUID = -4707768219708599610L;

    @JsonProperty("media_id")
    private String mediaId;

    public MpNewsMsg() {
        this.msgType = WxMsgType.MpNews.getValue();
    }

    @Override
    public String toXml() {
        // Always throws UnsupportedOperationException, so sending this type must go through a path
        // that never calls toXml.
        throw new UnsupportedOperationException("此类消息不支持以XML格式回复给用户");
    }
}
