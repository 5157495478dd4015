/*
 * System-camera picture event. It holds the EventKey element and a nested SendPicsInfo block with
 * the picture count and checksum list. Lombok equality compares only instances of this class,
 * although the fields match the other picture events.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 弹出系统拍照发图事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PicSysPhotoEvent extends BaseEvent {
    private static final long serialVersionUID = -662844482711543699L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "SendPicsInfo")
    private SendPicsInfo sendPicsInfo;
}
