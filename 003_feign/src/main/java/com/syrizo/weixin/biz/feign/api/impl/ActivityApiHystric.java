/*
 * Stands in for the activity service client: every method ignores its arguments and returns the
 * same error result with SERVICE_UNAVAILABLE, so each call yields a failed RestResult rather than
 * null or a throw. @Component lets Spring create it as a bean.
 */
package com.syrizo.weixin.biz.feign.api.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.biz.feign.api.ActivityApi;
import com.syrizo.weixin.biz.feign.dto.Behavior;
import com.syrizo.weixin.biz.feign.dto.req.GraphModReq;
import com.syrizo.weixin.biz.feign.dto.req.GraphStatisticRespDto;
import com.syrizo.weixin.biz.feign.dto.req.StatisticDayDto;
import com.syrizo.weixin.biz.feign.dto.req.StatisticReqDto;
import com.syrizo.weixin.biz.feign.dto.resp.OpLogRespDto;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * activity-service调用失败时的返回：SERVICE_UNAVAILABLE
 */
@Component
public class ActivityApiHystric implements ActivityApi {

    /**
     * Generic so one helper fits every return type: T is inferred from the caller, e.g.
     * RestResult<Long> for define and RestResult<List<StatisticDayDto>> for opStatistics, and
     * wildcard returns accept it too.
     */
    private static <T> RestResult<T> unavailable() {
        return RestResult.error(CommonErrorCode.SERVICE_UNAVAILABLE, "activity-service不可用");
    }

    @Override
    public RestResult<Long> define(GraphModReq dto) {
        return unavailable();
    }

    @Override
    public RestResult<?> modGraph(GraphModReq dto) {
        return unavailable();
    }

    /**
     * Overload of modGraph taking a status and graph id; it gets the same error.
     */
    @Override
    public RestResult<?> modGraph(Integer status, Long graphId) {
        return unavailable();
    }

    @Override
    public RestResult<?> delGraph(Long graphId) {
        return unavailable();
    }

    @Override
    public RestResult<?> process(Behavior behavior) {
        return unavailable();
    }

    /**
     * Reports the service as unavailable; nothing about the callback is recorded here.
     */
    @Override
    public RestResult<?> callBack(Long recordId, int opStatus, String errMsg) {
        return unavailable();
    }

    @Override
    public RestResult<List<StatisticDayDto>> opStatistics(StatisticReqDto dto) {
        return unavailable();
    }

    @Override
    public RestResult<List<GraphStatisticRespDto>> graphStatistics(StatisticReqDto dto) {
        return unavailable();
    }

    @Override
    public RestResult<OpLogRespDto> opLogs(StatisticReqDto dto) {
        return unavailable();
    }
}
