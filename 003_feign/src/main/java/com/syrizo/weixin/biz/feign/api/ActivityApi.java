/*
 * Declares a Feign client for the service registered as activity-service, covering activity graph
 * definition, editing, status change and deletion, behavior processing, a result callback and
 * three statistics queries. Spring Cloud OpenFeign builds the implementation at runtime and
 * resolves the target service by name. It sends @RequestBody arguments as the request body and
 * @RequestParam arguments as query parameters. ActivityApiHystric is named as the fallback that
 * answers when fallbacks are enabled and a call fails, and every call returns a RestResult
 * wrapper.
 */
package com.syrizo.weixin.biz.feign.api;

import com.syrizo.weixin.biz.feign.api.impl.ActivityApiHystric;
import com.syrizo.weixin.biz.feign.dto.Behavior;
import com.syrizo.weixin.biz.feign.dto.req.GraphModReq;
import com.syrizo.weixin.biz.feign.dto.req.GraphStatisticRespDto;
import com.syrizo.weixin.biz.feign.dto.req.StatisticDayDto;
import com.syrizo.weixin.biz.feign.dto.req.StatisticReqDto;
import com.syrizo.weixin.biz.feign.dto.resp.OpLogRespDto;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 运营活动
 */
@FeignClient(value = "activity-service",
        fallback = ActivityApiHystric.class)
public interface ActivityApi {


    @RequestMapping(value = "/activity/define.json")
    RestResult<Long> define(@RequestBody GraphModReq dto);

    @RequestMapping(value = "/activity/modGraph.json")
    RestResult<?> modGraph(@RequestBody GraphModReq dto);

    /**
     * This overload of modGraph maps to changeStatus.json, not modGraph.json. Java picks it by the
     * (Integer, Long) argument list, so passing a GraphModReq reaches the other endpoint instead.
     */
    @RequestMapping(value = "/activity/changeStatus.json")
    RestResult<?> modGraph(@RequestParam("status") Integer status, @RequestParam("graphId") Long graphId);

    @RequestMapping(value = "/activity/delGraph.json")
    RestResult<?> delGraph(@RequestParam("graphId") Long graphId);


    @RequestMapping(value = "/activity/process.json")
    RestResult<?> process(@RequestBody Behavior behavior);

    /**
     * errMsg is marked optional, so callers may pass null, and Feign then leaves that query
     * parameter out of the URL.
     */
    @RequestMapping(value = "/activity/callBack.json")
    RestResult<?> callBack(@RequestParam("recordId") Long recordId, @RequestParam("opStatus") int opStatus, @RequestParam(value = "errMsg", required = false) String errMsg);

    @RequestMapping(value = "/activity/opStatistics.json")
    RestResult<List<StatisticDayDto>> opStatistics(@RequestBody StatisticReqDto dto);

    @RequestMapping(value = "/activity/graphStatistics.json")
    RestResult<List<GraphStatisticRespDto>> graphStatistics(@RequestBody StatisticReqDto dto);

    @RequestMapping(value = "/activity/opLogs.json")
    RestResult<OpLogRespDto> opLogs(@RequestBody StatisticReqDto dto);
}
