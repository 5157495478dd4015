/*
 * Carries an authorization event read from XML, adding authorizer, authorization-code and
 * pre-auth-code elements to the fields of BaseMsg.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Through callSuper, equals, hashCode and toString also defer to BaseMsg's own versions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AuthorizeMsg extends BaseMsg {

    private static final long serialVersionUID = -2951489399205460828L;

    @JacksonXmlProperty(localName = "AuthorizerAppid")
    private String authorizerAppid;

    @JacksonXmlProperty(localName = "AuthorizationCode")
    private String authorizationCode;

    /**
     * Boxed Long, so a missing element stays null rather than 0.
     */
    @JacksonXmlProperty(localName = "AuthorizationCodeExpiredTime")
    private Long authorizationCodeExpiredTime;

    @JacksonXmlProperty(localName = "PreAuthCode")
    private String preAuthCode;
}
