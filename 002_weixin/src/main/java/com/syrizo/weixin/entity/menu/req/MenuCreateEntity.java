/*
 * Request body for creating the custom menu, holding the top-level buttons under the JSON key
 * button.
 */
package com.syrizo.weixin.entity.menu.req;

import com.syrizo.weixin.entity.menu.dto.MenuButton;

import java.util.List;

import lombok.Data;

/**
 * 创建自定义菜单的请求体
 */
@Data
public class MenuCreateEntity {
    private List<MenuButton> button;
}
