/*
 * Stands in for skynet-im-gate when a push or account lookup fails. All three methods ignore their
 * arguments and return the same error result, built by one generic helper. The failure therefore
 * reaches the caller as an ordinary result carrying SERVICE_UNAVAILABLE.
 */
package com.syrizo.weixin.biz.feign.api.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.api.resp.AccountInfo;
import com.syrizo.weixin.biz.feign.api.SkynetImPushApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.message.SkynetMessage;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * skynet-im-gate调用失败时的返回：SERVICE_UNAVAILABLE
 */
@Component
public class SkynetImPushApiHystric implements SkynetImPushApi {

    /**
     * Generic, so one call satisfies both RestResult<Void> and RestResult<List<AccountInfo>>.
     */
    private static <T> RestResult<T> unavailable() {
        return RestResult.error(CommonErrorCode.SERVICE_UNAVAILABLE, "skynet-im-gate不可用");
    }

    @Override
    public RestResult<Void> push(String schoolId, SkynetMessage message) {
        return unavailable();
    }

    @Override
    public RestResult<List<AccountInfo>> queryAccountInfos(List<String> accounts) {
        return unavailable();
    }

    @Override
    public RestResult<List<AccountInfo>> queryAllAccountInfos() {
        return unavailable();
    }
}
