/*
 * Fetches drainage and fission message details from SkynetManagerApi, either one request at a time
 * or as an id-to-content map for a batch of plan ids. Every method handles failure the same way.
 * It logs the result at warn level and throws a BusinessException with BUSINESS_ERROR and the
 * remote message.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.google.common.collect.Sets;
import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.api.req.MarketingMessageReqDto;
import com.syrizo.weixin.api.resp.CommonMessageRespDto;
import com.syrizo.weixin.biz.feign.api.SkynetManagerApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.service.SkynetManagerService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SkynetManagerServiceImpl implements SkynetManagerService {
    private static final Logger log = LoggerFactory.getLogger(SkynetManagerServiceImpl.class);

    @Autowired
    SkynetManagerApi skynetManagerApi;

    @Override
    public CommonMessageRespDto drainageMessageDetail(MarketingMessageReqDto reqDto) {
        RestResult<CommonMessageRespDto> result = skynetManagerApi.drainageMessageDetail(reqDto);
        if (result.getCode() != 0) {
            log.warn("result={}", result);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, result.getMsg());
        }
        return result.getData();
    }

    @Override
    public CommonMessageRespDto fissionMessageDetail(MarketingMessageReqDto reqDto) {
        RestResult<CommonMessageRespDto> result = skynetManagerApi.fissionMessageDetail(reqDto);
        if (result.getCode() != 0) {
            log.warn("result={}", result);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, result.getMsg());
        }
        return result.getData();
    }

    @Override
    public Map<Long, String> getDrainageOrFissionMap(Collection<Long> ids, boolean isDrainage) {
        // A null or empty id collection returns an immutable empty map without calling the remote
        // API.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyMap();
        }
        // Copying into a HashSet removes duplicate ids before the request, so for ids [3, 3, 5]
        // the request carries {3, 5}.
        Set<Long> setIds = Sets.newHashSet(ids);
        RestResult<List<CommonMessageRespDto>> restResult;
        // The flag only chooses which remote list endpoint is called, and the request is built the
        // same way for both.
        if (isDrainage) {
            restResult = skynetManagerApi.drainageMessageListDetail(MarketingMessageReqDto.builder()
                    .marketingPlanIds(setIds)
                    .build());
        } else {
            restResult = skynetManagerApi.fissionMessageListDetail(MarketingMessageReqDto.builder()
                    .marketingPlanIds(setIds)
                    .build());
        }
        if (restResult.getCode() != 0) {
            log.warn("result={}", restResult);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, restResult.getMsg());
        }
        List<CommonMessageRespDto> data = restResult.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            // Entries whose content is null, empty or whitespace are dropped, so ids without
            // content do not appear in the map. For example, [{id 1, "hi"}, {id 2, " "}] gives
            // {1="hi"}. Collectors.toMap throws IllegalStateException if the response holds two
            // entries with the same id.
            return data.stream().filter(a -> StringUtils.isNotBlank(a.getContent()))
                    .collect(Collectors.toMap(CommonMessageRespDto::getId, CommonMessageRespDto::getContent));
        }
        // A null or empty data list also yields an empty map rather than null.
        return Collections.emptyMap();
    }
}
