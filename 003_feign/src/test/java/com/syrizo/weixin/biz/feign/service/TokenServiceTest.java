/*
 * Checks each TokenService call against the routes answered by FeignTestSupport. The first test
 * sets a reply with answer, makes the call, then compares the result and the recorded request line
 * or body. The second maps reply codes and an unreachable service onto CommonErrorCode values. The
 * checked GET calls carry their arguments as query parameters in the method's argument order;
 * shorturl alone sends a JSON body.
 */
package com.syrizo.weixin.biz.feign.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.biz.feign.FeignTestSupport;
import com.syrizo.weixin.entity.account.ShorturlReq;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TokenServiceTest extends FeignTestSupport {

    /**
     * A success reply in the snake_case shape of a WeChat OAuth token; the result type must map
     * access_token and openid, because getAccessToken and getOpenId read them below.
     */
    private static final String SNS = "{\"code\":0,\"data\":{\"access_token\":\"AT\",\"openid\":\"o1\"}}";

    @Autowired
    TokenService tokenService;

    /**
     * Wraps value as the data of a success reply with code 0, e.g. data("CAT") gives
     * {"code":0,"msg":"","data":"CAT"}.
     */
    private static String data(String value) {
        return "{\"code\":0,\"msg\":\"\",\"data\":\"" + value + "\"}";
    }

    @Test
    void everyCallReachesItsRouteAndReturnsItsData() {
        answer("/officialAuth/getAccessToken", data("OFFICIAL"));
        assertThat(tokenService.getOfficialAccessToken("wx1")).isEqualTo("OFFICIAL");
        assertThat(lastRequest).isEqualTo("GET /officialAuth/getAccessToken?appId=wx1");

        answer("/platform/componentAccessToken", data("CAT"));
        assertThat(tokenService.getComponentAccessToken()).isEqualTo("CAT");
        answer("/platform/getPreAuthCode", data("PAC"));
        assertThat(tokenService.getPreAuthCode()).isEqualTo("PAC");
        // The notify calls return nothing that is read; only the request line each one produced is
        // checked.
        tokenService.refreshVerifyTicket("VT");
        assertThat(lastRequest).isEqualTo("GET /platform/refreshVerifyTicket?verifyTicket=VT");
        tokenService.authSucessNotify("wx1", "AC", 600L, "PAC");
        // The long 600 travels as the query text 600.
        assertThat(lastRequest).isEqualTo("GET /officialAuth/sucessNotify?appId=wx1&authCode=AC&expiredTime=600&preAuthCode=PAC");
        tokenService.authChangeNotify("wx1", "AC", 600L, "PAC");
        assertThat(lastRequest).startsWith("GET /officialAuth/authChangeNotify?appId=wx1&authCode=AC");
        tokenService.deAuthNotify("wx1");
        assertThat(lastRequest).isEqualTo("GET /officialAuth/deauthNotify?appId=wx1");

        answer("/fansToken/getOAuthPageUrl", data("https://open.weixin.qq.com/page"));
        assertThat(tokenService.getOAuthPageUrl("wx1", "http://a.b", "snsapi_base", "s")).endsWith("/page");
        // The redirect URI is checked only by its start, so how it is encoded in the query is left
        // open.
        assertThat(lastRequest).startsWith("GET /fansToken/getOAuthPageUrl?appId=wx1&redirectUri=http").endsWith("&scope=snsapi_base&state=s");
        answer("/fansToken/getComponentOAuthPageUrl", data("https://open.weixin.qq.com/cpage"));
        assertThat(tokenService.getComponentOAuthPageUrl("wxc", "http://a.b", "snsapi_base", "s")).endsWith("/cpage");
        answer("/fansToken/auth/getAccessToken", SNS);
        assertThat(tokenService.getAuthAccessToken("wx1", "sec", "C1").getOpenId()).isEqualTo("o1");
        assertThat(lastRequest).isEqualTo("GET /fansToken/auth/getAccessToken?appId=wx1&appSecret=sec&code=C1");
        answer("/fansToken/auth/getComponentAccessToken", SNS);
        assertThat(tokenService.getComponentAuthAccessToken("wxc", "C2").getAccessToken()).isEqualTo("AT");
        answer("/fansToken/cache/getAccessToken", data("CACHED"));
        assertThat(tokenService.getCacheAccessToken("wx1", "o1")).isEqualTo("CACHED");
        answer("/fansToken/getUserInfo", "{\"code\":0,\"data\":{\"openid\":\"o1\",\"nickname\":\"张三\"}}");
        assertThat(tokenService.getUserInfo("AT", "o1").getNickname()).isEqualTo("张三");

        answer("/shorturl", data("https://w.url.cn/s/x"));
        ShorturlReq req = new ShorturlReq();
        req.setAppId("wx1");
        req.setLongUrl("http://a.b/c");
        assertThat(tokenService.shorturl(req)).isEqualTo("https://w.url.cn/s/x");
        assertThat(lastBody).isEqualTo("{\"appId\":\"wx1\",\"longUrl\":\"http://a.b/c\"}");
    }

    @Test
    void failuresBecomeBusinessExceptions() {
        // Code 400 maps to PARAM_ERROR, while 70001 below maps to BUSINESS_ERROR; each carries the
        // reply's msg.
        answer("/officialAuth/getAccessToken", "{\"code\":400,\"msg\":\"appId is required\"}");
        assertFails(() -> tokenService.getOfficialAccessToken(""), CommonErrorCode.PARAM_ERROR, "appId is required");
        answer("/platform/getPreAuthCode", "{\"code\":70001,\"msg\":\"ticket expired\"}");
        assertFails(tokenService::getPreAuthCode, CommonErrorCode.BUSINESS_ERROR, "ticket expired");

        // A success code with no data gives null rather than an exception.
        answer("/officialAuth/getAccessToken", "{\"code\":0}");
        assertThat(tokenService.getOfficialAccessToken("wx1")).isNull();

        // With the service down, the call fails as SERVICE_UNAVAILABLE with the service's name in
        // the message.
        down = true;
        assertFails(() -> tokenService.getOfficialAccessToken("wx1"), CommonErrorCode.SERVICE_UNAVAILABLE, "token-service不可用");
    }
}
