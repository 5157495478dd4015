/*
 * Reply carrying a pre-authorization code and its lifetime. It inherits ErrorCode, whose fields
 * also count in equals and hashCode.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PreAuthCode extends ErrorCode {
    private static final long serialVersionUID = -8450292480655896585L;
    /**
     * 预授权码
     */
    @JsonAlias("pre_auth_code")
    private String preAuthCode;
    /**
     * 有效时间(秒)
     */
    @JsonAlias("expires_in")
    private long expiresIn;
}
