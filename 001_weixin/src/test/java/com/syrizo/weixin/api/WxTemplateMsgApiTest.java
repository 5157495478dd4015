/*
 * Checks the template-message API: setting and reading industries, adding, listing and deleting
 * private templates, and sending a template message. The industry and template-list reads go out
 * as GETs, while the rest post JSON bodies whose field names the expectations pin down. After
 * verify, the same request objects are changed to trigger validation, which fails with a Chinese
 * message before any request is made.
 */
package com.syrizo.weixin.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.google.common.collect.ImmutableMap;
import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.template.PrivateTemplate;
import com.syrizo.weixin.entity.template.SetIndustry;
import com.syrizo.weixin.entity.template.TemplateMsg;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WxTemplateMsgApiTest extends WeixinApiTestSupport {

    @Autowired
    WxTemplateMsgAPI templateMsgAPI;

    private static String url(String path) {
        // Template endpoints sit under /cgi-bin/ with the token as their only query parameter.
        return base() + "/cgi-bin/" + path + "?access_token=" + TOKEN;
    }

    @Test
    void industryAndTemplates() {
        // Both industry ids are sent as strings under industry_id1 and industry_id2.
        server.expect(requestTo(url("template/api_set_industry")))
                .andExpect(content().json("{\"industry_id1\":\"1\",\"industry_id2\":\"4\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        server.expect(requestTo(url("template/get_industry"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"primary_industry\":{\"first_class\":\"IT科技\",\"second_class\":\"互联网/电子商务\"},"
                        + "\"secondary_industry\":{\"first_class\":\"IT科技\",\"second_class\":\"电子技术\"}}", APPLICATION_JSON));
        // addPrivateTemplate sends the short id TM00015 and returns the reply's template_id
        // string.
        server.expect(requestTo(url("template/api_add_template"))).andExpect(content().json("{\"template_id_short\":\"TM00015\"}"))
                .andRespond(withSuccess("{\"errcode\":0,\"template_id\":\"Doclyl\"}", APPLICATION_JSON));
        // The reply's template_list array becomes the list that getAllPrivateTemplate returns.
        server.expect(requestTo(url("template/get_all_private_template"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"template_list\":[{\"template_id\":\"Doclyl\",\"title\":\"领取奖金提醒\","
                        + "\"content\":\"{{result.DATA}}\"}]}", APPLICATION_JSON));
        server.expect(requestTo(url("template/del_private_template"))).andExpect(content().json("{\"template_id\":\"Doclyl\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));

        SetIndustry industry = new SetIndustry();
        industry.setIndustryId1("1");
        industry.setIndustryId2("4");
        templateMsgAPI.setIndustry(TOKEN, industry);
        assertThat(templateMsgAPI.getIndustry(TOKEN).getSecondaryIndustry().getSecondClass()).isEqualTo("电子技术");
        assertThat(templateMsgAPI.addPrivateTemplate(TOKEN, "TM00015")).isEqualTo("Doclyl");
        assertThat(templateMsgAPI.getAllPrivateTemplate(TOKEN)).extracting(PrivateTemplate::getTitle).containsExactly("领取奖金提醒");
        templateMsgAPI.deletePrivateTemplate(TOKEN, "Doclyl");
        server.verify();

        // An empty secondary industry id is refused with the secondary-industry message.
        industry.setIndustryId2("");
        assertThatThrownBy(() -> templateMsgAPI.setIndustry(TOKEN, industry)).hasMessage("副营行业编号为空");
    }

    @Test
    void sendTemplateMessage() {
        // The Java names toUserName, templateId, appId and pagePath become touser, template_id,
        // appid and pagepath in the body. Each data entry becomes an object holding value and
        // color.
        server.expect(requestTo(url("message/template/send")))
                .andExpect(content().json("{\"touser\":\"o1\",\"template_id\":\"Doclyl\",\"url\":\"http://a.b\","
                        + "\"miniprogram\":{\"appid\":\"wxmini\",\"pagepath\":\"index\"},"
                        + "\"data\":{\"first\":{\"value\":\"恭喜你\",\"color\":\"#173177\"}}}"))
                .andExpect(jsonPath("$.data.first.color").exists())
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\",\"msgid\":200228332}", APPLICATION_JSON));

        TemplateMsg msg = new TemplateMsg();
        msg.setToUserName("o1");
        msg.setTemplateId("Doclyl");
        msg.setUrl("http://a.b");
        TemplateMsg.MiniProgram mini = new TemplateMsg.MiniProgram();
        mini.setAppId("wxmini");
        mini.setPagePath("index");
        msg.setMiniProgram(mini);
        msg.setData(ImmutableMap.of("first", new TemplateMsg.TemplateData("恭喜你", "#173177")));
        // The numeric msgid 200228332 is read back as a string.
        assertThat(templateMsgAPI.sendTemplateMsg(TOKEN, msg).getMsgId()).isEqualTo("200228332");
        server.verify();

        // An empty data map is refused before anything else is checked.
        msg.setData(Collections.emptyMap());
        assertThatThrownBy(() -> templateMsgAPI.sendTemplateMsg(TOKEN, msg)).hasMessage("模板参数为空");
        // A null color passes validation, so the check moves on to the mini program and stops at
        // its blank appid.
        msg.setData(ImmutableMap.of("first", new TemplateMsg.TemplateData("x", null)));
        // mini is the same instance already attached to msg, so changing it here changes the
        // message.
        mini.setAppId(" ");
        assertThatThrownBy(() -> templateMsgAPI.sendTemplateMsg(TOKEN, msg)).hasMessage("小程序appid为空");
    }
}
