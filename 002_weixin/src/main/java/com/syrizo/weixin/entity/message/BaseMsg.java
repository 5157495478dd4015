/*
 * Common header for XML messages, mapped by Jackson XML from the element names in each annotation.
 * Subclasses such as BaseEvent add their own elements on top of these four. Equality in subclasses
 * declared with callSuper includes these fields.
 */
package com.syrizo.weixin.entity.message;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信消息的公共字段，XML名称与微信推送的一致
 */
@Data
public class BaseMsg implements Serializable {
    private static final long serialVersionUID = 2984610549068625065L;

    /**
     * Protected rather than private so subclasses can assign header fields directly.
     */
    @JacksonXmlProperty(localName = "ToUserName")
    protected String toUserName;

    @JacksonXmlProperty(localName = "FromUserName")
    protected String fromUserName;

    /**
     * 消息创建时间，秒
     */
    @JacksonXmlProperty(localName = "CreateTime")
    protected Long createTime;

    /**
     * see {@link com.syrizo.weixin.enums.WxMsgType}
     */
    @JacksonXmlProperty(localName = "MsgType")
    protected String msgType;
}
