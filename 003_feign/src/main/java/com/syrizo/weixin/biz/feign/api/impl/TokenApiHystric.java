/*
 * Fallback for token-service, covering component and official-account tokens, pre-auth codes,
 * authorization notices, OAuth page URLs, SNS tokens, user info and short URLs. When a call fails,
 * the matching method returns an error result carrying SERVICE_UNAVAILABLE and the token-service
 * message. No method reads its arguments, and the class holds no fields.
 */
package com.syrizo.weixin.biz.feign.api.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.biz.feign.api.TokenApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.entity.account.ShorturlReq;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.entity.sns.SnsUserinfo;

import org.springframework.stereotype.Component;

/**
 * token-service调用失败时的返回：SERVICE_UNAVAILABLE
 */
@Component
public class TokenApiHystric implements TokenApi {

    /**
     * Generic over T, so the String, Void, SnsAccessToken and SnsUserinfo results all come from
     * this one call.
     */
    private static <T> RestResult<T> unavailable() {
        return RestResult.error(CommonErrorCode.SERVICE_UNAVAILABLE, "token-service不可用");
    }

    /**
     * The notification methods (verify ticket, auth success, deauth, auth change) also return the
     * error rather than an empty success, so a lost notification shows up to the caller as an
     * error code.
     */
    @Override
    public RestResult<Void> refreshVerifyTicket(String verifyTicket) {
        return unavailable();
    }

    @Override
    public RestResult<String> getComponentAccessToken() {
        return unavailable();
    }

    @Override
    public RestResult<String> getPreAuthCode() {
        return unavailable();
    }

    @Override
    public RestResult<String> getOfficialAccessToken(String appId) {
        return unavailable();
    }

    @Override
    public RestResult<Void> authSucessNotify(String appId, String authCode, Long expiredTime, String preAuthCode) {
        return unavailable();
    }

    @Override
    public RestResult<Void> deAuthNotify(String appId) {
        return unavailable();
    }

    @Override
    public RestResult<Void> authChangeNotify(String appId, String authCode, Long expiredTime, String preAuthCode) {
        return unavailable();
    }

    @Override
    public RestResult<String> getOAuthPageUrl(String appId, String redirectUri, String scope, String state) {
        return unavailable();
    }

    @Override
    public RestResult<String> getComponentOAuthPageUrl(String componentAppId, String redirectUri, String scope, String state) {
        return unavailable();
    }

    /**
     * The appId, appSecret and code are dropped unused, and nothing is retried here.
     */
    @Override
    public RestResult<SnsAccessToken> getAuthAccessToken(String appId, String appSecret, String code) {
        return unavailable();
    }

    @Override
    public RestResult<SnsAccessToken> getComponentAuthAccessToken(String componentAppId, String code) {
        return unavailable();
    }

    @Override
    public RestResult<String> getCacheAccessToken(String appId, String openId) {
        return unavailable();
    }

    @Override
    public RestResult<SnsUserinfo> getUserInfo(String accessToken, String openId) {
        return unavailable();
    }

    @Override
    public RestResult<String> shorturl(ShorturlReq dto) {
        return unavailable();
    }
}
