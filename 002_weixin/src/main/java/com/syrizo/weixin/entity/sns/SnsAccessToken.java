/*
 * Response to the page-authorization token request. It holds the inherited error fields plus the
 * token, its lifetime, a refresh token, the user's openid, the granted scope and an optional
 * unionid.
 */
package com.syrizo.weixin.entity.sns;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 网页授权access_token
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SnsAccessToken extends ErrorCode {
    private static final long serialVersionUID = 4425549169259928380L;

    @JsonProperty("access_token")
    private String accessToken;

    /**
     * Boxed Long as returned by the server; no absolute expiry time is computed here, and it stays
     * null when the key is absent.
     */
    @JsonProperty("expires_in")
    private Long expiresIn;

    @JsonProperty("refresh_token")
    private String refreshToken;

    @JsonProperty("openid")
    private String openId;

    @JsonProperty("scope")
    private String scope;

    /**
     * Null when the response omits unionid.
     */
    @JsonProperty("unionid")
    private String unionId;
}
