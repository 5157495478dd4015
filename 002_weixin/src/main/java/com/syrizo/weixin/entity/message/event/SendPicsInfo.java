/*
 * Nested picture block of the picture events, holding a declared count and a list of checksum
 * entries.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 发图事件发送的图片信息，PicList中每个item是一张图片的MD5
 */
@Data
public class SendPicsInfo implements Serializable {
    private static final long serialVersionUID = 2072401566311908949L;

    /**
     * Primitive int, so a missing Count reads as 0. It is parsed on its own and never checked
     * against picList's size.
     */
    @JacksonXmlProperty(localName = "Count")
    private int count;

    /**
     * The wrapper and item names read XML shaped as a PicList element containing repeated item
     * elements, each parsed into one PicMd5Sum.
     */
    @JacksonXmlElementWrapper(localName = "PicList")
    @JacksonXmlProperty(localName = "item")
    private List<PicMd5Sum> picList;
}
