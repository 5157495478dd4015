/*
 * Online agent: account, online status, id and the number of sessions being handled, mapped from
 * kf_ and snake_case JSON names.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 在线客服
 */
@Data
public class OnlineCustomAccount implements Serializable {
    private static final long serialVersionUID = -6755573182633340674L;

    @JsonProperty("kf_account")
    private String account;

    /** 1-web在线 */
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("kf_id")
    private String id;

    /** 正在接待的会话数 */
    @JsonProperty("accepted_case")
    private Integer acceptedCase;
}
