/*
 * Sends a template message, returning a string result, and lists the private templates available
 * to the account identified by appId.
 */
package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.biz.template.req.SendTemplateMsgReq;
import com.syrizo.weixin.biz.template.resp.PrivateTemplateResp;

import java.util.List;

public interface TemplateMsgService {

    /**
     * 发送模板消息
     * @param sendTemplateMsgReq
     * @return
     */
    String send(SendTemplateMsgReq sendTemplateMsgReq);

    /**
     * 查询模板列表
     * @param appId
     * @return
     */
    List<PrivateTemplateResp> listTemplate(String appId);
}
