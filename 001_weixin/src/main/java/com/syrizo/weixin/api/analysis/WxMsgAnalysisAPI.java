/*
 * Fetches statistics on upstream messages from seven remote analysis endpoints: daily, hourly,
 * weekly and monthly counts, plus daily, weekly and monthly distributions. Every method formats
 * the access token into its own configured URL template, posts the caller's AnalysisReq as a UTF-8
 * JSON body through the shared RestTemplate, and passes the decoded reply to
 * WeixinException.isSuccess before returning it. The weekly and monthly count endpoints decode
 * into the same UpstreamMsg type as the daily one, and the three distribution endpoints all decode
 * into UpstreamMsgDist. The methods share only the injected client and templates, so they need no
 * call order.
 */
package com.syrizo.weixin.api.analysis;

import com.syrizo.weixin.entity.analysis.AnalysisReq;
import com.syrizo.weixin.entity.analysis.msg.UpstreamMsg;
import com.syrizo.weixin.entity.analysis.msg.UpstreamMsgDist;
import com.syrizo.weixin.entity.analysis.msg.UpstreamMsgHour;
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
 * 消息分析数据
 *
 */
@Component
public class WxMsgAnalysisAPI {
    private static final Logger log = LoggerFactory.getLogger(WxMsgAnalysisAPI.class);
    @Autowired
    private RestTemplate restTemplate;

    /**
     * This is the first of seven templates, each read from its own wx.analysis property; since
     * none has a default, a missing key stops this bean from being created.
     */
    @Value("${wx.analysis.getupstreammsg}")
    private String wxAnalysisGetUpstreamMsg;

    @Value("${wx.analysis.getupstreammsghour}")
    private String wxAnalysisGetUpstreamMsgHour;

    /**
     * The week and month templates feed methods that return UpstreamMsg, so the period is known
     * only from which method was called, not from the result type.
     */
    @Value("${wx.analysis.getupstreammsgweek}")
    private String wxAnalysisGetUpstreamMsgWeek;

    @Value("${wx.analysis.getupstreammsgmonth}")
    private String wxAnalysisGetUpstreamMsgMonth;

    /**
     * There are three distribution templates, daily, weekly and monthly, each decoded into
     * UpstreamMsgDist; no hourly distribution is fetched here.
     */
    @Value("${wx.analysis.getupstreammsgdist}")
    private String wxAnalysisGetUpstreamMsgDist;

    @Value("${wx.analysis.getupstreammsgdistweek}")
    private String wxAnalysisGetUpstreamMsgDistWeek;

    @Value("${wx.analysis.getupstreammsgdistmonth}")
    private String wxAnalysisGetUpstreamMsgDistMonth;

    public UpstreamMsg getUpstreamMsg(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        // The log line records only the request's toString, never the token.
        log.info("get upstream msg with params={}", params);
        // MessageFormat replaces {0} in the template with the token, so 'base{0}' with token T1
        // gives 'baseT1'; single quotes in the template would stop the replacement.
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsg, accessToken);
        HttpHeaders headers = new HttpHeaders();
        // The JSON content type tells the RestTemplate to write the AnalysisReq with a JSON
        // converter.
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsg> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsg.class);
        // getBody is null when the reply had no body, and that null is then handed to isSuccess.
        UpstreamMsg result = response.getBody();
        // The check comes before the return, so callers only get a result after isSuccess has run
        // on it.
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsg, with the hourly template and the
     * UpstreamMsgHour type.
     */
    public UpstreamMsgHour getUpstreamMsgHour(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg hour with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgHour, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsgHour> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsgHour.class);
        UpstreamMsgHour result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsg, with the weekly template; the reply still
     * decodes into UpstreamMsg.
     */
    public UpstreamMsg getUpstreamMsgWeek(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg week with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgWeek, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsg> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsg.class);
        UpstreamMsg result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsg, with the monthly template; the reply still
     * decodes into UpstreamMsg.
     */
    public UpstreamMsg getUpstreamMsgMonth(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg month with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgMonth, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsg> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsg.class);
        UpstreamMsg result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsg, but uses the distribution template and
     * decodes into UpstreamMsgDist.
     */
    public UpstreamMsgDist getUpstreamMsgDist(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg dist with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgDist, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsgDist> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsgDist.class);
        UpstreamMsgDist result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsgDist, with the weekly distribution template and
     * the same UpstreamMsgDist type.
     */
    public UpstreamMsgDist getUpstreamMsgDistWeek(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg dist week with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgDistWeek, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsgDist> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsgDist.class);
        UpstreamMsgDist result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUpstreamMsgDist, with the monthly distribution template
     * and the same UpstreamMsgDist type.
     */
    public UpstreamMsgDist getUpstreamMsgDistMonth(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get upstream msg dist month with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUpstreamMsgDistMonth, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UpstreamMsgDist> response = this.restTemplate
                .postForEntity(url, request, UpstreamMsgDist.class);
        UpstreamMsgDist result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
}
