/*
 * API analysis response: a list of ApiSummaryDto rows next to the errcode and errmsg inherited
 * from ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.api;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 接口分析数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ApiSummary extends ErrorCode {
    private static final long serialVersionUID = 8014702850187446141L;

    private List<ApiSummaryDto> list;
}
