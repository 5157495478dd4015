/*
 * Menu button with type, name and the target fields key, url, media_id, appid or pagepath; null
 * fields are omitted on write.
 */
package com.syrizo.weixin.entity.menu.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

/**
 * 菜单按钮，type见{@link com.syrizo.weixin.enums.menu.MenuButtonType}；一级按钮可带子按钮
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MenuButton {
    private String type;

    private String name;

    private String key;

    private String url;

    @JsonProperty("media_id")
    private String mediaId;

    @JsonProperty("appid")
    private String appId;

    @JsonProperty("pagepath")
    private String pagePath;

    /**
     * Nested buttons of the same type, so a menu forms a tree; a null list leaves sub_button out
     * of the JSON.
     */
    @JsonProperty("sub_button")
    private List<MenuButton> subButton;
}
