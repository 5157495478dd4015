/*
 * Access token response: the token read from access_token and its lifetime read from expires_in,
 * plus the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.basic;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 基础接口调用凭据access_token
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AccessToken extends ErrorCode {
    private static final long serialVersionUID = 9169958860169782676L;

    @JsonProperty("access_token")
    private String accessToken;

    /** 有效时间，秒 */
    @JsonProperty("expires_in")
    private Long expiresIn;
}
