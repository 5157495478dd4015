/*
 * One session an agent is handling: the fan's openid and the session creation time.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 客服正在接待的会话
 */
@Data
public class Client implements Serializable {
    private static final long serialVersionUID = -8560085365886172643L;

    @JsonProperty("openid")
    private String openId;

    @JsonProperty("createtime")
    private Long createTime;
}
