/*
 * Asks the remote WxBizServiceApi either to pull and store an account's fans or to deauthorize an
 * app, logging the request and the full ApiResult each time. Any non-zero result code becomes a
 * BusinessException via CommonErrorCode. On code 0 the methods return without a value.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.service.WxBizService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("wxBizFeignService")
public class WxBizServiceImpl implements WxBizService {

    private static final Logger log = LoggerFactory.getLogger(WxBizServiceImpl.class);

    @Autowired
    private WxBizServiceApi wxBizServiceApi;

    @Override
    public void pullAndSaveWechatFans(String appId) {
        log.info("pull and save fans with appId={}", appId);
        ApiResult result = wxBizServiceApi.pullAndSaveWechatFans(appId);
        log.info("fans callback result:{}", result);
        // The payload is ignored here, so success rests on the code alone. For example, code 0
        // returns normally, while -1 throws with the remote msg.
        if(result.getCode() != 0){
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int)result.getCode()),result.getMsg());
        }
    }

    @Override
    public void deauth(String appId) {
        log.info("deauth app with appId={}", appId);
        ApiResult result = wxBizServiceApi.deauth(appId);
        log.info("deauth callback result:{}", result);
        if(result.getCode() != 0){
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int)result.getCode()),result.getMsg());
        }
    }
}
