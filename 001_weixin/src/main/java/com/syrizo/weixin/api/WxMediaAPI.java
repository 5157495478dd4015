/*
 * Wraps media upload and download calls as a Spring bean. Each public method builds a request URL
 * from a configured template plus the caller's access token, sends the request, and passes the
 * parsed reply to WeixinException.isSuccess before returning it. The JSON and multipart uploads go
 * through the shared injected RestTemplate. The two download methods instead use a new HttpsClient
 * on each call and get back an Attachment. No state is kept between calls beyond the injected
 * template and URL strings, so the methods may be called in any order.
 */
package com.syrizo.weixin.api;

import com.google.common.base.Preconditions;
import com.syrizo.weixin.entity.material.resp.UploadImgResp;
import com.syrizo.weixin.entity.media.Attachment;
import com.syrizo.weixin.entity.media.MediaResult;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.enums.WxMediaType;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.HttpsClient;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 素材管理
 *
 */
@Component
public class WxMediaAPI {

    private static final Logger log = LoggerFactory.getLogger(WxMediaAPI.class);

    @Autowired
    private RestTemplate restTemplate;

    /**
     * uploadVideo, get and getJssdk fill their URL strings with MessageFormat, so those use
     * {0}-style slots. uploadImg and upload hand theirs to RestTemplate as URI templates, whose
     * variables are filled by position.
     */
    @Value("${wx.media.uploadvideo}")
    private String wxMediaUploadVideo;

    @Value("${wx.media.uploadimg}")
    private String wxMediaUploadImg;

    @Value("${wx.media.upload}")
    private String wxMediaUpload;

    @Value("${wx.media.get}")
    private String wxMediaGet;

    @Value("${wx.media.get.jssdk}")
    private String wxMediaGetJssdk;

    /**
     * 上传视频素材
     */
    public MediaResult uploadVideo(@NonNull String accessToken, @NonNull VideoMsg videoMsg) throws WeixinException {
        log.info("upload video to get mpvideo. videoMsg={}", videoMsg);
        // These checks run after Lombok's null checks on both parameters, and each failing one
        // throws IllegalArgumentException before any request is sent. isNoneBlank rejects null,
        // empty and whitespace-only text, so a title of "  " fails.
        Preconditions.checkArgument(videoMsg.getMediaId() != null, "素材ID为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(videoMsg.getTitle()), "视频标题为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(videoMsg.getDescription()), "视频描述为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8); // 默认json
        HttpEntity<VideoMsg> request = new HttpEntity<VideoMsg>(videoMsg, headers);

        // The token fills slot {0} of the template; RestTemplate's JSON converter writes the
        // VideoMsg body.
        String url = MessageFormat.format(wxMediaUploadVideo, accessToken);
        ResponseEntity<MediaResult> response = restTemplate.postForEntity(url, request, MediaResult.class);
        MediaResult result = response.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 上传图片
     */
    public UploadImgResp uploadImg(@NonNull String accessToken, @NonNull File file) {
        FileSystemResource resource = new FileSystemResource(file);
        MultiValueMap<String, Object> param = new LinkedMultiValueMap<String, Object>();
        // Because the map holds a Resource, RestTemplate sends it as multipart/form-data, with the
        // file as the media part and its name as a separate filename field.
        param.add("media", resource);
        param.add("filename", file.getName());
        HttpEntity<MultiValueMap<String, Object>> httpEntity = new HttpEntity<MultiValueMap<String, Object>>(param);
        // The access token fills the first URI variable of the configured URL.
        ResponseEntity<UploadImgResp> resp = restTemplate.exchange(wxMediaUploadImg, HttpMethod.POST, httpEntity,
                UploadImgResp.class, accessToken);

        UploadImgResp result = resp.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 上传多媒体文件
     */
    public MediaResult upload(@NonNull String accessToken, @NonNull WxMediaType type, @NonNull File file) {
        FileSystemResource resource = new FileSystemResource(file);
        MultiValueMap<String, Object> param = new LinkedMultiValueMap<String, Object>();
        param.add("media", resource);
        param.add("filename", file.getName());
        HttpEntity<MultiValueMap<String, Object>> httpEntity = new HttpEntity<MultiValueMap<String, Object>>(param);
        // This is the same multipart shape as uploadImg, with a second URI variable filled by the
        // media type's getValue() after the access token.
        ResponseEntity<MediaResult> resp = restTemplate.exchange(wxMediaUpload, HttpMethod.POST, httpEntity,
                MediaResult.class, accessToken, type.getValue());

        MediaResult result = resp.getBody();
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * 通过上传返回的素材MediaId下载媒体文件
     */
    public Attachment get(@NonNull String accessToken, @NonNull String mediaId) throws WeixinException, IOException, GeneralSecurityException {
        // The template takes the access token as {0} and the media ID as {1}. The file is fetched
        // through HttpsClient rather than RestTemplate and comes back as an Attachment.
        String url = MessageFormat.format(wxMediaGet, accessToken, mediaId);
        HttpsClient client = new HttpsClient();
        Attachment result = client.downloadHttps(url);
        WeixinException.isSuccess(result);
        return result;
    }

    /**
     * Same flow as get, but built from the wx.media.get.jssdk template, with the two slots filled
     * in the same order.
     */
    public Attachment getJssdk(@NonNull String accessToken, @NonNull String mediaId) throws WeixinException, IOException, GeneralSecurityException {
        String url = MessageFormat.format(wxMediaGetJssdk, accessToken, mediaId);
        HttpsClient client = new HttpsClient();
        Attachment result = client.downloadHttps(url);
        WeixinException.isSuccess(result);
        return result;
    }
}
