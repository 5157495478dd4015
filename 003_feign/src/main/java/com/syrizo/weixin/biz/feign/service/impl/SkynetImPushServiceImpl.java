/*
 * Wraps SkynetImPushApi calls that push a message to an account and query account information,
 * unwrapping each RestResult. On a non-zero code it logs the whole result at warn level. It then
 * throws a BusinessException with the fixed BUSINESS_ERROR code, so the remote code appears only
 * in the log, not in the exception.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.api.resp.AccountInfo;
import com.syrizo.weixin.biz.feign.api.SkynetImPushApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.service.SkynetImPushService;
import com.syrizo.weixin.biz.message.SkynetMessage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SkynetImPushServiceImpl implements SkynetImPushService {

    private static final Logger log = LoggerFactory.getLogger(SkynetImPushServiceImpl.class);


    @Autowired
    private SkynetImPushApi skynetImPushApi;

    @Override
    public void push(String account, SkynetMessage skynetMessage) {
        // The account and message are forwarded as given. The Void result carries no data, so only
        // the code is checked.
        RestResult<Void> result = skynetImPushApi.push(account, skynetMessage);
        if (result.getCode() != 0) {
            log.warn("result={}", result);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, result.getMsg());
        }
    }

    @Override
    public List<AccountInfo> queryAccountInfos(List<String> accounts) {
        RestResult<List<AccountInfo>> result = skynetImPushApi.queryAccountInfos(accounts);
        if (result.getCode() != 0) {
            log.warn("result={}", result);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, result.getMsg());
        }
        // The list is returned as the API gave it, and no empty-list default is applied here.
        return result.getData();
    }

    @Override
    public List<AccountInfo> queryAllAccountInfos() {
        RestResult<List<AccountInfo>> result = skynetImPushApi.queryAllAccountInfos();
        if (result.getCode() != 0) {
            log.warn("result={}", result);
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR, result.getMsg());
        }
        return result.getData();
    }
}
