/*
 * Sends WeChat template messages and lists private templates by passing each call to the
 * WxBizServiceApi remote client and unwrapping its RestResult. A code of 0 returns the payload.
 * Any other code is mapped to a CommonErrorCode and thrown as a BusinessException carrying the
 * remote message, so callers never receive a failed RestResult.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.service.TemplateMsgService;
import com.syrizo.weixin.biz.menu.req.AppIdReq;
import com.syrizo.weixin.biz.template.req.SendTemplateMsgReq;
import com.syrizo.weixin.biz.template.resp.PrivateTemplateResp;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * <p>微信模版消息</p>
 */
@Service("templateMsgFeignServiceImpl")
public class TemplateMsgServiceImpl implements TemplateMsgService {

    private static final Logger log = LoggerFactory.getLogger(TemplateMsgServiceImpl.class);

    @Autowired
    private WxBizServiceApi api;

    @Override
    public String send(SendTemplateMsgReq params) {
        log.info("send template msg with params={}", params);
        RestResult<String> result = api.sendTemplateMsg(params);
        // Only a code of exactly 0 counts as success; for example, a code of -1 skips this branch
        // and is rethrown below.
        if (result.getCode() == 0L) {
            return result.getData();
        }
        // The long code is narrowed to int for the lookup, and the remote msg rather than a local
        // text becomes the exception message.
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public List<PrivateTemplateResp> listTemplate(String appId) {
        log.info("query private template list with appId={}", appId);
        // api.templateList accepts an AppIdReq, not a bare string, so the appId is wrapped before
        // the call.
        AppIdReq params = new AppIdReq();
        params.setAppId(appId);
        RestResult<List<PrivateTemplateResp>> result = api.templateList(params);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }
}
