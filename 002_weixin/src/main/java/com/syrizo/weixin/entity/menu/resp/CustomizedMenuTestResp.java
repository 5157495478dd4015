/*
 * Result of a personalized menu match test. It holds the inherited error fields plus the matched
 * menu's buttons, read from the JSON key button.
 */
package com.syrizo.weixin.entity.menu.resp;

import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.menu.dto.MenuButton;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 个性化菜单匹配结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CustomizedMenuTestResp extends ErrorCode {
    private static final long serialVersionUID = -6519263654721252831L;

    private List<MenuButton> button;
}
