/*
 * Holds one day of interface-call statistics read from JSON; @JsonAlias lets Jackson accept the
 * snake_case keys on reading only, so written JSON uses the camelCase field names, while Lombok
 * @Data generates accessors, equals and hashCode.
 */
package com.syrizo.weixin.entity.analysis.api;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * '接口调用数据'返回值
 */
@Data
public class ApiSummaryDto implements Serializable {

    /**
     * A fixed serialization id keeps serialized instances readable after the class is recompiled.
     */
    private static final long serialVersionUID = -1441332150616130272L;

    /** 日期 */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /** 通过服务器配置的服务器地址被动调用URL，简称通过API调用 */
    @JsonAlias("callback_count")
    private int callbackCount;
    /** 失败次数 */
    @JsonAlias("fail_count")
    private int failCount;
    /** 总时间开销 */
    @JsonAlias("total_time_cost")
    private int totalTimeCost;
    /** 最大时间开销 */
    @JsonAlias("max_time_cost")
    private int maxTimeCost;

}
