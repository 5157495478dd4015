/*
 * Opens and closes customer-service sessions between a kf_account and an openid, looks up the
 * session for one openid, lists the sessions of one kf_account, and fetches the waiting cases.
 * Every method builds its URL by passing a configured template to MessageFormat, with the access
 * token as argument 0. It then calls the shared RestTemplate and hands the decoded body to
 * WeixinException.isSuccess before returning. The two write calls POST a JSON body. The three
 * reads use GET and carry all their input in the URL.
 */
package com.syrizo.weixin.api.custom;

import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.custom.Client;
import com.syrizo.weixin.entity.custom.ClientList;
import com.syrizo.weixin.entity.custom.Servant;
import com.syrizo.weixin.entity.custom.WaitCase;
import com.syrizo.weixin.entity.custom.WaitCaseList;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;
import java.util.List;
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

@Component
public class WxCustomSessionAPI {
    private static final Logger log = LoggerFactory.getLogger(WxCustomSessionAPI.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * All five templates are filled by MessageFormat, so {0} receives the access token, and in the
     * two reads that take a second value {1} receives the openid or kf_account.
     */
    @Value("${wx.custom.kfsession.create}")
    private String wxCustomSessionCreate;

    @Value("${wx.custom.kfsession.close}")
    private String wxCustomSessionClose;

    @Value("${wx.custom.kfsession.getsession}")
    private String wxCustomSessionGet;

    @Value("${wx.custom.kfsession.getsessionlist}")
    private String wxCustomSessionGetList;

    @Value("${wx.custom.kfsession.getwaitcase}")
    private String wxCustomSessionGetWaitCase;


    public void create(@NonNull String accessToken, @NonNull String kfAccount, @NonNull String openId) throws WeixinException {
        log.info("create session between kf_account={} and openid={}", kfAccount, openId);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("kf_account", kfAccount);
        params.put("openid", openId);

        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        String url = MessageFormat.format(wxCustomSessionCreate, accessToken);
        // Only the errcode and errmsg shape is decoded from the reply. With RestTemplate's default
        // error handler, a 4xx or 5xx status throws before isSuccess is reached.
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);

        // 转换企业微信的错误为系统的错误
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * The request is the same as in create and is sent to a different template, so a change to the
     * body has to be made in both methods.
     */
    public void close(@NonNull String accessToken, @NonNull String kfAccount, @NonNull String openId) throws WeixinException {
        log.info("close kfsession between kf_account={} and openid={}", kfAccount, openId);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("kf_account", kfAccount);
        params.put("openid", openId);

        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        String url = MessageFormat.format(wxCustomSessionClose, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);

        // 转换企业微信的错误为系统的错误
        WeixinException.isSuccess(response.getBody());
    }

    public Servant getSession(@NonNull String accessToken, @NonNull String openId) throws WeixinException {
        log.info("get session with openid={}", openId);

        // Both values go into the URL through MessageFormat, so this GET needs no headers or body.
        String url = MessageFormat.format(wxCustomSessionGet, accessToken,openId);
        ResponseEntity<Servant> response = restTemplate.getForEntity(url, Servant.class);

        Servant result = response.getBody();

        // 转换企业微信的错误为系统的错误
        WeixinException.isSuccess(result);
        // The same Servant object that was checked by isSuccess is handed back to the caller.
        return result;
    }

    public List<Client> getSessionList(@NonNull String accessToken, @NonNull String kfAccount) throws WeixinException {
        log.info("get session list with kf_account={}", kfAccount);

        String url = MessageFormat.format(wxCustomSessionGetList, accessToken,kfAccount);
        ResponseEntity<ClientList> response = restTemplate.getForEntity(url, ClientList.class);

        ClientList result = response.getBody();

        // 转换企业微信的错误为系统的错误
        WeixinException.isSuccess(result);
        // Returns only the list inside the ClientList wrapper, after the check has run on the
        // whole wrapper.
        return result.getList();
    }

    /**
     * Takes only the token. Like getSessionList, it checks the wrapper and then returns the list
     * inside it.
     */
    public List<WaitCase> getWaitCase(@NonNull String accessToken) throws WeixinException {
        log.info("get wait case");

        String url = MessageFormat.format(wxCustomSessionGetWaitCase, accessToken);
        ResponseEntity<WaitCaseList> response = restTemplate.getForEntity(url, WaitCaseList.class);

        WaitCaseList result = response.getBody();

        // 转换企业微信的错误为系统的错误
        WeixinException.isSuccess(result);
        return result.getList();
    }

}
