/*
 * Scan event for a user who already follows. It keeps the EventKey and Ticket elements as raw
 * strings, with no parsing or validation of the scene value here.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 已关注用户扫描带参数二维码事件，EventKey为场景值
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScanEvent extends BaseEvent {
    private static final long serialVersionUID = 8053378911488306454L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "Ticket")
    private String ticket;
}
