/*
 * Holds one message template as read from a JSON reply, with @JsonProperty mapping WeChat's
 * snake_case keys onto camelCase fields. Extending ErrorCode lets the same object carry errcode
 * and errmsg, and callSuper makes equals, hashCode and toString include them.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 模板
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PrivateTemplate extends ErrorCode {
    private static final long serialVersionUID = -3024847851231220703L;

    @JsonProperty("template_id")
    private String templateId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("primary_industry")
    private String primaryIndustry;

    @JsonProperty("deputy_industry")
    private String deputyIndustry;

    @JsonProperty("content")
    private String content;

    @JsonProperty("example")
    private String example;
}
