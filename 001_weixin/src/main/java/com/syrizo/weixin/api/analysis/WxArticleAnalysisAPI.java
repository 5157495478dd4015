/*
 * Fetches article statistics from six remote analysis endpoints: summary, total, read, hourly
 * read, share and hourly share. Each method formats the access token into its own configured URL
 * template, posts the caller's AnalysisReq as a UTF-8 JSON body through the shared RestTemplate,
 * and decodes the reply into its own result type. That result goes to WeixinException.isSuccess
 * before it is returned. The methods share only the injected client and templates, which stay
 * unchanged after injection, so they need no call order.
 */
package com.syrizo.weixin.api.analysis;

import com.syrizo.weixin.entity.analysis.AnalysisReq;
import com.syrizo.weixin.entity.analysis.article.ArticleSummary;
import com.syrizo.weixin.entity.analysis.article.ArticleTotal;
import com.syrizo.weixin.entity.analysis.article.UserRead;
import com.syrizo.weixin.entity.analysis.article.UserReadHour;
import com.syrizo.weixin.entity.analysis.article.UserShare;
import com.syrizo.weixin.entity.analysis.article.UserShareHour;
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
 * 图文分析数据
 *
 */
@Component
public class WxArticleAnalysisAPI {
    private static final Logger log = LoggerFactory.getLogger(WxArticleAnalysisAPI.class);
    @Autowired
    private RestTemplate restTemplate;

    /**
     * This is the first of six templates, one per endpoint, each read from its own wx.analysis
     * property; since none has a default, a missing key stops this bean from being created.
     */
    @Value("${wx.analysis.getarticlesummary}")
    private String wxAnalysisGetArticleSummary;

    @Value("${wx.analysis.getarticletotal}")
    private String wxAnalysisGetArticleTotal;

    @Value("${wx.analysis.getuserread}")
    private String wxAnalysisGetUserRead;

    @Value("${wx.analysis.getuserreadhour}")
    private String wxAnalysisGetUserReadHour;

    @Value("${wx.analysis.getusershare}")
    private String wxAnalysisGetUserShare;

    @Value("${wx.analysis.getusersharehour}")
    private String wxAnalysisGetUserShareHour;

    public ArticleSummary getArticleSummary(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        // Only the request is logged, through its toString; the access token never reaches the
        // log.
        log.info("get article summary with params={}", params);
        // If the template has a {0} placeholder, the token replaces it, so 'base{0}' with token T1
        // gives 'baseT1'; if the template has no {0}, the URL is sent without the token.
        String url = MessageFormat.format(wxAnalysisGetArticleSummary, accessToken);
        HttpHeaders headers = new HttpHeaders();
        // Setting the JSON content type makes the RestTemplate pick a JSON converter for the
        // AnalysisReq body.
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<ArticleSummary> response = this.restTemplate
                .postForEntity(url, request, ArticleSummary.class);
        // getBody returns null when the reply had no body, and that null is what gets passed to
        // isSuccess.
        ArticleSummary result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getArticleSummary, with the total template and the
     * ArticleTotal type.
     */
    public ArticleTotal getArticleTotal(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get article total with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetArticleTotal, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<ArticleTotal> response = this.restTemplate
                .postForEntity(url, request, ArticleTotal.class);
        ArticleTotal result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getArticleSummary, with the user-read template and the
     * UserRead type.
     */
    public UserRead getUserRead(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get user read with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUserRead, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UserRead> response = this.restTemplate
                .postForEntity(url, request, UserRead.class);
        UserRead result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUserRead, but uses the hourly template and decodes into
     * UserReadHour.
     */
    public UserReadHour getUserReadHour(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get user read hour with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUserReadHour, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UserReadHour> response = this.restTemplate
                .postForEntity(url, request, UserReadHour.class);
        UserReadHour result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getArticleSummary, with the user-share template and the
     * UserShare type.
     */
    public UserShare getUserShare(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get user share with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUserShare, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UserShare> response = this.restTemplate
                .postForEntity(url, request, UserShare.class);
        UserShare result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * This follows the same steps as getUserShare, but uses the hourly template and decodes into
     * UserShareHour.
     */
    public UserShareHour getUserShareHour(@NonNull final String accessToken, @NonNull final AnalysisReq params)
            throws WeixinException {
        log.info("get user share hour with params={}", params);
        String url = MessageFormat.format(wxAnalysisGetUserShareHour, accessToken);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<AnalysisReq> request = new HttpEntity<AnalysisReq>(params, headers);
        ResponseEntity<UserShareHour> response = this.restTemplate
                .postForEntity(url, request, UserShareHour.class);
        UserShareHour result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
}
