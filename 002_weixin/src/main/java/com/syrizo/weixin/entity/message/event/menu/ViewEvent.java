/*
 * Menu link-jump event that adds the EventKey and MenuId elements, both raw strings, to the
 * BaseEvent header.
 */
package com.syrizo.weixin.entity.message.event.menu;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.event.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 点击菜单跳转链接事件，EventKey为跳转的URL
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ViewEvent extends BaseEvent {
    private static final long serialVersionUID = -4332861954919048642L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    /**
     * MenuId is a String and is not parsed as a number here.
     */
    @JacksonXmlProperty(localName = "MenuId")
    private String menuId;
}
