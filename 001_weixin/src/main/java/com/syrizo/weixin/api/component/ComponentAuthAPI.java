/*
 * Wraps the WeChat third-party platform authorization calls on top of a shared RestTemplate and
 * URL templates read from configuration. Seven methods POST a JSON map to the remote API, decode
 * the reply into an entity type and pass it through WeixinException.isSuccess. Every POST URL
 * except the one that obtains the component access token gets that token substituted into it.
 * loginPage and bindcomponent only format a URL for a browser, and callBackAuthCode only reads the
 * auth_code request parameter. The bean keeps nothing beyond its injected fields, so tokens and
 * codes must be carried between calls by the caller.
 */
package com.syrizo.weixin.api.component;

import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.component.AccessToken;
import com.syrizo.weixin.entity.component.AuthInfoResp;
import com.syrizo.weixin.entity.component.AuthorizerInfoResp;
import com.syrizo.weixin.entity.component.AuthorizerOption;
import com.syrizo.weixin.entity.component.AuthorizerToken;
import com.syrizo.weixin.entity.component.PreAuthCode;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 微信开放平台授权API
 *
 */
@Component
public class ComponentAuthAPI {

    private static final Logger log = LoggerFactory.getLogger(ComponentAuthAPI.class);

    /**
     * Injected client used by every POST here; the bean's fields are only read after injection, so
     * no request state is held between calls.
     */
    @Autowired
    private RestTemplate restTemplate;

    /**
     * Used as-is, not formatted: componentAccessToken is the one call whose URL carries no token,
     * since the platform credentials travel in the JSON body instead.
     */
    @Value("${wx.component.access.token}")
    private String wxComponentAccessToken;

    /**
     * This and the POST templates below are filled by MessageFormat with the component access
     * token as {0}.
     */
    @Value("${wx.component.preAuthCode}")
    private String wxComponentPreAuthCode;

    /**
     * The two login-page templates take four arguments: {0} appId, {1} preAuthCode, {2}
     * redirectUri, {3} authType.
     */
    @Value("${wx.component.loginpage}")
    private String wxComponentLoginPage;

    @Value("${wx.component.bindcomponent}")
    private String wxComponentBindComponent;

    @Value("${wx.component.apiQueryAuth}")
    private String wxComponentApiQueryAuth;

    @Value("${wx.component.apiGetAuthorizerInfo}")
    private String wxComponentApiGetAuthorizerInfo;

    @Value("${wx.component.apiAuthorizerToken}")
    private String wxComponentApiAuthorizerToken;

    @Value("${wx.component.apiGetAuthorizerOption}")
    private String wxComponentApiGetAuthorizerOption;

    @Value("${wx.component.apiSetAuthorizerOption}")
    private String wxComponentApiSetAuthorizerOption;

    /**
     * 授权成功回调
     *
     * @param request HttpServletRequest
     * @return        应用授权码
     */
    public String callBackAuthCode(@NonNull HttpServletRequest request) {
        // Returns null when the request has no auth_code parameter; the value is not otherwise
        // checked here.
        return request.getParameter("auth_code");
    }

    /**
     * 获取第三方平台access_token
     *
     * @param appId               第三方平台appid
     * @param appSecret           第三方平台appsecret
     * @param verifyTicket        微信后台推送的ticket
     * @return                    component access token
     */
    public AccessToken componentAccessToken(@NonNull String appId,
                                            @NonNull String appSecret,
                                            @NonNull String verifyTicket) throws WeixinException {

        // Lombok's @NonNull on each argument throws NullPointerException before any request is
        // built.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        // Key names must match what the remote endpoint reads; this class does no mapping between
        // Java names and JSON keys.
        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", appId);
        params.put("component_appsecret", appSecret);
        params.put("component_verify_ticket", verifyTicket);

        // With the header set above, the map is written as a JSON object sent with content type
        // application/json;charset=UTF-8.
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        // The reply is decoded into AccessToken and passed through WeixinException.isSuccess, the
        // same check every remote call in this class ends with.
        ResponseEntity<AccessToken> response = restTemplate.postForEntity(wxComponentAccessToken,
                request, AccessToken.class);
        AccessToken result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 获取预授权码
     *
     * @param accessToken          第三方accessToken
     * @param componetAppId        第三方平台appid
     * @return                     预授权码
     * @throws WeixinException     WeixinException
     */
    public PreAuthCode preAuthCode(@NonNull String accessToken,
                                   @NonNull String componetAppId) throws WeixinException {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componetAppId);

        // Unlike componentAccessToken, the token goes in the URL here and only component_appid
        // goes in the body.
        String url = MessageFormat.format(wxComponentPreAuthCode, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        ResponseEntity<PreAuthCode> response = restTemplate.postForEntity(url, request,
                PreAuthCode.class);
        PreAuthCode result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 生成授权登录页
     *
     * @param appId            第三方平台appid
     * @param preAuthCode      预授权码
     * @param redirectUri      回调URI
     * @param authType         要授权的帐号类型
     */
    public String loginPage(@NonNull String appId, @NonNull String preAuthCode,
                            @NonNull String redirectUri, int authType) {

        // Builds a URL locally, with no network call and no isSuccess check. MessageFormat formats
        // authType with the default locale's number format, so 3 becomes "3" but 1000 would become
        // "1,000" in an English locale. redirectUri is inserted as given, with no encoding applied
        // here.
        return MessageFormat.format(wxComponentLoginPage, appId, preAuthCode, redirectUri, authType);
    }

    /**
     * 生成授权登录页(绑定模式)
     *
     * @param appId             第三方平台appid
     * @param preAuthCode       预授权码
     * @param redirectUri       回调URI
     * @param authType          要授权的帐号类型
     */
    public String bindcomponent(@NonNull String appId, @NonNull String preAuthCode,
                                @NonNull String redirectUri, int authType) {

        // Same argument order and number formatting as loginPage; only the configured template
        // differs.
        return MessageFormat.format(wxComponentBindComponent, appId, preAuthCode, redirectUri,
                authType);
    }

    /**
     * 授权码查询api
     *
     * @param accessToken              第三方accessToken
     * @param componetAppId            第三方应用appid
     * @param authorizationCode        授权码
     * @return                         授权码查询api返回
     */
    public AuthInfoResp apiQueryAuth(@NonNull String accessToken, @NonNull String componetAppId,
                                     @NonNull String authorizationCode) {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componetAppId);
        params.put("authorization_code", authorizationCode);

        String url = MessageFormat.format(wxComponentApiQueryAuth, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        ResponseEntity<AuthInfoResp> response = restTemplate.postForEntity(url, request,
                AuthInfoResp.class);
        // The body is logged before the check, so a failed query is logged too; getBody returns
        // the same object on both calls.
        log.info("apiQueryAuth result={}", response.getBody());
        AuthInfoResp result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 获取授权方的帐号基本信息
     *
     * @param accessToken             第三方accessToken
     * @param componetAppId           第三方平台appid
     * @param authorierAppId          授权方appid
     * @return                        授权方的帐号基本信息
     */
    public AuthorizerInfoResp apiGetAuthorizerInfo(@NonNull String accessToken,
                                                   @NonNull String componetAppId,
                                                   @NonNull String authorierAppId)
            throws WeixinException {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componetAppId);
        params.put("authorizer_appid", authorierAppId);

        // The body carries both the platform appid and the authorizer appid, while the URL carries
        // the component token passed in as accessToken.
        String url = MessageFormat.format(wxComponentApiGetAuthorizerInfo, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        ResponseEntity<AuthorizerInfoResp> response = restTemplate.postForEntity(url, request,
                AuthorizerInfoResp.class);
        AuthorizerInfoResp result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 获取（刷新）授权公众号的接口调用凭据（令牌）
     *
     * @param accessToken              第三方accessToken
     * @param componentAppId           第三方平台appid
     * @param authAppId                授权方appid
     * @param refreshToken            刷新令牌
     * @return                         刷新授权结果
     * @throws WeixinException         WeixinException
     */
    public AuthorizerToken refreshAuthorizerToken(@NonNull String accessToken,
                                                  @NonNull String componentAppId,
                                                  @NonNull String authAppId,
                                                  @NonNull String refreshToken)
            throws WeixinException {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        // The refresh token is sent as authorizer_refresh_token. This class stores nothing, so the
        // caller must keep whatever it needs from the returned AuthorizerToken.
        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componentAppId);
        params.put("authorizer_appid", authAppId);
        params.put("authorizer_refresh_token", refreshToken);

        // Same URL pattern as the other authorizer calls: only {0}, the component token, is
        // substituted.
        String url = MessageFormat.format(wxComponentApiAuthorizerToken, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        ResponseEntity<AuthorizerToken> response = restTemplate.postForEntity(url, request,
                AuthorizerToken.class);
        AuthorizerToken result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 获取授权方选项信息
     *
     * @param accessToken          第三方accessToken
     * @param componentId         第三方平台appid
     * @param authorizerAppId     授权方 appid
     * @param optionName          选项名称 location_report(地理位置上报选项)   voice_recognize（语音识别开关选项）  customer_service（多客服开关选项）
     * @return                    访问授权选项信息结果
     * @throws WeixinException    WeixinException
     */
    public AuthorizerOption getAuthorizerOption(@NonNull String accessToken,
                                                @NonNull String componentId,
                                                @NonNull String authorizerAppId,
                                                @NonNull String optionName)
            throws WeixinException {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componentId);
        params.put("authorizer_appid", authorizerAppId);
        // optionName is passed through unchecked; an unknown name reaches the endpoint and is
        // judged only by the isSuccess check on its reply.
        params.put("option_name", optionName);

        String url = MessageFormat.format(wxComponentApiGetAuthorizerOption, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        ResponseEntity<AuthorizerOption> response = restTemplate.postForEntity(url, request,
                AuthorizerOption.class);
        AuthorizerOption result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 设置授权方选项信息
     *
     * @param accessToken          第三方accessToken
     * @param componentId         第三方平台appid
     * @param authorizerAppId     授权方 appid
     * @param optionName          选项名称 location_report(地理位置上报选项)   voice_recognize（语音识别开关选项）  customer_service（多客服开关选项）
     * @param optionValue         设置的选项值 location_report(地理位置上报选项)  0 无上报 1 进入会话时上报 2 每5s上报 voice_recognize （语音识别开关选项）  0 关闭语音识别 1 开启语音识别 customer_service（多客服开关选项）  0 关闭多客服 1 开启多客服
     * @throws WeixinException    WeixinException
     */
    public void setAuthorizerOption(@NonNull String accessToken,
                                    @NonNull String componentId,
                                    @NonNull String authorizerAppId,
                                    @NonNull String optionName,
                                    @NonNull String optionValue)
            throws WeixinException {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("component_appid", componentId);
        params.put("authorizer_appid", authorizerAppId);
        params.put("option_name", optionName);
        // optionValue is a String, so the JSON body carries it quoted, e.g. "1" rather than 1. It
        // is not checked against the option's allowed values here.
        params.put("option_value", optionValue);

        String url = MessageFormat.format(wxComponentApiSetAuthorizerOption, accessToken);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        // Nothing is returned to the caller, so the reply is decoded only into ErrorCode for the
        // isSuccess check; normal completion of the method is its only success signal.
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request,
                ErrorCode.class);
        ErrorCode result = response.getBody();
        WeixinException.isSuccess(result);
    }
}
