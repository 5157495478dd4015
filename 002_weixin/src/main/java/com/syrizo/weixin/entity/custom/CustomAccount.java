/*
 * Customer service account exchanged with WeChat; null fields are left out of the JSON that is
 * written.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 客服账号，帐号形式为 账号前缀@公众号微信号
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomAccount implements Serializable {
    private static final long serialVersionUID = -1776073462693425543L;

    @JsonProperty("kf_account")
    private String account;

    /**
     * Written as nickname but also read from kf_nick, so responses using either name fill this
     * field.
     */
    @JsonProperty("nickname")
    @JsonAlias("kf_nick")
    private String nickname;

    @JsonProperty("kf_id")
    private String id;

    @JsonProperty("kf_headimgurl")
    private String headImgUrl;

    /** 绑定的客服微信号 */
    @JsonProperty("kf_wx")
    private String wx;
}
