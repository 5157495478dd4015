/*
 * Answers for skynet-manager when a marketing-message detail call fails. Each of the four drainage
 * and fission lookups, single or list, returns an error result with SERVICE_UNAVAILABLE and the
 * skynet-manager message, whatever request it got.
 */
package com.syrizo.weixin.biz.feign.api.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.api.req.MarketingMessageReqDto;
import com.syrizo.weixin.api.resp.CommonMessageRespDto;
import com.syrizo.weixin.biz.feign.api.SkynetManagerApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * skynet-manager调用失败时的返回：SERVICE_UNAVAILABLE
 */
@Component
public class SkynetManagerApiHystric implements SkynetManagerApi {

    /**
     * The type parameter is inferred at each call, so RestResult<CommonMessageRespDto> and
     * RestResult<List<CommonMessageRespDto>> share one error shape. The message names
     * skynet-manager, which tells this result apart from the other fallbacks.
     */
    private static <T> RestResult<T> unavailable() {
        return RestResult.error(CommonErrorCode.SERVICE_UNAVAILABLE, "skynet-manager不可用");
    }

    @Override
    public RestResult<CommonMessageRespDto> drainageMessageDetail(MarketingMessageReqDto marketingMessageReqDto) {
        return unavailable();
    }

    @Override
    public RestResult<CommonMessageRespDto> fissionMessageDetail(MarketingMessageReqDto marketingMessageReqDto) {
        return unavailable();
    }

    @Override
    public RestResult<List<CommonMessageRespDto>> drainageMessageListDetail(MarketingMessageReqDto marketingMessageReqDto) {
        return unavailable();
    }

    @Override
    public RestResult<List<CommonMessageRespDto>> fissionMessageListDetail(MarketingMessageReqDto marketingMessageReqDto) {
        return unavailable();
    }
}
