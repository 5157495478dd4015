/*
 * Date range for the statistics endpoints, written as begin_date and end_date strings in
 * yyyy-MM-dd form.
 */
package com.syrizo.weixin.entity.analysis;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据统计接口的查询日期，格式yyyy-MM-dd
 */
@Data
public class AnalysisReq implements Serializable {
    private static final long serialVersionUID = -1280035360550840371L;

    @JsonProperty("begin_date")
    private String beginDate;

    @JsonProperty("end_date")
    private String endDate;
}
