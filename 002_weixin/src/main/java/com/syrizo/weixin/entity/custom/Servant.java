/*
 * Holds one customer-service account record bound by Jackson from snake_case JSON keys, and
 * inherits the error-code fields from ErrorCode, so the generated equals, hashCode and toString
 * include those superclass fields.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 存储客服信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class Servant extends ErrorCode {
    private static final long serialVersionUID = -2351298308378394637L;

    /**
     * 客服帐号，形式是：帐号@公众号微信号
     */
    @JsonProperty("kf_account")
    private String kfAccount;


    /**
     * Bound as a primitive long, so a response without createtime leaves this at 0 instead of
     * null.
     */
    @JsonProperty("createtime")
    private long createTime;

}
