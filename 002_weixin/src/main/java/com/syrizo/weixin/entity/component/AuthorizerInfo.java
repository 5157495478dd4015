/*
 * Describes an authorized account as read from JSON, nesting its service and verification type
 * entries, business info and an AuthorizationInfo that carries the tokens.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthorizerInfo implements Serializable {
    private static final long serialVersionUID = 3719255008820054048L;

    @JsonAlias("nick_name")
    private String nickName;

    @JsonAlias("head_img")
    private String headImg;

    @JsonAlias("service_type_info")
    private IdEntity serviceTypeInfo;

    @JsonAlias("verify_type_info")
    private IdEntity verifyTypeInfo;

    @JsonAlias("user_name")
    private String userName;

    @JsonAlias("principal_name")
    private String principalName;

    /**
     * alias and signature have no JsonAlias, so they bind only under their own field names.
     */
    private String alias;

    @JsonAlias("business_info")
    private BussinessInfo businessInfo;

    @JsonAlias("qrcode_url")
    private String qrcodeUrl;

    /**
     * Stays null unless the response contains authorization_info.
     */
    @JsonAlias("authorization_info")
    private AuthorizationInfo authorizationInfo;

    private String signature;
}
