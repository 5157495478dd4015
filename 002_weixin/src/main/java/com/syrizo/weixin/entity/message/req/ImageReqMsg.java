/*
 * Inbound image message that adds the PicUrl and MediaId elements to the BaseReqMsg fields, each
 * null when absent.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图片消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ImageReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = 8651757983200434423L;

    @JacksonXmlProperty(localName = "PicUrl")
    private String picUrl;

    @JacksonXmlProperty(localName = "MediaId")
    private String mediaId;
}
