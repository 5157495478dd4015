/*
 * Builds authorization page URLs and calls the OAuth2 endpoints, either for a plain app or for one
 * acting through a component app. A code is exchanged for a SnsAccessToken, which can then be
 * refreshed, checked with auth, or used with getUserinfo. Every URL comes from a configured
 * template filled by MessageFormat in argument order. Every reply from a remote call goes to
 * WeixinException.isSuccess. The two page URL methods make no request; the rest issue GETs through
 * the injected RestTemplate.
 */
package com.syrizo.weixin.api;

import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.entity.sns.SnsUserinfo;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * oauth2授权
 *
 */
@Component
public class WxOAuth2API {

    private static final Logger log = LoggerFactory.getLogger(WxOAuth2API.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * wxOAuth2GetCode takes appId, redirectUrl, scope and state as {0} to {3}; the component
     * variant adds componentAppId as {4}.
     */
    @Value("${wx.oauth2.get_code}")
    private String wxOAuth2GetCode;

    @Value("${wx.component.oauth2.get_code}")
    private String wxComponentOAuth2GetCode;

    @Value("${wx.oauth2.access_token}")
    private String wxOAuth2AccessToken;

    @Value("${wx.component.oauth2.access_token}")
    private String wxComponentOauth2AccessToken;

    @Value("${wx.oauth2.refresh_token}")
    private String wxOAuth2RefreshToken;

    @Value("${wx.oauth2.auth}")
    private String wxOAuth2Auth;

    @Value("${wx.oauth2.user_info}")
    private String wxOAuth2Userinfo;

    /**
     * 生成授权页面的跳转url
     */
    public String getOauthPageUrl(@NonNull String appId, @NonNull String redirectUrl, @NonNull String scope, String state) {
        log.info("generate oauth page url with appId={}, scope={}, state={}", appId, scope, state);
        // MessageFormat inserts each value as given, with no URL encoding, so redirectUrl must
        // already be encoded. A null state is rendered as the text "null".
        String wxUrl = MessageFormat.format(wxOAuth2GetCode,
                                            appId,
                                            redirectUrl,
                                            scope,
                                            state);
        return wxUrl;
    }

    public String getComponentOauthPageUrl(@NonNull String appId, @NonNull String redirectUrl, @NonNull String scope, String state, @NonNull String componentAppId) {
        log.info("generate oauth page url with appId={}, scope={}, state={}, redirectUrl={}", appId, scope, state, redirectUrl);
        String wxUrl = MessageFormat.format(wxComponentOAuth2GetCode, appId, redirectUrl, scope, state, componentAppId);
        // The finished URL is logged, so redirect targets and state values appear in the logs.
        log.info("login page url{}", wxUrl);
        return wxUrl;
    }

    /**
     * 通过code换取网页授权access_token
     */
    public SnsAccessToken accessToken(@NonNull String appId, @NonNull String appSecret, @NonNull String code) throws WeixinException {
        log.info("get sns access token with code={}", code);
        // The app secret fills slot {1}, so the request URL carries it; only the code is logged,
        // never the URL.
        String url = MessageFormat.format(wxOAuth2AccessToken, appId, appSecret, code);
        ResponseEntity<SnsAccessToken> response = restTemplate.getForEntity(url, SnsAccessToken.class);
        SnsAccessToken result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    public SnsAccessToken getComponentAccessToken(@NonNull String appId, @NonNull String code, @NonNull String componentAppId, @NonNull String componentToken) throws WeixinException {
        log.info("get sns access token with code={}", code);
        // The component flow fills appId, code, componentAppId and componentToken as {0} to {3};
        // no app secret is passed.
        String url = MessageFormat.format(wxComponentOauth2AccessToken, appId, code, componentAppId, componentToken);
        ResponseEntity<SnsAccessToken> response = restTemplate.getForEntity(url, SnsAccessToken.class);
        SnsAccessToken result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
    /**
     * 刷新access_token
     */
    public SnsAccessToken refressToken(@NonNull String appId, @NonNull String refreshToken) throws WeixinException {
        log.info("refresh token.");
        // Only appId and the refresh token fill the template, and the reply is parsed as the same
        // SnsAccessToken type as the first exchange.
        String url = MessageFormat.format(wxOAuth2RefreshToken, appId, refreshToken);
        ResponseEntity<SnsAccessToken> response = restTemplate.getForEntity(url, SnsAccessToken.class);
        SnsAccessToken result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 验证授权凭证（access_token）是否有效
     */
    public boolean auth(@NonNull String accessToken, @NonNull String openId) throws WeixinException {
        log.info("auth with openId={}", openId);
        String url = MessageFormat.format(wxOAuth2Auth, accessToken, openId);
        // The reply carries only an error code, so the boolean from WeixinException.isSuccess
        // becomes the method's answer, whereas the other methods discard it.
        ResponseEntity<ErrorCode> response = restTemplate.getForEntity(url, ErrorCode.class);
        return WeixinException.isSuccess(response.getBody());
    }

    /**
     * 拉取用户信息
     */
    public SnsUserinfo getUserinfo(@NonNull String accessToken, @NonNull String openId, @NonNull String lang) throws WeixinException {
        log.info("get sns userinfo with openId={}", openId);
        // lang fills slot {2}, after the token and openId.
        String url = MessageFormat.format(wxOAuth2Userinfo, accessToken, openId, lang);
        ResponseEntity<SnsUserinfo> response = restTemplate.getForEntity(url, SnsUserinfo.class);
        SnsUserinfo result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
}
