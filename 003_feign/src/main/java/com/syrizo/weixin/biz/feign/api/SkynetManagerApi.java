/*
 * Declares a Feign client for the skynet-manager service that fetches marketing message details of
 * two kinds, drainage and fission. Each kind can be fetched as a single detail or as a list. All
 * four calls post a MarketingMessageReqDto body and unwrap the answer from a RestResult, with
 * SkynetManagerApiHystric named as the fallback class.
 */
package com.syrizo.weixin.biz.feign.api;

import com.syrizo.weixin.api.req.MarketingMessageReqDto;
import com.syrizo.weixin.api.resp.CommonMessageRespDto;
import com.syrizo.weixin.biz.feign.api.impl.SkynetManagerApiHystric;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The drainage and fission calls take the same request type and differ only in path. The
 * ...ListDetail variants return a list of CommonMessageRespDto where the others return one, so a
 * caller picks both the kind and the cardinality by method name.
 */
@FeignClient(value = "skynet-manager", fallback = SkynetManagerApiHystric.class)
public interface SkynetManagerApi {

    /**
     * 拉新消息
     * @param marketingMessageReqDto
     * @return
     */
    @RequestMapping(value = "/common/marketing/drainage/messageDetail.task")
    RestResult<CommonMessageRespDto> drainageMessageDetail(@RequestBody final MarketingMessageReqDto marketingMessageReqDto);

    /**
     * 裂变消息
     * @param marketingMessageReqDto
     * @return
     */
    @RequestMapping(value = "/common/marketing/fission/messageDetail.task")
    RestResult<CommonMessageRespDto> fissionMessageDetail(@RequestBody final MarketingMessageReqDto marketingMessageReqDto);

    /**
     * 拉新消息
     * @param marketingMessageReqDto
     * @return
     */
    @RequestMapping(value = "/common/marketing/drainage/messageListDetail.task")
    RestResult<List<CommonMessageRespDto>> drainageMessageListDetail(@RequestBody final MarketingMessageReqDto marketingMessageReqDto);

    /**
     * 裂变消息
     * @param marketingMessageReqDto
     * @return
     */
    @RequestMapping(value = "/common/marketing/fission/messageListDetail.task")
    RestResult<List<CommonMessageRespDto>> fissionMessageListDetail(@RequestBody final MarketingMessageReqDto marketingMessageReqDto);
}
