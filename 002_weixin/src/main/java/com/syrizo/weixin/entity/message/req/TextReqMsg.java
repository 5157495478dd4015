/*
 * Inbound text message that adds the Content element and an optional menu-reply id to the
 * BaseReqMsg fields.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 文本消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TextReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = -4784562009799838559L;

    @JacksonXmlProperty(localName = "Content")
    private String content;

    /**
     * Mapped from the lowercase bizmsgmenuid, so the element name must match that exact casing.
     */
    @JacksonXmlProperty(localName = "bizmsgmenuid")
    private String bizMsgMenuId;
}
