/*
 * Maps the two OAuth scopes to the scope strings snsapi_base and snsapi_userinfo, which getValue
 * returns.
 */
package com.syrizo.weixin.biz.feign.enums;

public enum OAuthWay {
    BASE("snsapi_base"),
    USER_INFO("snsapi_userinfo");

    private String value;

    OAuthWay(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
