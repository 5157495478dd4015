/*
 * Inbound location message that adds coordinates, zoom scale and an address label to the
 * BaseReqMsg fields.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 地理位置消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LocationReqMsg extends BaseReqMsg {
    private static final long serialVersionUID = 7119857505759192739L;

    /**
     * Boxed types throughout, so absent coordinates or scale stay null instead of reading as 0.
     */
    @JacksonXmlProperty(localName = "Location_X")
    private Double locationX;

    @JacksonXmlProperty(localName = "Location_Y")
    private Double locationY;

    @JacksonXmlProperty(localName = "Scale")
    private Integer scale;

    @JacksonXmlProperty(localName = "Label")
    private String label;
}
