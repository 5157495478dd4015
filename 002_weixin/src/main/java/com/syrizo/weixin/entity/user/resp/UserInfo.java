/*
 * Holds a WeChat user's basic profile as read from JSON, with keys such as openid and
 * subscribe_time mapped to camelCase fields; boxed types leave absent numbers null.
 */
package com.syrizo.weixin.entity.user.resp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信用户基本信息
 */
@Data
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 3766076689515544673L;

    private Integer subscribe;

    @JsonProperty("openid")
    private String openId;

    private String nickname;

    @JsonProperty("headimgurl")
    private String headImgUrl;

    @JsonProperty("subscribe_time")
    private Long subscribeTime;

    @JsonProperty("unionid")
    private String unionId;

    private String remark;
}
