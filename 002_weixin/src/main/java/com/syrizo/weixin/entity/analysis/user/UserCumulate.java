/*
 * Cumulative user counts as UserCumulateDto rows, alongside the errcode and errmsg inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.user;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 累计用户数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserCumulate extends ErrorCode {
    private static final long serialVersionUID = -1745948629146358979L;

    private List<UserCumulateDto> list;
}
