/*
 * Response describing the current custom menu setup. It pairs an open flag with the selfmenu_info
 * structure kept untyped.
 */
package com.syrizo.weixin.entity.menu.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 当前自定义菜单的配置，selfmenu_info按微信返回的结构保留
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CustomizedMenuConfResp extends ErrorCode {
    private static final long serialVersionUID = -718417054860207267L;

    /**
     * Boxed Integer, so an absent is_menu_open stays null rather than becoming 0.
     */
    @JsonProperty("is_menu_open")
    private Integer isMenuOpen;

    /**
     * Jackson fills this untyped map with its default maps, lists, strings and numbers.
     */
    @JsonProperty("selfmenu_info")
    private Map<String, Object> selfMenuInfo;
}
