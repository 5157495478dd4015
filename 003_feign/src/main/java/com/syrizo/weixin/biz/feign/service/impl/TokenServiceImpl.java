/*
 * Forwards token, authorization-notification, OAuth, user-info and short-URL calls one-to-one to
 * the TokenApi client, passing arguments through unchanged. Every method applies the same unwrap
 * rule to the returned RestResult. Code 0 yields the data, or a plain return for void calls. Any
 * other code is converted through CommonErrorCode.BUSINESS_ERROR.fromCode and thrown as a
 * BusinessException with the remote msg. The class keeps no state besides the injected client, so
 * it enforces no order between tickets, tokens and codes.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.biz.feign.api.TokenApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.service.TokenService;
import com.syrizo.weixin.entity.account.ShorturlReq;
import com.syrizo.weixin.entity.sns.SnsAccessToken;
import com.syrizo.weixin.entity.sns.SnsUserinfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TokenServiceImpl implements TokenService {

    /**
     * The only collaborator: each method is a single call on this client, so replacing it changes
     * every operation in the class.
     */
    @Autowired
    private TokenApi tokenApi;

    /**
     * app改变verifyTicket微信公众平台回调接口
     *
     * @param verifyTicket
     */
    @Override
    public void refreshVerifyTicket(String verifyTicket) {
        // Void result: only the code is checked, so success simply returns and the data field is
        // never read.
        RestResult<Void> result = tokenApi.refreshVerifyTicket(verifyTicket);
        if (result.getCode() == 0L) {
            return;
        }
        // This failure path is repeated in every method: the long code is cast to int for
        // fromCode, and the remote msg is kept as the exception text.
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String getComponentAccessToken() {
        RestResult<String> result = tokenApi.getComponentAccessToken();
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String getPreAuthCode() {
        RestResult<String> result = tokenApi.getPreAuthCode();
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String getOfficialAccessToken(String appId) {
        // appId is not checked here; any rejection by the remote side surfaces as the
        // BusinessException below.
        RestResult<String> result = tokenApi.getOfficialAccessToken(appId);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public void authSucessNotify(String appId, String authCode, Long expiredTime, String preAuthCode) {
        // expiredTime is a boxed Long and is forwarded as is, so a null value reaches the client
        // unchanged.
        RestResult<Void> result = tokenApi.authSucessNotify(appId, authCode, expiredTime, preAuthCode);
        if (result.getCode() == 0L) {
            return;
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public void deAuthNotify(String appId) {
        RestResult<Void> result = tokenApi.deAuthNotify(appId);
        if (result.getCode() == 0L) {
            return;
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public void authChangeNotify(String appId, String authCode, Long expiredTime, String preAuthCode) {
        // Takes the same argument shape as authSucessNotify but calls the change endpoint. Failure
        // handling is identical.
        RestResult<Void> result = tokenApi.authChangeNotify(appId, authCode, expiredTime, preAuthCode);
        if (result.getCode() == 0L) {
            return;
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String getOAuthPageUrl(String appId, String redirectUri, String scope, String state) {
        RestResult<String> result = tokenApi.getOAuthPageUrl(appId, redirectUri, scope, state);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public SnsAccessToken getAuthAccessToken(String appId, String appSecret, String code) {
        // Unlike getComponentAuthAccessToken below, which takes only appId and code, this variant
        // also passes the app's own appSecret.
        RestResult<SnsAccessToken> result = tokenApi.getAuthAccessToken(appId, appSecret, code);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        // Named errorCode because the parameter code is already in scope; declaring a second local
        // named code would not compile.
        CommonErrorCode errorCode = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(errorCode, result.getMsg());
    }

    @Override
    public String getComponentOAuthPageUrl(String appId, String redirectUri, String scope, String state) {
        RestResult<String> result = tokenApi.getComponentOAuthPageUrl(appId, redirectUri, scope, state);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public SnsAccessToken getComponentAuthAccessToken(String appId, String code) {
        RestResult<SnsAccessToken> result = tokenApi.getComponentAuthAccessToken(appId, code);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode errorCode = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(errorCode, result.getMsg());
    }

    @Override
    public String getCacheAccessToken(String appId, String openId) {
        // Both appId and openId are sent, and the String in data is returned exactly as the remote
        // side gave it.
        RestResult<String> result = tokenApi.getCacheAccessToken(appId, openId);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public SnsUserinfo getUserInfo(String accessToken, String openId) {
        // Takes an access token rather than an appId, such as one taken from a SnsAccessToken, so
        // no token lookup happens here.
        RestResult<SnsUserinfo> result = tokenApi.getUserInfo(accessToken, openId);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String shorturl(ShorturlReq params) {
        // The ShorturlReq object is forwarded unchanged. The shortened result comes back only when
        // the code is 0.
        RestResult<String> result = tokenApi.shorturl(params);
        if (result.getCode() == 0L) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }
}
