/*
 * Sessions not yet taken by an agent: the count field and the waitcaselist entries, plus the
 * inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 未接入会话列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class WaitCaseList extends ErrorCode {
    private static final long serialVersionUID = 7331241951942348840L;

    @JsonProperty("count")
    private Integer count;

    @JsonProperty("waitcaselist")
    private List<WaitCase> list;
}
