/*
 * Serializable query passed to opStatistics, opLogs and graphStatistics. The tests send it empty,
 * so every field may be null.
 */
package com.syrizo.weixin.biz.feign.dto.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;

import java.io.Serializable;

import lombok.Data;

/**
 * 活动统计的查询条件
 */
@Data
public class StatisticReqDto implements Serializable {
    private static final long serialVersionUID = -6930058052235652314L;

    private Long graphId;

    private Integer beginDay;

    private Integer endDay;

    private PageDto pageDto;
}
