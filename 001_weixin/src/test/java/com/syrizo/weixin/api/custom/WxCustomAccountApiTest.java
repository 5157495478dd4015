/*
 * Tests the customer-service account API against the mock HTTP server supplied by
 * WeixinApiTestSupport. The first test queues seven expected requests in the same order as the API
 * calls that follow. It checks each URL, method and body, and that replies are mapped onto
 * CustomAccount and OnlineCustomAccount. server.verify() then requires every queued request to
 * have been made. The second test checks that bad arguments are rejected before any request is
 * sent, and that a nonzero errcode in a reply becomes a WeixinException whose text comes from the
 * local code table.
 */
package com.syrizo.weixin.api.custom;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.http.MediaType.MULTIPART_FORM_DATA;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.custom.CustomAccount;
import com.syrizo.weixin.entity.custom.OnlineCustomAccount;
import com.syrizo.weixin.exception.WeixinException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;

class WxCustomAccountApiTest extends WeixinApiTestSupport {

    /**
     * Success reply with errcode 0, shared by every call that returns no data.
     */
    private static final String OK = "{\"errcode\":0,\"errmsg\":\"ok\"}";

    @Autowired
    WxCustomAccountAPI accountAPI;

    /**
     * The token already opens the query string, so callers add further parameters with "&", as the
     * upload and delete expectations do.
     */
    private static String url(String path) {
        return base() + path + "?access_token=" + TOKEN;
    }

    /**
     * A plain ByteArrayResource has no filename, so this subclass supplies one. The upload check
     * and the multipart Content-Disposition both depend on that name.
     */
    private static ByteArrayResource image(String name) {
        return new ByteArrayResource("JPEG-BYTES".getBytes()) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    @Test
    void accountsAreManagedAndListed() {
        server.expect(requestTo(url("/customservice/kfaccount/add")))
                .andExpect(content().json("{\"kf_account\":\"kf1@gh\",\"nickname\":\"客服1\"}"))
                .andRespond(withSuccess(OK, APPLICATION_JSON));
        server.expect(requestTo(url("/customservice/kfaccount/update")))
                .andExpect(content().json("{\"kf_account\":\"kf1@gh\",\"nickname\":\"客服一\"}"))
                .andRespond(withSuccess(OK, APPLICATION_JSON));
        server.expect(requestTo(url("/customservice/kfaccount/inviteworker")))
                .andExpect(content().json("{\"kf_account\":\"kf1@gh\",\"invite_wx\":\"bob\"}"))
                .andRespond(withSuccess(OK, APPLICATION_JSON));
        // The account travels as a query parameter, while the image is a multipart part named
        // "media". The upper-case "JPG" extension passes the format check here, but "head.png" in
        // the second test does not.
        server.expect(requestTo(url("/customservice/kfaccount/uploadheadimg") + "&kf_account=kf1@gh"))
                .andExpect(content().contentTypeCompatibleWith(MULTIPART_FORM_DATA))
                .andExpect(content().string(containsString("name=\"media\"; filename=\"head.JPG\"")))
                .andRespond(withSuccess(OK, APPLICATION_JSON));
        // Unlike the other account endpoints, the two list calls sit under the /cgi-bin prefix.
        server.expect(requestTo(url("/cgi-bin/customservice/getkflist"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"kf_list\":[{\"kf_account\":\"kf1@gh\",\"kf_nick\":\"客服一\",\"kf_id\":\"1001\"}]}",
                        APPLICATION_JSON));
        server.expect(requestTo(url("/cgi-bin/customservice/getonlinekflist"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"kf_online_list\":[{\"kf_account\":\"kf1@gh\",\"status\":1,\"kf_id\":\"1001\","
                        + "\"accepted_case\":2}]}", APPLICATION_JSON));
        // Delete is a GET request that passes the account only in the query string.
        server.expect(requestTo(url("/customservice/kfaccount/del") + "&kf_account=kf1@gh")).andExpect(method(GET))
                .andRespond(withSuccess(OK, APPLICATION_JSON));

        CustomAccount account = new CustomAccount();
        account.setAccount("kf1@gh");
        account.setNickname("客服1");
        accountAPI.add(TOKEN, account);
        // The same object is reused, so changing the nickname here is what makes the update body
        // differ from the add body.
        account.setNickname("客服一");
        accountAPI.update(TOKEN, account);
        accountAPI.inviteWorker(TOKEN, "kf1@gh", "bob");
        accountAPI.uploadHeadImg(TOKEN, "kf1@gh", image("head.JPG"));
        // The reply field kf_nick has to land in nickname, or this extraction yields null.
        assertThat(accountAPI.getAll(TOKEN)).extracting(CustomAccount::getNickname).containsExactly("客服一");
        // accepted_case in the reply maps to acceptedCase, which yields 2 here.
        assertThat(accountAPI.getOnlineList(TOKEN)).extracting(OnlineCustomAccount::getAcceptedCase).containsExactly(2);
        accountAPI.delete(TOKEN, "kf1@gh");
        server.verify();
    }

    @Test
    void argumentsAndErrors() {
        // No request is queued before these two calls, so the expected messages prove that
        // validation fails locally. An unexpected request would fail with a mock-server assertion
        // instead.
        assertThatThrownBy(() -> accountAPI.uploadHeadImg(TOKEN, "kf1@gh", image("head.png"))).hasMessage("头像图片文件必须是jpg格式");
        // A fresh CustomAccount has no account name, which triggers the empty-name check.
        assertThatThrownBy(() -> accountAPI.add(TOKEN, new CustomAccount())).hasMessage("客服账号名为空");
        // The reply's errmsg is English, yet the expected exception text is the local description
        // for 65407. For a known code, the table takes precedence over the server's message.
        server.expect(requestTo(url("/customservice/kfaccount/inviteworker")))
                .andRespond(withSuccess("{\"errcode\":65407,\"errmsg\":\"invite_wx already bind\"}", APPLICATION_JSON));
        assertThatThrownBy(() -> accountAPI.inviteWorker(TOKEN, "kf1@gh", "bob")).isInstanceOf(WeixinException.class)
                .hasMessage("error(65407):邀请对象已经是该公众号客服");
    }
}
