/*
 * Drives SkynetImPushService and SkynetManagerService through FeignTestSupport. answer(path, json)
 * sets the reply a route gives, and lastRequest and lastBody hold the method, path and body of the
 * latest call. Each call is therefore checked both on what it sent and on what it made of the
 * reply. The tests also cover a non-zero code turning into a BusinessException with the reply's
 * msg, an empty id list that sends nothing, and down making a call fail.
 */
package com.syrizo.weixin.biz.feign.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.api.req.MarketingMessageReqDto;
import com.syrizo.weixin.api.resp.AccountInfo;
import com.syrizo.weixin.biz.feign.FeignTestSupport;
import com.syrizo.weixin.biz.message.SkynetMessage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SkynetServicesTest extends FeignTestSupport {

    @Autowired
    SkynetImPushService imPushService;
    @Autowired
    SkynetManagerService managerService;

    @Test
    void pushAndAccountQueries() {
        SkynetMessage message = new SkynetMessage();
        message.setCmd(23);
        message.setContent("hi");
        imPushService.push("school1", message);
        assertThat(lastRequest).isEqualTo("POST /push/account/school1");
        // The body must match exactly, so field order and the absence of any other field in the
        // serialised message are part of the check.
        assertThat(lastBody).isEqualTo("{\"cmd\":23,\"content\":\"hi\"}");

        String infos = "{\"code\":0,\"data\":[{\"account\":\"a1\",\"deviceType\":\"PC\"}]}";
        // Both query routes get the same one-account reply, so each query should yield one
        // AccountInfo.
        answer("/session/query/AccountInfos", infos);
        answer("/session/query/AllAccountInfos", infos);
        assertThat(imPushService.queryAccountInfos(Arrays.asList("a1"))).extracting(AccountInfo::getDeviceType).containsExactly("PC");
        assertThat(lastBody).isEqualTo("[\"a1\"]");
        assertThat(imPushService.queryAllAccountInfos()).hasSize(1);

        answer("/push/account/school1", "{\"code\":400,\"msg\":\"offline\"}");
        // Here code 400 maps to BUSINESS_ERROR, whereas TokenServiceTest expects PARAM_ERROR for a
        // 400 from the token service.
        assertFails(() -> imPushService.push("school1", message), CommonErrorCode.BUSINESS_ERROR, "offline");
    }

    @Test
    void messageDetailsAndTheirMap() {
        answer("/common/marketing/fission/messageDetail.task", "{\"code\":0,\"data\":{\"id\":7,\"content\":\"裂变\"}}");
        assertThat(managerService.fissionMessageDetail(MarketingMessageReqDto.builder().id(7L).build()).getContent()).isEqualTo("裂变");
        answer("/common/marketing/drainage/messageDetail.task", "{\"code\":0,\"data\":{\"id\":8,\"content\":\"拉新\"}}");
        assertThat(managerService.drainageMessageDetail(MarketingMessageReqDto.builder().id(8L).build()).getId()).isEqualTo(8L);

        // Cleared so that the null check below proves the empty id list made no request at all.
        lastRequest = null;
        assertThat(managerService.getDrainageOrFissionMap(Collections.emptyList(), true)).isEmpty();
        assertThat(lastRequest).isNull();

        answer("/common/marketing/drainage/messageListDetail.task",
                "{\"code\":0,\"data\":[{\"id\":3,\"content\":\"c3\"},{\"id\":7,\"content\":\" \"},{\"id\":9}]}");
        // Ids 3, 3, 7 are sent once each as [3,7]. Of the reply only id 3 survives: 7 has blank
        // content, and 9 has none and was not asked for.
        assertThat(managerService.getDrainageOrFissionMap(Arrays.asList(3L, 3L, 7L), true)).containsOnly(entry(3L, "c3"));
        assertThat(lastBody).contains("\"marketingPlanIds\":[3,7]");
        answer("/common/marketing/fission/messageListDetail.task", "{\"code\":0,\"data\":[]}");
        // false selects the fission route, true the drainage one.
        assertThat(managerService.getDrainageOrFissionMap(Arrays.asList(1L), false)).isEmpty();
        assertThat(lastRequest).isEqualTo("POST /common/marketing/fission/messageListDetail.task");

        // A down skynet-manager gives BUSINESS_ERROR, where TokenServiceTest expects
        // SERVICE_UNAVAILABLE for a down token service.
        down = true;
        assertFails(() -> managerService.getDrainageOrFissionMap(Arrays.asList(1L), true), CommonErrorCode.BUSINESS_ERROR,
                "skynet-manager不可用");
    }
}
