/*
 * Response from querying every menu. The error fields come from ErrorCode, and Lombok's callSuper
 * settings make equality and toString include them. Each menu is a Menu that reuses the
 * create-request shape and adds its server id.
 */
package com.syrizo.weixin.entity.menu.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.menu.req.CreateCustomerMenuReq;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询到的默认菜单和个性化菜单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AllMenuResp extends ErrorCode {
    private static final long serialVersionUID = -510174365052443435L;

    private Menu menu;

    /**
     * Mapped from conditionalmenu. The field has no initializer, so it stays null, not an empty
     * list, when that key is absent.
     */
    @JsonProperty("conditionalmenu")
    private List<Menu> conditionalMenu;

    /**
     * 一套菜单；默认菜单没有匹配规则
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    public static class Menu extends CreateCustomerMenuReq {
        /**
         * This id is the only field the nested class adds to the inherited create-request fields.
         */
        @JsonProperty("menuid")
        private String menuId;
    }
}
