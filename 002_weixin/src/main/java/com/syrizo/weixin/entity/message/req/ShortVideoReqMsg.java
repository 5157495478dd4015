/*
 * Inbound short-video message that adds MediaId and ThumbMediaId to the BaseReqMsg fields. Its
 * fields match VideoReqMsg, but Lombok equality never matches across the two classes.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 小视频消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ShortVideoReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = -2034296877499306888L;

    @JacksonXmlProperty(localName = "MediaId")
    private String mediaId;

    @JacksonXmlProperty(localName = "ThumbMediaId")
    private String thumbMediaId;
}
