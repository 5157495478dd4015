/*
 * Fetches Weixin credentials over HTTP with an injected RestTemplate. Each method fills a
 * configured URL template through MessageFormat and issues a GET. It deserializes the JSON body
 * into an entity and passes that entity to WeixinException.isSuccess before returning it.
 * getTicket takes an access token as input, which is the kind of value getAccessToken returns, so
 * callers obtain the token first. The class holds no state beyond the injected client and the two
 * templates.
 */
package com.syrizo.weixin.api;

import com.syrizo.weixin.entity.basic.AccessToken;
import com.syrizo.weixin.entity.basic.Ticket;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 微信基础类接口
 */
@Slf4j
@Component
public class WxBasicAPI {
    @Autowired
    private RestTemplate restTemplate;

    /**
     * Placeholders are filled by position: index 0 receives appId and index 1 receives appSecret.
     */
    @Value("${wx.token.get}")
    private String wxTokenGet;

    /**
     * Placeholders are filled by position: index 0 receives the access token and index 1 the
     * ticket type.
     */
    @Value("${wx.ticket.getticket}")
    private String wxTicketGet;

    /**
     * 获取基础access_token
     *
     * @param appId     微信公众号账号appid
     * @param appSecret 微信公众号账号appsecret
     * @return AccessToken实体类 see{@link AccessToken}
     * @throws WeixinException 微信返回异常实体
     */
    public AccessToken getAccessToken(@NonNull String appId, @NonNull String appSecret) throws WeixinException {
        log.info("get access_token for appid={}", appId);
        String url = MessageFormat.format(wxTokenGet, appId, appSecret);
        // A null body stays null here and is handed unchanged to the success check below.
        ResponseEntity<AccessToken> response = restTemplate.getForEntity(url, AccessToken.class);
        AccessToken result = response.getBody();

        // Any WeixinException raised by this check reaches the caller in place of the entity.
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 获取微信js接口的临时ticket
     *
     * @param accessToken
     * @param type        jsapi:用于调用微信JS接口的临时票据 wx_card:用于特定卡券场景权限验证配置
     * @throws WeixinException 微信返回异常实体
     */
    public Ticket getTicket(@NonNull String accessToken, @NonNull String type) throws WeixinException {
        log.info("get ticket with type={}", type);
        String url = MessageFormat.format(wxTicketGet, accessToken, type);
        ResponseEntity<Ticket> response = restTemplate.getForEntity(url, Ticket.class);
        Ticket ticket = response.getBody();

        // Same check as in getAccessToken, so a failed ticket response never returns normally
        // through the exception path.
        WeixinException.isSuccess(ticket);
        return ticket;

    }

}
