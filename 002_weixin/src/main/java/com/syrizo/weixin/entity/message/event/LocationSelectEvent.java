/*
 * Event sent after the location picker, carrying the menu EventKey plus a nested SendLocationInfo
 * element parsed into its own object.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 弹出地理位置选择器事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LocationSelectEvent extends BaseEvent {
    private static final long serialVersionUID = 6537911705902665398L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    /**
     * Null when the SendLocationInfo element is missing from the pushed XML.
     */
    @JacksonXmlProperty(localName = "SendLocationInfo")
    private SendLocationInfo sendLocationInfo;
}
