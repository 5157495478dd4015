/*
 * Menu click event holding only the EventKey element, kept as a raw string and null when absent.
 */
package com.syrizo.weixin.entity.message.event.menu;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.event.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 点击菜单拉取消息事件，EventKey为菜单的key
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ClickEvent extends BaseEvent {
    private static final long serialVersionUID = -7929347745849951973L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;
}
