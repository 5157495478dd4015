/*
 * Holds one authorizer's tokens and function list as read from snake_case JSON; @Data supplies the
 * accessors that Jackson uses.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AuthorizationInfo implements Serializable {
    private static final long serialVersionUID = -1050054532388286444L;

    @JsonAlias("authorizer_appid")
    private String authorizerAppId;

    @JsonAlias("authorization_appid")
    private String authorizationAppId;

    @JsonAlias("authorizer_access_token")
    private String authorizerAccessToken;

    /**
     * Because this is a primitive, an absent expires_in reads as 0 rather than null.
     */
    @JsonAlias("expires_in")
    private long expires;

    @JsonAlias("authorizer_refresh_token")
    private String authorizerRefreshToken;

    /**
     * Stays null, not empty, when func_info is absent from the response.
     */
    @JsonAlias("func_info")
    private List<FunctionInfo> funcInfo;
}
