/*
 * Produces what a web page needs to configure the Weixin JS-SDK. getJsApiTicket delegates to
 * WxBasicAPI.getTicket with the fixed type "jsapi". signature combines that ticket with a fresh
 * random nonce, the current Unix time in seconds and the page URL, joins them in sorted key order,
 * and hashes the string with SHA1.sha1. It returns the hash together with appId, nonce, timestamp
 * and URL in a UrlSignature. The only shared state is the injected WxBasicAPI.
 */
package com.syrizo.weixin.api;

import com.syrizo.weixin.entity.basic.Ticket;
import com.syrizo.weixin.entity.jssdk.UrlSignature;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.aes.AesException;
import com.syrizo.weixin.utils.aes.SHA1;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信JS-SDK接口类
 */
@Slf4j
@Component
public class WxJsSdkAPI {
    @Autowired
    private WxBasicAPI wxBasicApi;

    /**
     * 获取调用微信js接口的临时票据
     *
     * @param accessToken
     * @see WxBasicAPI#getAccessToken(String, String)
     */
    public Ticket getJsApiTicket(@NonNull String accessToken) throws WeixinException {
        // The ticket is requested on every call, so any reuse between calls has to happen in the
        // caller.
        return wxBasicApi.getTicket(accessToken, "jsapi");
    }

    /**
     * 计算页面签名
     * 待加密的字符串拼接规则：
     * 按key字符序升序，"key=value"形式拼接，以'&'分隔
     * 注意：JS大小写敏感
     * <p>
     * 参数：
     * jsapi_ticket=sM4AOVdWfPE4DxkXGEs8VMCPGGVi4C3VM0P37wVUCFvkVAy_90u5h9nbSlYy3-Sl-HhTdfl2fzFy1AOcHKP7qg&
     * noncestr=Wm3WZYTPz0wzccnW&
     * timestamp=1414587457&
     * url=http://mp.weixin.qq.com?params=value
     *
     * @param appId       微信账号appid
     * @param url         当前页面的URL，不包含#及其后面部分
     * @param jsApiTicket 微信jsapi身份凭证
     * @return 返回签名实体 see{@link UrlSignature}
     */
    public UrlSignature signature(@NonNull String url, @NonNull String jsApiTicket, @NonNull String appId) {
        log.info("signature for url={}", url);
        // The nonce is a random UUID string such as 36 characters with hyphens, so it differs on
        // every call.
        String nonceStr = UUID.randomUUID().toString();
        // Dividing by 1000 turns milliseconds into whole seconds, for example 1414587457123
        // becomes "1414587457".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        //注意这里参数名必须全部小写，且必须有序
        Map<String, String> paramMap = new TreeMap<>();
        // Sorted key order is jsapi_ticket, noncestr, timestamp, url, and the loop below relies on
        // that order.
        paramMap.put("jsapi_ticket", jsApiTicket);
        paramMap.put("noncestr", nonceStr);
        paramMap.put("timestamp", timestamp);
        paramMap.put("url", url);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Adding the separator only when something was already written leaves no leading or
            // trailing '&'.
            if (sb.length() > 0) {
                sb.append("&");
            }
            // A TreeMap entry prints as key=value, giving for example
            // "jsapi_ticket=T&noncestr=N&timestamp=1414587457&url=U".
            sb.append(entry.toString());
        }

        String signature = null;
        // If hashing throws AesException, the stack trace is printed and signature stays null, so
        // the returned UrlSignature carries a null signature.
        try {
            signature = SHA1.sha1(sb.toString());
        } catch (AesException e) {
            e.printStackTrace();
        }

        // The nonce and timestamp returned here are the same values that were hashed, so the page
        // must use them unchanged.
        UrlSignature sign = new UrlSignature();
        sign.setAppId(appId);
        sign.setNonceStr(nonceStr);
        sign.setTimestamp(timestamp);
        sign.setSignature(signature);
        sign.setUrl(url);

        return sign;
    }
}
