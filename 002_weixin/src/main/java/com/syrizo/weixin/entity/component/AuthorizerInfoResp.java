/*
 * Authorizer account details and its authorization info, read from authorizer_info and
 * authorization_info, with errcode and errmsg inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 授权方的帐号基本信息及授权信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AuthorizerInfoResp extends ErrorCode {
    private static final long serialVersionUID = 8820295483212028316L;

    @JsonProperty("authorizer_info")
    private AuthorizerInfo authorizerInfo;

    @JsonProperty("authorization_info")
    private AuthorizationInfo authorizationInfo;
}
