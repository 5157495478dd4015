/*
 * Scan-push event carrying the menu EventKey and the nested ScanCodeInfo element.
 * ScanCodeWaitMsgEvent has identical fields, yet Lombok equality never matches across the two
 * classes.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 扫码推事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScanCodePushEvent extends BaseEvent {
    private static final long serialVersionUID = -7753727618857466583L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "ScanCodeInfo")
    private ScanCodeInfo scanCodeInfo;
}
