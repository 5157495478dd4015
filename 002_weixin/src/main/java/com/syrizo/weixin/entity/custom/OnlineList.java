/*
 * Online agents read from kf_online_list, alongside the errcode and errmsg inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 在线客服列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OnlineList extends ErrorCode {
    private static final long serialVersionUID = -3122535919712428858L;

    @JsonProperty("kf_online_list")
    private List<OnlineCustomAccount> list;
}
