/*
 * Declares a Feign client for token-service. It covers platform-level values (verify ticket,
 * component access token, pre-auth code), per-app official account tokens and authorization
 * notifications, fan OAuth page URLs and tokens, user info, and URL shortening. Every argument
 * except the shorturl body travels as a query parameter. Each reply is wrapped in a RestResult,
 * and TokenApiHystric is named as the fallback class.
 */
package com.syrizo.weixin.biz.feign.api;

import com.syrizo.weixin.biz.feign.api.impl.TokenApiHystric;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.entity.account.ShorturlReq;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.entity.sns.SnsUserinfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "token-service",
        fallback = TokenApiHystric.class)
public interface TokenApi {

    /**
     * None of these mappings sets an HTTP method, so the Spring MVC contract used by OpenFeign
     * defaults them to GET.
     */
    @RequestMapping(value = "/platform/refreshVerifyTicket")
    RestResult<Void> refreshVerifyTicket(@RequestParam("verifyTicket") String verifyTicket);

    @RequestMapping(value = "/platform/componentAccessToken")
    RestResult<String> getComponentAccessToken();

    @RequestMapping(value = "/platform/getPreAuthCode")
    RestResult<String> getPreAuthCode();

    @RequestMapping(value = "/officialAuth/getAccessToken")
    RestResult<String> getOfficialAccessToken(@RequestParam("appId") String appId);

    /**
     * authSucessNotify and authChangeNotify send the same four query parameters to different
     * paths. expiredTime is a boxed Long, so a null value drops that parameter from the query.
     */
    @RequestMapping(value = "/officialAuth/sucessNotify")
    RestResult<Void> authSucessNotify(@RequestParam("appId") String appId, @RequestParam("authCode") String authCode, @RequestParam("expiredTime") Long expiredTime, @RequestParam("preAuthCode") String preAuthCode);

    @RequestMapping(value = "/officialAuth/deauthNotify")
    RestResult<Void> deAuthNotify(@RequestParam("appId") String appId);

    @RequestMapping(value = "/officialAuth/authChangeNotify")
    RestResult<Void> authChangeNotify(@RequestParam("appId") String appId, @RequestParam("authCode") String authCode, @RequestParam("expiredTime") Long expiredTime, @RequestParam("preAuthCode") String preAuthCode);

    @RequestMapping(value = "/fansToken/getOAuthPageUrl")
    RestResult<String> getOAuthPageUrl(@RequestParam("appId") String appId, @RequestParam("redirectUri") String redirectUri, @RequestParam("scope") String scope, @RequestParam("state") String state);

    /**
     * The componentAppId argument goes out under the query name appId, the same name
     * getOAuthPageUrl uses, so on the wire the two calls differ only by path.
     */
    @RequestMapping(value = "/fansToken/getComponentOAuthPageUrl")
    RestResult<String> getComponentOAuthPageUrl(@RequestParam("appId") String componentAppId, @RequestParam("redirectUri") String redirectUri, @RequestParam("scope") String scope, @RequestParam("state") String state);

    @RequestMapping(value = "/fansToken/auth/getAccessToken")
    RestResult<SnsAccessToken> getAuthAccessToken(@RequestParam("appId") String appId, @RequestParam("appSecret") String appSecret, @RequestParam("code") String code);

    /**
     * Here too componentAppId is sent as appId. Unlike getAuthAccessToken, no appSecret is passed,
     * only the code.
     */
    @RequestMapping(value = "/fansToken/auth/getComponentAccessToken")
    RestResult<SnsAccessToken> getComponentAuthAccessToken(@RequestParam("appId") String componentAppId, @RequestParam("code") String code);

    /**
     * Returns a bare token string keyed by appId and openId, whereas the two /fansToken/auth calls
     * return a full SnsAccessToken.
     */
    @RequestMapping(value = "/fansToken/cache/getAccessToken")
    RestResult<String> getCacheAccessToken(@RequestParam("appId") String appId, @RequestParam("openId") String openId);

    @RequestMapping(value = "/fansToken/getUserInfo")
    RestResult<SnsUserinfo> getUserInfo(@RequestParam("accessToken") String accessToken, @RequestParam("openId") String openId);

    /**
     * This is the only call in the interface with a request body: the ShorturlReq is serialized
     * and the shortened URL comes back as a string.
     */
    @RequestMapping(value = "/shorturl")
    RestResult<String> shorturl(@RequestBody ShorturlReq dto);

}
