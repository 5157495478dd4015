/*
 * Holds the JSON body for testing which personalized menu a given follower would match; Jackson
 * writes userId under the key user_id.
 */
package com.syrizo.weixin.entity.menu.req;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 测试个性化菜单匹配，user_id为粉丝的openid或微信号
 */
@Data
public class CustomizedMenuTestReq implements Serializable {
    private static final long serialVersionUID = 2896797802857921642L;

    @JsonProperty("user_id")
    private String userId;
}
