/*
 * Fetches interface-call statistics from two remote analysis endpoints, one daily and one hourly.
 * Both methods take the same path: the access token is formatted into a configured URL template,
 * the AnalysisReq is posted as a UTF-8 JSON body through the shared RestTemplate, and the decoded
 * body is passed to WeixinException.isSuccess before it is returned. The methods share nothing but
 * the injected client and the read-only templates, so they can be called in any order.
 */
package com.syrizo.weixin.api.analysis;

import com.syrizo.weixin.entity.analysis.AnalysisReq;
import com.syrizo.weixin.entity.analysis.api.ApiSummary;
import com.syrizo.weixin.entity.analysis.api.ApiSummaryHour;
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
 * 接口调用数据
 *
 */
@Component
public class WxApiAnalysisAPI {
    private static final Logger log = LoggerFactory.getLogger(WxApiAnalysisAPI.class);
    @Autowired
    private RestTemplate restTemplate;

    /**
     * In this template, MessageFormat replaces {0} with the token, so 'base{0}' with token T1
     * gives 'baseT1'; it also treats single quotes in the template as quoting characters, which
     * would stop {0} from being replaced.
     */
    @Value("${wx.analysis.getinterfacesummary}")
    private String wxAnalysisGetInterfaceSummary;

    @Value("${wx.analysis.getinterfacesummaryhour}")
    private String wxAnalysisGetInterfaceSummaryHour;

    public ApiSummary getApiSummary(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get interface summary with params={}", params);
        // Only the token goes into the URL; the query range travels in the body.
        String url = MessageFormat.format(wxAnalysisGetInterfaceSummary, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The caller's AnalysisReq is sent as it is; the RestTemplate's converters write it as
        // JSON because of the content type set just above.
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<ApiSummary> response = this.restTemplate
                .postForEntity(url, request, ApiSummary.class);
        ApiSummary result = response.getBody();
        // The check runs before the return, so a caller never receives the result without
        // isSuccess having seen it first.
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This differs from getApiSummary only in the template it uses and in decoding the reply into
     * ApiSummaryHour.
     */
    public ApiSummaryHour getApiSummaryHour(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get interface summary hour with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetInterfaceSummaryHour, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<ApiSummaryHour> response = this.restTemplate
                .postForEntity(url, request, ApiSummaryHour.class);
        ApiSummaryHour result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
}
