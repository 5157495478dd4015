/*
 * Customer service accounts read from kf_list into list, with the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 客服列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CustomAccountList extends ErrorCode {
    private static final long serialVersionUID = 3173282184291175136L;

    @JsonProperty("kf_list")
    private List<CustomAccount> list;
}
