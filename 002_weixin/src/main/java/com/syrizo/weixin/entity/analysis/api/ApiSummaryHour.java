/*
 * Hourly API analysis response; its rows reuse ApiSummaryDto and the error fields come from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.api;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 接口分析分时数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ApiSummaryHour extends ErrorCode {
    private static final long serialVersionUID = 6199535480618585531L;

    private List<ApiSummaryDto> list;
}
