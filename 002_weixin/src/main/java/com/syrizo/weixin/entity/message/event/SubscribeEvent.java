/*
 * Follow event that keeps the optional EventKey and Ticket elements as raw strings; any qrscene_
 * prefix is left in place here, and both stay null when absent.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 关注事件；扫描带参数二维码关注时EventKey为qrscene_加场景值，Ticket为二维码的ticket
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SubscribeEvent extends BaseEvent {
    private static final long serialVersionUID = -71668066885258918L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "Ticket")
    private String ticket;
}
