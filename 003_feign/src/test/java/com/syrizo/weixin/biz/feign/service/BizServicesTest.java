/*
 * Checks the template, qrcode and fans/deauth wrappers over weixin-biz-service. On success each
 * returns the unwrapped data. On failure each throws BusinessException: code 400 maps to
 * PARAM_ERROR, 500 to BUSINESS_ERROR, and an outage to SERVICE_UNAVAILABLE with the fallback's
 * message.
 */
package com.syrizo.weixin.biz.feign.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.biz.feign.FeignTestSupport;
import com.syrizo.weixin.biz.officialAccount.req.CreateQrcodeReqDto;
import com.syrizo.weixin.biz.template.req.SendTemplateMsgReq;
import com.syrizo.weixin.biz.template.resp.PrivateTemplateResp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Template messages, qrcodes, fans pull and deauthorization on weixin-biz-service.
 */
class BizServicesTest extends FeignTestSupport {

    @Autowired
    TemplateMsgService templateMsgService;
    @Autowired
    QrcodeService qrcodeService;
    @Autowired
    WxBizService wxBizService;

    @Test
    void templates() {
        answer("/template/list.json", "{\"code\":0,\"data\":[{\"templateId\":\"Doclyl\",\"title\":\"领取奖金提醒\"}]}");
        assertThat(templateMsgService.listTemplate("wx1")).extracting(PrivateTemplateResp::getTitle).containsExactly("领取奖金提醒");
        // listTemplate takes only the appId string but sends it as a JSON object with a single
        // appId field.
        assertThat(lastBody).isEqualTo("{\"appId\":\"wx1\"}");

        answer("/templateMsg/send.json", "{\"code\":0,\"data\":\"200228332\"}");
        SendTemplateMsgReq req = new SendTemplateMsgReq();
        req.setAppId("wx1");
        assertThat(templateMsgService.send(req)).isEqualTo("200228332");
        assertThat(lastRequest).isEqualTo("POST /templateMsg/send.json");

        // Registering the same path again replaces the earlier answer, so the identical request
        // now gets code 400.
        answer("/templateMsg/send.json", "{\"code\":400,\"msg\":\"templateMsg is required\"}");
        assertFails(() -> templateMsgService.send(req), CommonErrorCode.PARAM_ERROR, "templateMsg is required");
    }

    @Test
    void qrcodes() {
        // The response uses snake_case expire_seconds, which still reaches getExpireSeconds, while
        // the request body carries camelCase sceneStr.
        String qrcode = "{\"code\":0,\"data\":{\"ticket\":\"TK\",\"expire_seconds\":60,\"url\":\"http://weixin.qq.com/q/x\"}}";
        answer("/qrcode/createTemp.json", qrcode);
        answer("/qrcode/create.json", qrcode);
        CreateQrcodeReqDto req = new CreateQrcodeReqDto();
        req.setAppId("wx1");
        req.setSceneStr("shop");
        assertThat(qrcodeService.createTemp(req).getExpireSeconds()).isEqualTo(60);
        assertThat(lastBody).contains("\"sceneStr\":\"shop\"");
        assertThat(qrcodeService.create(req).getTicket()).isEqualTo("TK");
        assertThat(lastRequest).isEqualTo("POST /qrcode/create.json");
        // getQrcodeUrl sends the ticket as a GET query parameter and returns the service's string
        // unchanged.
        answer("/qrcode/url.json", "{\"code\":0,\"data\":\"https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=TK\"}");
        assertThat(qrcodeService.getQrcodeUrl("TK")).endsWith("ticket=TK");
        assertThat(lastRequest).isEqualTo("GET /qrcode/url.json?ticket=TK");

        // down stays set until the @AfterEach reset, so every later call in this test reaches the
        // fallback.
        down = true;
        assertFails(() -> qrcodeService.create(req), CommonErrorCode.SERVICE_UNAVAILABLE, "weixin-biz-service不可用");
    }

    @Test
    void fansPullAndDeauth() {
        // No answer is registered, so the default code-0 body counts as success. The appId becomes
        // a path segment.
        wxBizService.pullAndSaveWechatFans("wx1");
        assertThat(lastRequest).isEqualTo("GET /weixin/fans/pullAndSave/wx1");
        wxBizService.deauth("wx1");
        assertThat(lastRequest).isEqualTo("GET /weixin/officialAccount/callback/deauth/wx1");
        // Answers are keyed by path, so only wx2 gets the 500; wx1 would still succeed.
        answer("/weixin/officialAccount/callback/deauth/wx2", "{\"code\":500,\"msg\":\"no such app\"}");
        assertFails(() -> wxBizService.deauth("wx2"), CommonErrorCode.BUSINESS_ERROR, "no such app");
    }
}
