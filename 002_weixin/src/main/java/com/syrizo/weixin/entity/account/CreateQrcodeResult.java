/*
 * Result of creating a parameterized QR code: the ticket used to fetch the image, its lifetime
 * from expire_seconds and the decoded url, plus inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 生成带参数二维码的结果，凭ticket换取二维码图片
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateQrcodeResult extends ErrorCode {
    private static final long serialVersionUID = -5918739216887741888L;

    private String ticket;

    @JsonProperty("expire_seconds")
    private Integer expireSeconds;

    /** 二维码图片解析后的地址 */
    private String url;
}
