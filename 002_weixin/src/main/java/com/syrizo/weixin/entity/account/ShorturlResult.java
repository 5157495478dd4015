/*
 * Result of converting a long link to a short one; short_url is read into shortUrl next to the
 * inherited error fields.
 */
package com.syrizo.weixin.entity.account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 长链接转短链接的结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ShorturlResult extends ErrorCode {
    private static final long serialVersionUID = 4651039065048927520L;

    @JsonProperty("short_url")
    private String shortUrl;
}
