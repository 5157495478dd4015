/*
 * Wraps the menu endpoints of the Weixin HTTP API as calls through a shared RestTemplate, with
 * each endpoint URL taken from a wx.menu.* property. Every method fills that URL's template
 * variable with the access token. POST bodies go out as JSON: createMenu and createCustomizedMenu
 * serialize them with JacksonUtils, and the other two POSTs leave it to RestTemplate. Each
 * response body passes through WeixinException.isSuccess before it is returned, so a non-zero
 * error code reaches the caller as a thrown WeixinException, not as a return value.
 */
package com.syrizo.weixin.api.menu;

import static com.syrizo.weixin.exception.WeixinException.isSuccess;

import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.menu.req.CreateCustomerMenuReq;
import com.syrizo.weixin.entity.menu.req.CustomizedMenuTestReq;
import com.syrizo.weixin.entity.menu.req.DeleteCustomerMenuReq;
import com.syrizo.weixin.entity.menu.req.MenuCreateEntity;
import com.syrizo.weixin.entity.menu.resp.AllMenuResp;
import com.syrizo.weixin.entity.menu.resp.CreateCustomizedResp;
import com.syrizo.weixin.entity.menu.resp.CustomizedMenuConfResp;
import com.syrizo.weixin.entity.menu.resp.CustomizedMenuTestResp;
import com.syrizo.weixin.utils.JacksonUtils;

import java.nio.charset.StandardCharsets;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Slf4j
@Component
public class MenuAPI {

    /**
     * The injected client is shared by every call, and its message converters decode each response
     * body into the requested type.
     */
    @Autowired
    RestTemplate restTemplate;

    /**
     * The URLs below are templates whose variable is filled with the access token on each call.
     */
    @Value("${wx.menu.create}")
    String createMenuUrl;

    @Value("${wx.menu.get}")
    String getAllMenuUrl;

    @Value("${wx.menu.delAll}")
    String delAllMenuUrl;

    @Value("${wx.menu.addCustomMenu}")
    String createCustomizedMenuUrl;

    @Value("${wx.menu.delCustomMenu}")
    String delCustomizedMenuUrl;

    @Value("${wx.menu.testMatchResult}")
    String testMatchResultUrl;

    @Value("${wx.menu.getCurrentCustomizedMenuInfo}")
    String currentCustomizedMenuInfoUrl;

    /**
     * Returns the decoded error code only when it is null or zero. Any other code makes isSuccess
     * throw WeixinException, and a null body makes Lombok's null check on isSuccess throw
     * NullPointerException.
     */
    public ErrorCode createMenu(@NonNull String accessToken, @NonNull MenuCreateEntity entity) {
        log.info("create menu with params={}", entity);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The entity becomes a JSON string and then explicit UTF-8 bytes, so the body sent matches
        // the declared UTF-8 content type whatever the platform default charset is.
        byte[] data = JacksonUtils.getInstance().obj2Str(entity).getBytes(StandardCharsets.UTF_8);
        HttpEntity<?> request = new HttpEntity<>(data, headers);
        ResponseEntity<ErrorCode> responseEntity = restTemplate
                .postForEntity(createMenuUrl, request, ErrorCode.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }


    /**
     * Uses GET with no body. AllMenuResp is passed to isSuccess(ErrorCode), so it is an ErrorCode
     * and gets the same check before the menu is returned.
     */
    public AllMenuResp getAllMenu(@NonNull String accessToken) {
        log.info("get all menu.");
        ResponseEntity<AllMenuResp> responseEntity = restTemplate
                .getForEntity(getAllMenuUrl, AllMenuResp.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }

    /**
     * Deletion is sent as a GET, not a POST, and it throws WeixinException unless the returned
     * code is null or zero.
     */
    public ErrorCode deleteAllMenu(@NonNull String accessToken) {
        log.info("delete all menu.");
        ResponseEntity<ErrorCode> responseEntity = restTemplate
                .getForEntity(delAllMenuUrl, ErrorCode.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }

    /**
     * Builds the request the same way as createMenu, with req sent as UTF-8 JSON bytes, and
     * returns the response only after the error check passes.
     */
    public CreateCustomizedResp createCustomizedMenu(@NonNull String accessToken, @NonNull CreateCustomerMenuReq req) {
        log.info("crete customize menu with params={}", req);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        byte[] data = JacksonUtils.getInstance().obj2Str(req).getBytes(StandardCharsets.UTF_8);
        HttpEntity<?> request = new HttpEntity<>(data, headers);
        ResponseEntity<CreateCustomizedResp> responseEntity = restTemplate
                .postForEntity(createCustomizedMenuUrl, request, CreateCustomizedResp.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }


    public ErrorCode delCustomizedMenu(@NonNull String accessToken, @NonNull DeleteCustomerMenuReq req) {
        log.info("delete customeized menu with params={}", req);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The request object goes to RestTemplate as is, so its JSON message converter serializes
        // it, not JacksonUtils as in createMenu.
        HttpEntity<DeleteCustomerMenuReq> request = new HttpEntity<DeleteCustomerMenuReq>(req, headers);
        ResponseEntity<ErrorCode> responseEntity = restTemplate
                .postForEntity(delCustomizedMenuUrl, request, ErrorCode.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }


    /**
     * Posts req for the server to match, and returns the CustomizedMenuTestResp only when its
     * error code is null or zero.
     */
    public CustomizedMenuTestResp testMatchResult(@NonNull String accessToken, @NonNull CustomizedMenuTestReq req) {
        log.info("test match result with params={}", req);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<CustomizedMenuTestReq> request = new HttpEntity<CustomizedMenuTestReq>(req, headers);
        ResponseEntity<CustomizedMenuTestResp> responseEntity = restTemplate
                .postForEntity(testMatchResultUrl, request, CustomizedMenuTestResp.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }

    /**
     * Fetches the current customized menu configuration with a GET, under the same check and
     * exceptions as getAllMenu.
     */
    public CustomizedMenuConfResp queryCustomizedMenuConf(@NonNull String accessToken) {
        log.info("query customized menu conf.");
        ResponseEntity<CustomizedMenuConfResp> responseEntity = restTemplate
                .getForEntity(currentCustomizedMenuInfoUrl, CustomizedMenuConfResp.class, accessToken);
        isSuccess(responseEntity.getBody());
        return responseEntity.getBody();
    }
}
