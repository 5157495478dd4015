/*
 * Authorization info returned for an authorization code, read from authorization_info, beside the
 * error fields inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 使用授权码查询到的授权信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AuthInfoResp extends ErrorCode {
    private static final long serialVersionUID = -7800074400172901930L;

    @JsonProperty("authorization_info")
    private AuthorizationInfo authorizationInfo;
}
