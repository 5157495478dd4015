/*
 * Tests the customer-service session API against the mock server. The first test queues create,
 * get, list, wait-case and close requests, then calls them in that order. It checks that numeric
 * create and latest times are read as longs and that list replies are unwrapped into lists of
 * Client and WaitCase. The second test checks that an error code in the reply to create is raised
 * as a WeixinException carrying the local message.
 */
package com.syrizo.weixin.api.custom;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.custom.Client;
import com.syrizo.weixin.entity.custom.WaitCase;
import com.syrizo.weixin.exception.WeixinException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WxCustomSessionApiTest extends WeixinApiTestSupport {

    @Autowired
    WxCustomSessionAPI sessionAPI;

    /**
     * Every session endpoint shares the /customservice/kfsession/ prefix and differs only in the
     * last path segment.
     */
    private static String url(String api) {
        return base() + "/customservice/kfsession/" + api + "?access_token=" + TOKEN;
    }

    @Test
    void sessions() {
        // The same account and openid pair is the body of both create and close.
        String body = "{\"kf_account\":\"kf1@gh\",\"openid\":\"fan\"}";
        server.expect(requestTo(url("create"))).andExpect(content().json(body)).andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        // getsession is a GET request with the openid in the query string, not in a body.
        server.expect(requestTo(url("getsession") + "&openid=fan")).andExpect(method(GET))
                .andRespond(withSuccess("{\"createtime\":123456789,\"errcode\":0,\"kf_account\":\"kf1@gh\"}", APPLICATION_JSON));
        server.expect(requestTo(url("getsessionlist") + "&kf_account=kf1@gh"))
                .andRespond(withSuccess("{\"sessionlist\":[{\"createtime\":123456789,\"openid\":\"fan\"}]}", APPLICATION_JSON));
        // The reply carries a count and a list, but the API returns the list, which the extraction
        // below reads.
        server.expect(requestTo(url("getwaitcase")))
                .andRespond(withSuccess("{\"count\":1,\"waitcaselist\":[{\"latest_time\":123456650,\"openid\":\"fan2\"}]}", APPLICATION_JSON));
        server.expect(requestTo(url("close"))).andExpect(content().json(body)).andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));

        sessionAPI.create(TOKEN, "kf1@gh", "fan");
        // 123456789 in the reply is read into getCreateTime as the long 123456789L.
        assertThat(sessionAPI.getSession(TOKEN, "fan").getCreateTime()).isEqualTo(123456789L);
        assertThat(sessionAPI.getSessionList(TOKEN, "kf1@gh")).extracting(Client::getOpenId).containsExactly("fan");
        assertThat(sessionAPI.getWaitCase(TOKEN)).extracting(WaitCase::getLatestTime).containsExactly(123456650L);
        sessionAPI.close(TOKEN, "kf1@gh", "fan");
        server.verify();
    }

    @Test
    void offlineServantIsAWeixinException() {
        // 65415 maps to the local offline-servant message rather than the reply's English errmsg.
        server.expect(requestTo(url("create"))).andRespond(withSuccess("{\"errcode\":65415,\"errmsg\":\"kf offline\"}", APPLICATION_JSON));
        assertThatThrownBy(() -> sessionAPI.create(TOKEN, "kf1@gh", "fan")).isInstanceOf(WeixinException.class)
                .hasMessage("error(65415):客服不在线");
    }
}
