/*
 * Carries the JSON request body for deleting a single personalized menu, whose id Jackson reads
 * and writes under the key menuid.
 */
package com.syrizo.weixin.entity.menu.req;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除个性化菜单
 */
@Data
public class DeleteCustomerMenuReq implements Serializable {
    private static final long serialVersionUID = 4264246188454781395L;

    @JsonProperty("menuid")
    private String menuId;
}
