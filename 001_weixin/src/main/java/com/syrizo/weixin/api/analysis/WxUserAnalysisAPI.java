/*
 * Wraps two WeChat user-analysis endpoints behind the shared RestTemplate. Each method fills its
 * configured URL template with the access token, posts the AnalysisReq as a UTF-8 JSON body,
 * passes the decoded reply to WeixinException.isSuccess and returns it. The two methods differ
 * only in the URL property and the response type, and neither keeps any state between calls.
 */
package com.syrizo.weixin.api.analysis;

import com.syrizo.weixin.entity.analysis.AnalysisReq;
import com.syrizo.weixin.entity.analysis.user.UserCumulate;
import com.syrizo.weixin.entity.analysis.user.UserSummary;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;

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
 * 用户分析数据API
 *
 */
@Component
public class WxUserAnalysisAPI {

    private static final Logger log = LoggerFactory.getLogger(WxUserAnalysisAPI.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * URL template from configuration, in which MessageFormat replaces {0} with the access token;
     * a template without {0} would leave the token out of the request.
     */
    @Value("${wx.analysis.getusersummary}")
    private String wxAnalysisGetUserSummary;

    @Value("${wx.analysis.getusercumulate}")
    private String wxAnalysisGetUserCumulate;

    /**
     * 获取用户增减数据
     * @param accessToken   access token
     * @param params        params
     * @return              user summary
     */
    public UserSummary getUserSummary(@NonNull String accessToken, @NonNull AnalysisReq params)
            throws WeixinException {

        log.info("get user summary with params={}", params);
        // A null token or null params never reach this line, because Lombok's @NonNull throws
        // NullPointerException first. MessageFormat treats single quotes in the template as
        // escapes, so a literal quote there must be doubled.
        String url = MessageFormat.format(wxAnalysisGetUserSummary, accessToken);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<>(params, headers);

        // The JSON reply is decoded into UserSummary by the RestTemplate's message converters;
        // isSuccess then checks that same object before it is returned.
        ResponseEntity<UserSummary> response = restTemplate.postForEntity(url, request,
                UserSummary.class);
        UserSummary result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }

    /**
     * 获取累计用户数据
     * @param accessToken   access token
     * @param params        params
     * @return              user cumulate
     * @throws WeixinException
     */
    public UserCumulate getUserCumulate(@NonNull String accessToken, @NonNull AnalysisReq params)
            throws WeixinException {

        log.info("get user cumulate with params={}", params);
        // Same sequence as getUserSummary; only the configured URL template and the decoded
        // response type change.
        String url = MessageFormat.format(wxAnalysisGetUserCumulate, accessToken);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<>(params, headers);

        ResponseEntity<UserCumulate> response = restTemplate.postForEntity(url, request,
                UserCumulate.class);
        UserCumulate result = response.getBody();
        WeixinException.isSuccess(result);

        return result;
    }
}
