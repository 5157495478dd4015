/*
 * Inbound video message that adds MediaId and ThumbMediaId to the BaseReqMsg fields. Its fields
 * match ShortVideoReqMsg, but Lombok equality keeps the two classes apart.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 视频消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class VideoReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = 7610462778252982478L;

    @JacksonXmlProperty(localName = "MediaId")
    private String mediaId;

    @JacksonXmlProperty(localName = "ThumbMediaId")
    private String thumbMediaId;
}
