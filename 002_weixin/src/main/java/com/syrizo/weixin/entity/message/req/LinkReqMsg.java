/*
 * Inbound link message that adds the Title, Description and Url elements to the BaseReqMsg fields,
 * each kept as raw text and null when absent.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 链接消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LinkReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = -4010671509495523702L;

    @JacksonXmlProperty(localName = "Title")
    private String title;

    @JacksonXmlProperty(localName = "Description")
    private String description;

    @JacksonXmlProperty(localName = "Url")
    private String url;
}
