/*
 * Nested location block of the picker event. It holds coordinates, zoom scale, an address label
 * and a place name, each null when its element is missing.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 弹出地理位置选择器事件发送的位置信息
 */
@Data
public class SendLocationInfo implements Serializable {
    private static final long serialVersionUID = 8140156605689173877L;

    /**
     * Location_X and Location_Y are boxed Doubles, so absent coordinates stay null rather than
     * 0.0.
     */
    @JacksonXmlProperty(localName = "Location_X")
    private Double locationX;

    @JacksonXmlProperty(localName = "Location_Y")
    private Double locationY;

    @JacksonXmlProperty(localName = "Scale")
    private Integer scale;

    @JacksonXmlProperty(localName = "Label")
    private String label;

    /**
     * Element name Poiname is matched with this exact casing.
     */
    @JacksonXmlProperty(localName = "Poiname")
    private String poiname;
}
