/*
 * Inbound voice message that adds MediaId and the Format element to the BaseReqMsg fields, each
 * kept as a raw string.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 语音消息，开通语音识别后带识别结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class VoiceReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = 8133834593190760758L;

    @JacksonXmlProperty(localName = "MediaId")
    private String mediaId;

    @JacksonXmlProperty(localName = "Format")
    private String format;

    /**
     * Null when the Recognition element is absent from the pushed XML.
     */
    @JacksonXmlProperty(localName = "Recognition")
    private String recognition;
}
