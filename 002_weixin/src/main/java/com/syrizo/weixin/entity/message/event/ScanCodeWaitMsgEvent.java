/*
 * Scan event that also shows the message-receiving prompt. It holds the menu EventKey and the
 * nested ScanCodeInfo element, with the same fields as ScanCodePushEvent but compared only within
 * this class.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 扫码推事件且弹出“消息接收中”提示框
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScanCodeWaitMsgEvent extends BaseEvent {
    private static final long serialVersionUID = 6336350010005548023L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "ScanCodeInfo")
    private ScanCodeInfo scanCodeInfo;
}
