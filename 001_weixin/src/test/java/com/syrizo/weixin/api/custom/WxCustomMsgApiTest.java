/*
 * Tests sending customer-service messages and typing status through the mock server. The first
 * test queues one request for each of the ten supported message types, then sends them in the same
 * order. It builds every message from a single shared MsgData via
 * SendCustomMsgReqDto.toBaseRespMsg. The second test checks the optional servicing account, the
 * client message id and the typing command body. The third test checks three local rejections,
 * none of which sends a request.
 */
package com.syrizo.weixin.api.custom;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.biz.message.MsgData;
import com.syrizo.weixin.biz.message.req.SendCustomMsgReqDto;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
import com.syrizo.weixin.entity.message.resp.MpVideoMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.enums.custom.WxTypingStatus;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WxCustomMsgApiTest extends WeixinApiTestSupport {

    /**
     * These ten types are both the msgtype values sent and the JSON keys under which each payload
     * is expected.
     */
    private static final List<String> TYPES = Arrays.asList("text", "image", "voice", "video", "music", "news",
            "mpnews", "msgmenu", "wxcard", "miniprogrampage");

    @Autowired
    WxCustomMsgAPI customMsgAPI;

    private String url() {
        return base() + "/cgi-bin/message/custom/send?access_token=" + TOKEN;
    }

    @Test
    void everyCustomTypeIsSentUnderItsOwnKey() {
        // Content and mediaId are both set so that every type has data to build from. The
        // expectations below check only that the key holds an object, not what it contains.
        MsgData data = MsgData.builder().content("hi").mediaId("M1").build();
        // All ten expectations are queued before any message is sent, so they are matched in TYPES
        // order.
        for (String type : TYPES) {
            server.expect(requestTo(url())).andExpect(jsonPath("$.touser").value("fan"))
                    .andExpect(jsonPath("$.msgtype").value(type)).andExpect(jsonPath("$." + type).isMap())
                    .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        }
        for (String type : TYPES) {
            SendCustomMsgReqDto dto = new SendCustomMsgReqDto();
            dto.setOpenId("fan");
            dto.setMsgType(type);
            dto.setMsgData(data);
            // A null account is passed, so no servicing account is requested for these sends.
            customMsgAPI.sendCustomMsg(TOKEN, dto.toBaseRespMsg(), null);
        }
        server.verify();
    }

    @Test
    void kfAccountClientMsgIdAndTyping() {
        // Lenient JSON match: each listed field must be present with these values. The kf account
        // passed as the third argument appears as a nested customservice object, and clientMsgId
        // appears as clientmsgid.
        server.expect(requestTo(url()))
                .andExpect(content().json("{\"touser\":\"fan\",\"msgtype\":\"text\",\"text\":{\"content\":\"hi\"},"
                        + "\"customservice\":{\"kf_account\":\"kf1@gh\"},\"clientmsgid\":\"c1\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        // Typing status goes to a separate endpoint, with the enum constant's name as the command
        // value.
        server.expect(requestTo(base() + "/cgi-bin/message/custom/typing?access_token=" + TOKEN))
                .andExpect(content().json("{\"touser\":\"fan\",\"command\":\"Typing\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        TextMsg text = new TextMsg();
        text.setToUserName("fan");
        text.setContent("hi");
        text.setClientMsgId("c1");
        customMsgAPI.sendCustomMsg(TOKEN, text, "kf1@gh");
        customMsgAPI.sendTypingStatus(TOKEN, "fan", WxTypingStatus.Typing);
        server.verify();
    }

    @Test
    void mismatchedOrUnsupportedTypesAreRejected() {
        TextMsg text = new TextMsg();
        text.setToUserName("fan");
        // A TextMsg whose msgType says image is rejected because the declared type and the class
        // disagree.
        text.setMsgType("image");
        assertThatThrownBy(() -> customMsgAPI.sendCustomMsg(TOKEN, text, null)).hasMessage("消息类型与实例类型不匹配");
        // MpVideoMsg is a BaseRespMsg but is not among the types allowed for customer-service
        // messages, so the rejection message starts with the allowed-type list.
        BaseRespMsg video = new MpVideoMsg();
        video.setToUserName("fan");
        assertThatThrownBy(() -> customMsgAPI.sendCustomMsg(TOKEN, video, null)).hasMessageStartingWith("客服消息仅支持下列类型");
        // msgType is still "image" from above, yet the expected error is the empty openid one. The
        // recipient check therefore runs before the type-match check.
        text.setToUserName(null);
        assertThatThrownBy(() -> customMsgAPI.sendCustomMsg(TOKEN, text, null)).hasMessage("接受者的openid为空");
    }
}
