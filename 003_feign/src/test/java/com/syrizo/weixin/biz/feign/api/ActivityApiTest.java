/*
 * Exercises ActivityApi against the local server in one sequence: define, status change, callback,
 * behavior processing, statistics and log queries, then a business error and an outage. The client
 * has no wrapper, so every outcome, including failure, is read from the returned RestResult rather
 * than caught as an exception.
 */
package com.syrizo.weixin.biz.feign.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrizo.weixin.biz.feign.FeignTestSupport;
import com.syrizo.weixin.biz.feign.dto.Behavior;
import com.syrizo.weixin.biz.feign.dto.req.GraphModReq;
import com.syrizo.weixin.biz.feign.dto.req.StatisticReqDto;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.enums.OpStatus;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ActivityApi has no wrapper: its caller gets the service's RestResult, or the fallback's.
 */
class ActivityApiTest extends FeignTestSupport {

    @Autowired
    ActivityApi activityApi;

    @Test
    void callsReturnTheServiceResult() {
        answer("/activity/define.json", "{\"code\":0,\"data\":42}");
        GraphModReq graph = new GraphModReq();
        graph.setBizId(1L);
        assertThat(activityApi.define(graph).getData()).isEqualTo(42L);
        // Null fields are serialized rather than omitted, so the body keeps graphId as null.
        assertThat(lastBody).isEqualTo("{\"graphId\":null,\"bizId\":1}");

        // The two arguments become the status and graphId query parameters, in that order.
        assertThat(activityApi.modGraph(1, 42L).getCode()).isZero();
        assertThat(lastRequest).isEqualTo("GET /activity/changeStatus.json?status=1&graphId=42");
        // OpStatus.fail is sent as 2. The null third argument is left out of the query entirely.
        activityApi.callBack(5L, OpStatus.fail.getStatus(), null);
        assertThat(lastRequest).isEqualTo("GET /activity/callBack.json?recordId=5&opStatus=2");
        activityApi.process(new Behavior());
        assertThat(lastRequest).isEqualTo("POST /activity/process.json");

        answer("/activity/opStatistics.json", "{\"code\":0,\"data\":[{\"day\":20191102,\"count\":3}]}");
        assertThat(activityApi.opStatistics(new StatisticReqDto()).getData().get(0).getCount()).isEqualTo(3L);
        answer("/activity/opLogs.json", "{\"code\":0,\"data\":{\"opLogs\":[{\"recordId\":5,\"opStatus\":1}],"
                + "\"pageDto\":{\"pageNo\":1,\"pageSize\":10,\"total\":1}}}");
        assertThat(activityApi.opLogs(new StatisticReqDto()).getData().getPageDto().getTotal()).isEqualTo(1L);

        // A nonzero code from the service passes through unchanged, with no exception thrown.
        answer("/activity/delGraph.json", "{\"code\":404,\"msg\":\"no such graph\"}");
        RestResult<?> failed = activityApi.delGraph(7L);
        assertThat(failed.getCode()).isEqualTo(404L);
        assertThat(failed.getMsg()).isEqualTo("no such graph");
        // While the server answers 503, the circuit breaker returns the activity-service fallback,
        // whose code and message replace the server's body.
        down = true;
        assertThat(activityApi.graphStatistics(new StatisticReqDto())).extracting(RestResult::getCode, RestResult::getMsg)
                .containsExactly(503L, "activity-service不可用");
    }
}
