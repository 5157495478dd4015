/*
 * Serializable pair of an integer day and its count, as read from the opStatistics data list in
 * the tests.
 */
package com.syrizo.weixin.biz.feign.dto.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 一天的操作次数
 */
@Data
public class StatisticDayDto implements Serializable {
    private static final long serialVersionUID = -7987198183127318294L;

    private Integer day;

    private Long count;
}
