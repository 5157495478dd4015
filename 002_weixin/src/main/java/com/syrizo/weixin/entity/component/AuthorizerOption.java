/*
 * Holds one authorizer's option name and value read from JSON, alongside the error fields
 * inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Through callSuper, equals and hashCode also consult ErrorCode's versions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AuthorizerOption extends ErrorCode {
    private static final long serialVersionUID = 3537171920874242101L;

    @JsonAlias("authorizer_appid")
    private String authorizerAppId;

    @JsonAlias("option_name")
    private String optionName;

    @JsonAlias("option_value")
    private String optionValue;
}
