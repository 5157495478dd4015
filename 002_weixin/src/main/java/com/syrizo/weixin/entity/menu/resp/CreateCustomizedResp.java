/*
 * Response to creating a personalized menu. It carries the inherited ErrorCode fields and the new
 * menu's id, read from the JSON key menuid.
 */
package com.syrizo.weixin.entity.menu.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 创建的个性化菜单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateCustomizedResp extends ErrorCode {
    private static final long serialVersionUID = 1538571588818575151L;

    @JsonProperty("menuid")
    private String menuId;
}
