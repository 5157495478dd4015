/*
 * Request to create a custom menu for one app. create() wraps a list of MenuButton objects in a
 * MenuCreateEntity and sets the app and operator ids. validate() then checks only that appId is
 * non-empty and that the entity is present.
 */
package com.syrizo.weixin.biz.menu.req;

import com.google.common.base.Preconditions;
import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.entity.menu.dto.MenuButton;
import com.syrizo.weixin.entity.menu.req.MenuCreateEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/** 创建自定义菜单
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class CreateMenuReq extends BaseParam {
	private static final long serialVersionUID = -3604892212692248288L;
	private String appId;
    private MenuCreateEntity menuList;

    public void validate() {
    	Preconditions.checkArgument(StringUtils.isNotEmpty(appId), "appId can not be null or empty");
    	Preconditions.checkArgument(menuList != null, "menuList can not be null");
    }
    
    /**
     * validate() checks only that menuList exists, so a null or empty button list passed here
     * still yields a request that passes validation.
     */
    public static CreateMenuReq create(String appId, List<MenuButton> menuButtonList, Long operatorId) {
    	CreateMenuReq req = new CreateMenuReq();
    	req.setAppId(appId);
    	req.setOperatorId(operatorId);
    	MenuCreateEntity entity = new MenuCreateEntity();
    	entity.setButton(menuButtonList);
    	req.setMenuList(entity);
    	return req;
    }
}
