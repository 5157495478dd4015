/*
 * Manages template messages: it sets and reads the account's industry, adds, lists and deletes
 * private templates, and sends a template message. Methods that take input validate it first with
 * Preconditions, so bad arguments throw IllegalArgumentException before any request is made. Each
 * method then fills the {0} slot of a configured URL template with the access token via
 * MessageFormat. POST bodies are JSON: setIndustry, addPrivateTemplate and deletePrivateTemplate
 * let RestTemplate serialize an object or map, while sendTemplateMsg sends bytes it has already
 * serialized. Every reply goes to WeixinException.isSuccess before anything is returned.
 */
package com.syrizo.weixin.api;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.message.mass.resp.MsgId;
import com.syrizo.weixin.entity.template.IndustryInfo;
import com.syrizo.weixin.entity.template.PrivateTemplate;
import com.syrizo.weixin.entity.template.PrivateTemplateList;
import com.syrizo.weixin.entity.template.SetIndustry;
import com.syrizo.weixin.entity.template.TemplateMsg;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.JacksonUtils;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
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
 * 模板消息相关
 */
@Component
public class WxTemplateMsgAPI {

    private static final Logger log = LoggerFactory.getLogger(WxTemplateMsgAPI.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Each of these templates takes the access token as its only slot, {0}.
     */
    @Value("${wx.template.industry.set}")
    private String wxTemplateIndustrySet;

    @Value("${wx.template.industry.get}")
    private String wxTemplateIndustryGet;

    @Value("${wx.template.add}")
    private String wxTemplateAdd;

    @Value("${wx.template.getAll}")
    private String wxTemplateGetAll;

    @Value("${wx.template.delete}")
    private String wxTemplateDelete;

    @Value("${wx.message.template.send}")
    private String wxMessageTemplateSend;

    /**
     * 设置所属行业
     */
    public void setIndustry(@NonNull String accessToken, @NonNull SetIndustry params) throws WeixinException {
        log.info("set industry with params={}", params);
        // Both industry IDs must be non-blank; isNoneBlank rejects null, empty and whitespace-only
        // values, so " " fails here.
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getIndustryId1()), "主营行业编号为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getIndustryId2()), "副营行业编号为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The SetIndustry object is the JSON body, so its field names follow the mapping of
        // RestTemplate's JSON converter.
        HttpEntity<SetIndustry> request = new HttpEntity<SetIndustry>(params, headers);

        String url = MessageFormat.format(wxTemplateIndustrySet, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        // Only the error code is read back, and nothing is returned on success.
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 获取设置的行业信息
     */
    public IndustryInfo getIndustry(@NonNull String accessToken) throws WeixinException {
        log.info("get industry");
        String url = MessageFormat.format(wxTemplateIndustryGet, accessToken);
        ResponseEntity<IndustryInfo> response = restTemplate.getForEntity(url, IndustryInfo.class);
        IndustryInfo result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 获得模板ID
     */
    public String addPrivateTemplate(@NonNull String accessToken, @NonNull String templateIdShort) throws WeixinException {
        log.info("add template with shortId={}", templateIdShort);
        Preconditions.checkArgument(StringUtils.isNoneBlank(templateIdShort), "模板短ID为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The body is built by hand as a one-key map, so the JSON sent is {"template_id_short":
        // templateIdShort}.
        Map<String, Object> params = Maps.newHashMap();
        params.put("template_id_short", templateIdShort);
        HttpEntity<Map<String, Object>> request = new HttpEntity<Map<String, Object>>(params, headers);

        String url = MessageFormat.format(wxTemplateAdd, accessToken);
        ResponseEntity<PrivateTemplate> response = restTemplate.postForEntity(url, request, PrivateTemplate.class);
        PrivateTemplate result = response.getBody();
        WeixinException.isSuccess(result);
        // Only the template ID is returned; the rest of the PrivateTemplate reply is dropped.
        return result.getTemplateId();
    }

    /**
     * 获取模板列表
     */
    public List<PrivateTemplate> getAllPrivateTemplate(@NonNull String accessToken) throws WeixinException {
        log.info("get all private template");
        String url = MessageFormat.format(wxTemplateGetAll, accessToken);
        ResponseEntity<PrivateTemplateList> response = restTemplate.getForEntity(url, PrivateTemplateList.class);
        PrivateTemplateList result = response.getBody();
        WeixinException.isSuccess(result);
        // The PrivateTemplateList wrapper exists to parse the reply; callers receive the list it
        // holds.
        return result.getList();
    }

    /**
     * 删除模板
     */
    public void deletePrivateTemplate(@NonNull String accessToken, @NonNull String templateId) throws WeixinException {
        log.info("delete private template with templateId={}", templateId);
        Preconditions.checkArgument(StringUtils.isNoneBlank(templateId), "模板ID为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        Map<String, Object> params = Maps.newHashMap();
        // As with adding, the body is a one-key map, here {"template_id": templateId}.
        params.put("template_id", templateId);
        HttpEntity<Map<String, Object>> request = new HttpEntity<Map<String, Object>>(params, headers);

        String url = MessageFormat.format(wxTemplateDelete, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 发送模板消息
     */
    public MsgId sendTemplateMsg(@NonNull String accessToken, @NonNull TemplateMsg params) throws WeixinException {
        log.info("send template msg with params={}", params);
        // A send needs a non-blank recipient openid, a non-blank template ID and a non-empty data
        // map. The null check on data comes before isEmpty, so a missing map gets the same message
        // instead of a NullPointerException.
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getToUserName()), "接受者的openid为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getTemplateId()), "消息模板ID为空");
        Preconditions.checkArgument(params.getData() != null, "模板参数为空");
        Preconditions.checkArgument(!params.getData().isEmpty(), "模板参数为空");
        // The mini program block is optional: its appId must be non-blank only when the block is
        // present, so a TemplateMsg without one passes.
        if (params.getMiniProgram() != null) {
            Preconditions.checkArgument(StringUtils.isNoneBlank(params.getMiniProgram().getAppId()), "小程序appid为空");
        }

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // The message is serialized with JacksonUtils and sent as raw UTF-8 bytes. RestTemplate
        // then writes those bytes as-is, so field names and non-ASCII template values follow
        // JacksonUtils' settings, not RestTemplate's JSON converter.
        byte[] data = JacksonUtils.getInstance().obj2Str(params).getBytes(StandardCharsets.UTF_8);
        HttpEntity<?> request = new HttpEntity<Object>(data, headers);

        String url = MessageFormat.format(wxMessageTemplateSend, accessToken);
        // The reply is parsed as MsgId and returned after the success check.
        ResponseEntity<MsgId> response = restTemplate.postForEntity(url, request, MsgId.class);
        MsgId msgId = response.getBody();
        WeixinException.isSuccess(msgId);
        return msgId;
    }

}
