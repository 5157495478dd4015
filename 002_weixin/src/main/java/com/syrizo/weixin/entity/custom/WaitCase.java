/*
 * Describes one user waiting in the customer-service queue, with Jackson mapping openid and
 * latest_time onto these fields.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 排队等待的用户信息实体
 */
@Data
public class WaitCase implements Serializable {

    private static final long serialVersionUID = -3467791563153347898L;

    @JsonProperty("openid")
    private String openId;

    /**
     * Primitive long, so an absent latest_time reads as 0.
     */
    @JsonProperty("latest_time")
    private long latestTime;

}
