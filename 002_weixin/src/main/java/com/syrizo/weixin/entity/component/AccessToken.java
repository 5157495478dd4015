/*
 * Carries a component access token read from JSON, along with the error fields inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AccessToken extends ErrorCode {
    private static final long serialVersionUID = -8041806141529767724L;

    @JsonAlias("component_access_token")
    private String componentAccessToken;

    /**
     * Because this is a primitive, a response without expires_in leaves it at 0.
     */
    @JsonAlias("expires_in")
    private long expires;
}
