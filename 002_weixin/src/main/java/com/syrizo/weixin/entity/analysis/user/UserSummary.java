/*
 * User gain and loss data as UserSummaryDto rows, alongside the error fields inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.user;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户增减数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserSummary extends ErrorCode {
    private static final long serialVersionUID = 3412844625441436973L;

    private List<UserSummaryDto> list;
}
