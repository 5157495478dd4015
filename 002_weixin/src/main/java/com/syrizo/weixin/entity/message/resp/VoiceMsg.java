/*
 * Voice reply. The constructor fixes msgType, and toXml appends a Voice element holding MediaId to
 * the superclass XML, with JSON using the key media_id.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 语音消息
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class VoiceMsg extends BaseRespMsg {
    private static final long serialVersionUID = 159665126664143803L;

    @JsonProperty("media_id")
    private String mediaId;

    public VoiceMsg() {
        this.msgType = WxMsgType.Voice.getValue();
    }

    @Override
    public String toXml() {
        // Starting from the superclass output puts whatever it emits before the Voice block.
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        builder.append("<Voice>");
        builder.addCData("MediaId", this.mediaId);
        builder.append("</Voice>");
        // Called only after the Voice element is complete, so the wrap covers the whole body.
        builder.surroundWith("xml");
        return builder.toString();
    }
}
