/*
 * Holds an authorizer's access and refresh tokens, read from JSON with snake_case keys. Lombok
 * generates the accessors, and equals and hashCode also compare the inherited ErrorCode fields.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开放给第三方的公众号授权信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AuthorizerToken extends ErrorCode {
    private static final long serialVersionUID = -4724420839656839949L;
    /**
     * JsonAlias only adds accepted names for reading, so written JSON keeps the Java field names.
     */
    @JsonAlias("authorizer_access_token")
    private String authorizerAccessToken;
    @JsonAlias("expires_in")
    private int expires;
    @JsonAlias("authorizer_refresh_token")
    private String authorizerRefreshToken;
}
