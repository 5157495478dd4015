/*
 * Wraps the customer service account endpoints of a Weixin HTTP API in one Spring component. Each
 * method logs its input and checks the required strings with Guava Preconditions before any
 * network call. It then fills a configured MessageFormat URL template with the access token, plus
 * the account name as the second argument for delete and head image upload. The request goes out
 * through the injected RestTemplate, and the decoded body is passed to WeixinException.isSuccess.
 * Write operations drop the body after that call, while the two list reads return the list held in
 * the body they checked. No state is kept between calls beyond the injected template and the URL
 * patterns.
 */
package com.syrizo.weixin.api.custom;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.custom.CustomAccount;
import com.syrizo.weixin.entity.custom.CustomAccountList;
import com.syrizo.weixin.entity.custom.OnlineCustomAccount;
import com.syrizo.weixin.entity.custom.OnlineList;
import com.syrizo.weixin.exception.WeixinException;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 微信客服账号API接口封装
 */
@Component
public class WxCustomAccountAPI {
    private static final Logger log = LoggerFactory.getLogger(WxCustomAccountAPI.class);

    /**
     * Every method shares this RestTemplate. Its message converters turn the CustomAccount, Map
     * and multipart bodies into request payloads and decode replies into ErrorCode or the list
     * types.
     */
    @Autowired
    private RestTemplate restTemplate;
    /**
     * 微信添加客服账号
     */
    @Value("${wx.custom.kfaccount.add}")
    private String wxCustomAccountAdd;

    /**
     * 微信更新客服账号
     */
    @Value("${wx.custom.kfaccount.update}")
    private String wxCustomAccountUpdate;

    /**
     * 微信删除客服账号
     */
    @Value("${wx.custom.kfaccount.del}")
    private String wxCustomAccountDelete;

    /**
     * 邀请绑定客服账号
     */
    @Value("${wx.custom.kfaccount.inviteworker}")
    private String wxCustomAccountInviteWorker;

    /**
     * 上传客服头像
     */
    @Value("${wx.custom.kfaccount.uploadheadimg}")
    private String wxCustomAccountUploadHeadImg;

    /**
     * 获取客服列表
     */
    @Value("${wx.custom.kfaccount.getkflist}")
    private String wxCustomAccountGetKflist;

    /**
     * 获取在线客服列表
     */
    @Value("${wx.custom.kfaccount.getonlinekflist}")
    private String wxCustomAccountGetOnlineKflist;

    /**
     * 添加客服账号
     */
    public void add(@NonNull String accessToken, @NonNull CustomAccount params) throws WeixinException {
        // Lombok @NonNull on the parameters throws NullPointerException for a null token or params
        // before this line runs. Called with one argument, isNoneBlank fails for null, "" and
        // whitespace-only text, so an account of "  " throws IllegalArgumentException with the
        // given message and no request is sent.
        log.info("add custom account with params={}", params);
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getAccount()), "客服账号名为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getNickname()), "客服昵称为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<CustomAccount> request = new HttpEntity<>(params, headers);
        // The access token is argument {0} of the configured pattern, so the property must contain
        // that placeholder for the token to reach the URL.
        String url = MessageFormat.format(wxCustomAccountAdd, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        // The return value of isSuccess is ignored, so an error reply can only stop this method if
        // isSuccess throws.
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 更新客服账号
     */
    public void update(@NonNull String accessToken, @NonNull CustomAccount params) throws WeixinException {
        // Validation and request shape are the same as in add; only the configured URL differs.
        // Account and nickname are both required even for an update.
        log.info("update custom account with params={}", params);
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getAccount()), "客服账号名为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getNickname()), "客服昵称为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<CustomAccount> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxCustomAccountUpdate, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 删除客服账号
     */
    public void delete(@NonNull String accessToken, @NonNull String kfAccount) throws WeixinException {
        log.info("delete custom account with kf_account={}", kfAccount);
        // The request is a GET with no body, so the account name travels only in the URL as
        // argument {1} of the template, after the token at {0}.
        Preconditions.checkArgument(StringUtils.isNoneBlank(kfAccount), "客服账号名为空");

        String url = MessageFormat.format(wxCustomAccountDelete, accessToken, kfAccount);
        ResponseEntity<ErrorCode> response = restTemplate.getForEntity(url, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 绑定客服账号
     *
     * @param inviteWx    客服微信号
     */
    public void inviteWorker(@NonNull String accessToken, @NonNull String kfAccount, @NonNull String inviteWx)
            throws WeixinException {
        log.info("bind kf_account={} with invite_wx={}", kfAccount, inviteWx);
        Preconditions.checkArgument(StringUtils.isNoneBlank(kfAccount), "客服账号名为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(inviteWx), "受邀客服微信号为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The invite body is a plain map, so the JSON field names are exactly the keys kf_account
        // and invite_wx written here.
        Map<String, Object> params = Maps.newHashMap();
        params.put("kf_account", kfAccount);
        params.put("invite_wx", inviteWx);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);

        String url = MessageFormat.format(wxCustomAccountInviteWorker, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 上传客服账号头像
     */
    public void uploadHeadImg(@NonNull String accessToken, @NonNull String account, @NonNull Resource media)
            throws WeixinException {
        log.info("upload head img with account={}, media={}", account, media);
        // The checks run in order (account, then media, then file suffix), and the first one that
        // fails supplies the reported message.
        Preconditions.checkArgument(StringUtils.isNoneBlank(account), "客服账号名为空");
        Preconditions.checkArgument(media != null, "头像文件为空");
        // Only the file name suffix is checked, ignoring case. "Head.JPG" passes, while
        // "head.jpeg", "head.png" and a resource with no file name are rejected.
        Preconditions.checkArgument(StringUtils.endsWithIgnoreCase(media.getFilename(), "jpg"), "头像图片文件必须是jpg格式");

        HttpHeaders headers = new HttpHeaders();
        // The multipart body has a single part named "media". The RestTemplate's form converter
        // writes the Resource content as that part.
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.add("media", media);
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<>(params, headers);

        // As in delete, the token fills {0} and the account name fills {1}.
        String url = MessageFormat.format(wxCustomAccountUploadHeadImg, accessToken, account);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 获取所有客服账号
     */
    public List<CustomAccount> getAll(@NonNull String accessToken) throws WeixinException {
        log.info("get custom account list");
        String url = MessageFormat.format(wxCustomAccountGetKflist, accessToken);
        // Unlike the write methods, this one both checks and returns the typed body. The list is
        // returned exactly as the converter decoded it, without filtering.
        ResponseEntity<CustomAccountList> response = restTemplate.getForEntity(url, CustomAccountList.class);
        CustomAccountList result = response.getBody();
        WeixinException.isSuccess(result);
        return result.getList();
    }

    /**
     * 获取在线客服账号列表
     */
    public List<OnlineCustomAccount> getOnlineList(@NonNull String accessToken) throws WeixinException {
        log.info("get online custom account list");
        String url = MessageFormat.format(wxCustomAccountGetOnlineKflist, accessToken);
        // Follows the same flow as getAll, with the OnlineList response type.
        ResponseEntity<OnlineList> response = restTemplate.getForEntity(url, OnlineList.class);
        OnlineList result = response.getBody();
        WeixinException.isSuccess(result);
        return result.getList();
    }

}
