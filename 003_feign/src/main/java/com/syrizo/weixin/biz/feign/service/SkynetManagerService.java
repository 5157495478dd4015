/*
 * Fetches message details for drainage or fission marketing requests, and maps instance ids to
 * strings, with the boolean flag choosing the drainage or fission set.
 */
package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.api.req.MarketingMessageReqDto;
import com.syrizo.weixin.api.resp.CommonMessageRespDto;

import java.util.Collection;
import java.util.Map;

public interface SkynetManagerService {

    CommonMessageRespDto drainageMessageDetail(MarketingMessageReqDto request);
    CommonMessageRespDto fissionMessageDetail(MarketingMessageReqDto request);

    Map<Long, String> getDrainageOrFissionMap(Collection<Long> instanceIds, boolean isDrainage);

}
