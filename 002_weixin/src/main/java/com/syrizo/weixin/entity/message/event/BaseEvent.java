/*
 * Adds the Event element to the BaseMsg header. Event classes such as ScanEvent and SubscribeEvent
 * extend it with their own elements, and equality and toString include the inherited header
 * fields.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.BaseMsg;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 微信推送的事件（MsgType为event），Event为事件类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BaseEvent extends BaseMsg {
    private static final long serialVersionUID = -8341339439640339101L;

    @JacksonXmlProperty(localName = "Event")
    private String event;
}
