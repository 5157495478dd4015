package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.entity.account.ShorturlReq;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.entity.sns.SnsUserinfo;

/**
 * token相关服务
 *
 */
public interface TokenService {

    /**
     * 推送, 刷新verifyTicket
     * @param verifyTicket
     */
    void refreshVerifyTicket(String verifyTicket);

    /**
     * 获取第三方代公众号调用接口的access_token
     * @return
     */
    String getComponentAccessToken();

    /**
     * 获取第三方平台端预授权码
     * @return
     */
    String getPreAuthCode();

    /**
     * 获取授权公众账号的access_token
     * @param appId
     * @return
     */
    String getOfficialAccessToken(String appId);

    /**
     * 进入授权页面成功通知
     * @param componentAppId
     * @param authCode
     * @param expiredTime
     * @param preAuthCode
     */
    void authSucessNotify(String componentAppId, String authCode, Long expiredTime, String preAuthCode);

    /**
     * 取消授权成功通知
     * @param appId
     */
    void deAuthNotify(String appId);

    /**
     * 授权信息变更通知
     * @param componentAppId
     * @param authCode
     * @param expiredTime
     * @param preAuthCode
     */
    void authChangeNotify(String componentAppId, String authCode, Long expiredTime, String preAuthCode);

    /**
     * 获取单独的微信公众号授权页面
     * @param appId
     * @param redirectUri
     * @param scope
     * @param state
     * @return
     */
    @Deprecated
    String getOAuthPageUrl(String appId, String redirectUri, String scope, String state);

    /**
     * 获取代开发公众号授权页面
     * @param componentAppId
     * @param redirectUri
     * @param scope
     * @param state
     * @return
     */
    String getComponentOAuthPageUrl(String componentAppId, String redirectUri, String scope, String state);

    /**
     * 获取单独的微信公众号的oauth2授权access_token
     * @param appId
     * @param appSecret
     * @param code
     * @return
     */
    @Deprecated
    SnsAccessToken getAuthAccessToken(String appId, String appSecret, String code);

    /**
     * 获取代开发公众号的授权access_token
     * @param componentAppId
     * @param code
     * @return
     */
    SnsAccessToken getComponentAuthAccessToken(String componentAppId, String code);

    /**
     * 获取授权后access_token
     *
     * @param appId  公众号ID
     * @param openId 用户openId
     * @return 授权后的token
     */
    String getCacheAccessToken(String appId, String openId);

    /**
     * 获取用户信息
     * @param accessToken
     * @param openId
     * @return
     */
    SnsUserinfo getUserInfo(String accessToken, String openId);

    /**
     * http调用长链接转成短链接
     * @param request 包含微信号和长链接信息
     * @return 短链接信息
     */
    String shorturl(ShorturlReq request);

}
