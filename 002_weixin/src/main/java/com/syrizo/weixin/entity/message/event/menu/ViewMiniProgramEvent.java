/*
 * Menu mini-program jump event that adds the EventKey and MenuId elements as raw strings. It has
 * the same fields as ViewEvent, but Lombok equality never matches across the two classes.
 */
package com.syrizo.weixin.entity.message.event.menu;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.event.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 点击菜单跳转小程序事件，EventKey为小程序的页面路径
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ViewMiniProgramEvent extends BaseEvent {
    private static final long serialVersionUID = -6392363146316846585L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "MenuId")
    private String menuId;
}
