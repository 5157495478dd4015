/*
 * Asks the remote short-link endpoint to turn one long URL into a short one. The method builds a
 * JSON body with the action long2short and the long URL, then puts the access token into the
 * configured URL template. It posts the request through the injected RestTemplate and passes the
 * decoded ShorturlResult to WeixinException.isSuccess before returning it.
 */
package com.syrizo.weixin.api.account;

import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.account.ShorturlResult;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;
import java.util.Map;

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
 * 长链接转短链接
 *
 */
@Component
public class WxShorturlAPI {
    private static final Logger log = LoggerFactory.getLogger(WxShorturlAPI.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * URL template read from the property wx.shorturl; MessageFormat puts the token in place of
     * its {0} placeholder, and since no default is given, a missing key stops this bean from being
     * created.
     */
    @Value("${wx.shorturl}")
    private String wxShorturl;

    public ShorturlResult shorturl(@NonNull final String accessToken, @NonNull final String longUrl)
            throws WeixinException {
        log.info("shorturl url={}", longUrl);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The map becomes the JSON object {"action":"long2short","long_url":longUrl}; both keys go
        // into every request.
        Map<String, Object> params = Maps.newHashMap();
        params.put("action", "long2short");
        params.put("long_url", longUrl);
        HttpEntity<Map<String, Object>> request = new HttpEntity<Map<String, Object>>(params, headers);
        String url = MessageFormat.format(wxShorturl, accessToken);
        ResponseEntity<ShorturlResult> response = this.restTemplate
                .postForEntity(url, request, ShorturlResult.class);
        ShorturlResult result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }
}
