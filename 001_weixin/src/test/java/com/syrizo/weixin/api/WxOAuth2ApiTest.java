/*
 * Tests the web-page OAuth2 flow. Page URLs are built locally with no request, inserting the
 * redirect URI as given and ending in #wechat_redirect. The remaining calls run as one queued
 * sequence: code for token, component code for token, refresh, token check, user info, then a
 * failing check. Each call takes the values AT, RT and o1 supplied by the shared token reply.
 */
package com.syrizo.weixin.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.exception.WeixinException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WxOAuth2ApiTest extends WeixinApiTestSupport {

    /**
     * One reply serves all three token calls. Its access_token, refresh_token and openid are the
     * values that later calls pass back.
     */
    private static final String SNS_TOKEN = "{\"access_token\":\"AT\",\"expires_in\":7200,\"refresh_token\":\"RT\","
            + "\"openid\":\"o1\",\"scope\":\"snsapi_userinfo\"}";

    @Autowired
    WxOAuth2API oAuth2API;

    @Test
    void pageUrls() {
        // The redirect URI is passed in already percent-encoded and appears verbatim, so the
        // method does not encode it a second time.
        assertThat(oAuth2API.getOauthPageUrl("wx1", "http%3A%2F%2Fa.b", "snsapi_base", "s1")).isEqualTo(
                "https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx1&redirect_uri=http%3A%2F%2Fa.b"
                        + "&response_type=code&scope=snsapi_base&state=s1#wechat_redirect");
        // The component variant adds component_appid after state and before the fragment.
        assertThat(oAuth2API.getComponentOauthPageUrl("wx1", "http%3A%2F%2Fa.b", "snsapi_userinfo", "s1", "wxc")).isEqualTo(
                "https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx1&redirect_uri=http%3A%2F%2Fa.b"
                        + "&response_type=code&scope=snsapi_userinfo&state=s1&component_appid=wxc#wechat_redirect");
    }

    @Test
    void codeForTokenRefreshAuthAndUserInfo() {
        // Exchanges code C1 using the app secret.
        server.expect(requestTo(base() + "/sns/oauth2/access_token?appid=wx1&secret=sec&code=C1&grant_type=authorization_code"))
                .andRespond(withSuccess(SNS_TOKEN, APPLICATION_JSON));
        // The component exchange carries no secret; it uses the component appid and component
        // access token instead.
        server.expect(requestTo(base() + "/sns/oauth2/component/access_token?appid=wx1&code=C2&grant_type=authorization_code"
                + "&component_appid=wxc&component_access_token=CAT")).andRespond(withSuccess(SNS_TOKEN, APPLICATION_JSON));
        server.expect(requestTo(base() + "/sns/oauth2/refresh_token?appid=wx1&grant_type=refresh_token&refresh_token=RT"))
                .andRespond(withSuccess(SNS_TOKEN, APPLICATION_JSON));
        // errcode 0 means the token is valid, so auth returns true.
        server.expect(requestTo(base() + "/sns/auth?access_token=AT&openid=o1"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", APPLICATION_JSON));
        server.expect(requestTo(base() + "/sns/userinfo?access_token=AT&openid=o1&lang=zh_CN"))
                .andRespond(withSuccess("{\"openid\":\"o1\",\"nickname\":\"张三\",\"sex\":1,\"headimgurl\":\"http://h\","
                        + "\"privilege\":[\"PRIVILEGE1\"],\"unionid\":\"u1\"}", APPLICATION_JSON));
        // The same check with another token returns errcode 40003, and auth throws rather than
        // returning false.
        server.expect(requestTo(base() + "/sns/auth?access_token=old&openid=o1"))
                .andRespond(withSuccess("{\"errcode\":40003,\"errmsg\":\"invalid openid\"}", APPLICATION_JSON));

        SnsAccessToken token = oAuth2API.accessToken("wx1", "sec", "C1");
        assertThat(token.getOpenId()).isEqualTo("o1");
        assertThat(token.getRefreshToken()).isEqualTo("RT");
        assertThat(oAuth2API.getComponentAccessToken("wx1", "C2", "wxc", "CAT").getScope()).isEqualTo("snsapi_userinfo");
        assertThat(oAuth2API.refressToken("wx1", "RT").getAccessToken()).isEqualTo("AT");
        assertThat(oAuth2API.auth("AT", "o1")).isTrue();
        // Nickname, head image URL and privilege list are mapped from nickname, headimgurl and
        // privilege.
        assertThat(oAuth2API.getUserinfo("AT", "o1", "zh_CN")).satisfies(u -> {
            assertThat(u.getNickname()).isEqualTo("张三");
            assertThat(u.getHeadImgUrl()).isEqualTo("http://h");
            assertThat(u.getPrivilege()).containsExactly("PRIVILEGE1");
        });
        // The server's errcode 40003 stays available from getErrorCode on the exception.
        assertThatThrownBy(() -> oAuth2API.auth("old", "o1")).isInstanceOf(WeixinException.class)
                .extracting(e -> ((WeixinException) e).getErrorCode()).isEqualTo(40003);
        server.verify();
    }
}
