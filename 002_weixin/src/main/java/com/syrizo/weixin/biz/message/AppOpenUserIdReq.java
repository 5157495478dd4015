/*
 * Request scoped by an official account appId, a fan openId and a merchant userId, with checks
 * that throw BusinessException carrying PARAM_ERROR.
 */
package com.syrizo.weixin.biz.message;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 公众号、粉丝和商户三者确定的请求
 */
@Data
public class AppOpenUserIdReq {
    String appId;
    String openId;
    Long userId;

    /**
     * Checks appId and openId before userId, so a blank string is reported ahead of a null userId.
     */
    public void validateAllField() {
        // isAnyBlank counts null, empty and whitespace-only strings as blank.
        if (StringUtils.isAnyBlank(appId, openId)) {
            throw new BusinessException(CommonErrorCode.PARAM_ERROR, "appId,openId can not be blank");
        }
        validateUserId();
    }

    public void validateUserId() {
        if (userId == null) {
            throw new BusinessException(CommonErrorCode.PARAM_ERROR, "userId is null");
        }
    }
}
