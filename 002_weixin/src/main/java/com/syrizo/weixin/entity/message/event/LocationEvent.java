/*
 * Location-report event that adds coordinates and precision, parsed from their XML elements, to
 * the BaseEvent fields.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 上报地理位置事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LocationEvent extends BaseEvent {
    private static final long serialVersionUID = 1402634137504388290L;

    /**
     * Boxed Doubles stay null when an element is absent, so a missing position is never mistaken
     * for 0.0, 0.0.
     */
    @JacksonXmlProperty(localName = "Latitude")
    private Double latitude;

    @JacksonXmlProperty(localName = "Longitude")
    private Double longitude;

    @JacksonXmlProperty(localName = "Precision")
    private Double precision;
}
