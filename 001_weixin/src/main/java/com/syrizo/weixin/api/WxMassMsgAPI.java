/*
 * Wraps the Weixin mass-message endpoints. It can send to all users or to a tag, send to an openid
 * list, preview to a single user, delete a message, query status, and read or set send speed. It
 * can also turn a video into an mpvideo message through WxMediaAPI. The three sending methods
 * first put recipient fields in a map. getMassSendRequest then checks the declared message type
 * against the instance class, adds the message and optional flags, and serializes the map to UTF-8
 * JSON bytes. Every endpoint URL is a template whose index 0 receives the access token. The
 * request is POSTed and the response body goes through WeixinException.isSuccess.
 */
package com.syrizo.weixin.api;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.media.MediaResult;
import com.syrizo.weixin.entity.message.mass.req.DelMassMsg;
import com.syrizo.weixin.entity.message.mass.resp.MsgId;
import com.syrizo.weixin.entity.message.mass.resp.MsgStatus;
import com.syrizo.weixin.entity.message.mass.resp.SendSpeed;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.MpVideoMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.entity.message.resp.VoiceMsg;
import com.syrizo.weixin.entity.message.resp.WxCardMsg;
import com.syrizo.weixin.enums.WxMsgStatus;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.JacksonUtils;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 微信群发消息API
 */
@Slf4j
@Component
public class WxMassMsgAPI {
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private WxMediaAPI wxMediaAPI;

    /**
     * The configured URL templates each take only the access token at placeholder index 0.
     */
    @Value("${wx.message.mass.sendall}")
    private String wxMessageMassSendAll;

    @Value("${wx.message.mass.send}")
    private String wxMessageMassSend;

    @Value("${wx.message.mass.delete}")
    private String wxMessageMassDelete;

    @Value("${wx.message.mass.preview}")
    private String wxMessageMassPreview;

    @Value("${wx.message.mass.get}")
    private String wxMessageMassGet;

    @Value("${wx.message.mass.speed.get}")
    private String wxMessageMassGetSpeed;

    @Value("${wx.message.mass.speed.set}")
    private String wxMessageMassSetSpeed;

    /**
     * 对所有用户群发
     *
     * @param accessToken
     * @param message
     * @throws WeixinException
     */
    public MsgId sendToAll(@NonNull String accessToken, @NonNull BaseRespMsg message) throws WeixinException {
        // An empty tag is blank, so sendByTag builds the all-users filter.
        return sendByTag(accessToken, message, "");
    }

    /**
     * 根据标签进行群发
     *
     * @param accessToken
     * @param message
     * @param tagId       如果要对所有用户群发，tagId可以是null或者空
     * @throws WeixinException
     */
    public MsgId sendByTag(@NonNull String accessToken, @NonNull BaseRespMsg message, String tagId) throws WeixinException {
        log.info("mass send all, message={}, tagId={}", message, tagId);
        Map<String, Object> params = Maps.newHashMap();
        Map<String, Object> filter = Maps.newHashMap();
        // Null, empty and whitespace-only tags all mean everyone. For example, tagId "2" yields
        // {"is_to_all":false,"tag_id":"2"}, while null yields {"is_to_all":true} with no tag_id.
        boolean isToAll = StringUtils.isBlank(tagId);
        filter.put("is_to_all", isToAll);
        if (!isToAll) {
            filter.put("tag_id", tagId);
        }
        params.put("filter", filter);
        // The helper adds fields to this same params map, so the filter and the message end up
        // side by side in one JSON object.
        HttpEntity<?> request = getMassSendRequest(accessToken, params, message);
        String url = MessageFormat.format(wxMessageMassSendAll, accessToken);
        ResponseEntity<MsgId> response = restTemplate.postForEntity(url, request, MsgId.class);
        MsgId msgId = response.getBody();

        WeixinException.isSuccess(msgId);
        return msgId;
    }

    /**
     * 根据OpenID列表群发
     *
     * @param accessToken
     * @param message
     * @param openIds     粉丝列表，至少1个
     * @throws WeixinException
     */
    public MsgId sendByOpenId(@NonNull String accessToken, @NonNull BaseRespMsg message, @NonNull Collection<String> openIds) throws WeixinException {
        log.info("mass send by openids, message={}, openIds={}", message, openIds);
        // Rejects an empty collection before any filtering.
        Preconditions.checkArgument(CollectionUtils.isNotEmpty(openIds), "微信接收者的openid不可为空");
        // Null entries are dropped and duplicates collapse into the set, so ["a", null, "a"]
        // becomes {"a"}. Recipient order is not kept.
        Set<String> ids = openIds.stream().filter(Objects::nonNull).collect(Collectors.toSet());
        // Checked again because a list holding only nulls passes the first check but leaves an
        // empty set.
        Preconditions.checkArgument(CollectionUtils.isNotEmpty(ids), "微信接收者的openid不可为空");
        Map<String, Object> params = Maps.newHashMap();
        // Recipients are sent as a JSON array under touser.
        params.put("touser", ids.toArray(new String[0]));
        HttpEntity<?> request = getMassSendRequest(accessToken, params, message);
        String url = MessageFormat.format(wxMessageMassSend, accessToken);
        ResponseEntity<MsgId> response = restTemplate.postForEntity(url, request, MsgId.class);
        MsgId msgId = response.getBody();

        WeixinException.isSuccess(msgId);
        return msgId;
    }

    /**
     * 检查群发消息类型
     * @param message
     */
    private void checkMassMsgType(@NonNull BaseRespMsg message) {
        // Checked before lookup so a blank type fails with its own message rather than as an
        // unknown type.
        Preconditions.checkArgument(StringUtils.isNoneBlank(message.getMsgType()), "消息类型为空");
        WxMsgType msgType = WxMsgType.get(message.getMsgType());
        // A type string that WxMsgType.get does not resolve gives null and is rejected here.
        Preconditions.checkArgument(msgType != null, "未知的消息类型");
        // Each supported type requires the matching runtime class. A TextMsg instance labelled as
        // Image, for example, fails the instanceof check. Any other enum constant reaches the
        // default branch and is refused.
        switch (msgType) {
            case Text:
                Preconditions.checkArgument(message instanceof TextMsg, "消息类型与实例类型不匹配");
                break;
            case Image:
                Preconditions.checkArgument(message instanceof ImageMsg, "消息类型与实例类型不匹配");
                break;
            case MpNews:
                Preconditions.checkArgument(message instanceof MpNewsMsg, "消息类型与实例类型不匹配");
                break;
            case Voice:
                Preconditions.checkArgument(message instanceof VoiceMsg, "消息类型与实例类型不匹配");
                break;
            case MpVideo:
                Preconditions.checkArgument(message instanceof MpVideoMsg, "消息类型与实例类型不匹配");
                break;
            case Video:
                Preconditions.checkArgument(message instanceof VideoMsg, "消息类型与实例类型不匹配");
                break;
            case WxCard:
                Preconditions.checkArgument(message instanceof WxCardMsg, "消息类型与实例类型不匹配");
                break;
            default:
                throw new IllegalArgumentException("仅支持群发下列类型的消息：文本(text), 图片(image), 图文(mpnews), 语音/音频(voice), 视频(mpvideo), 卡券(wxcard)");
        }
    }


    /**
     * 构造群发请求
     * @param accessToken
     * @param params
     * @param message
     * @throws WeixinException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private HttpEntity<?> getMassSendRequest(@NonNull String accessToken, Map<String, Object> params, BaseRespMsg message) throws WeixinException {
        // Validation runs before params is touched, so an invalid message throws
        // IllegalArgumentException without changing the caller's map or building a request.
        checkMassMsgType(message);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        params.put("msgtype", message.getMsgType());
        // The message object is stored under a key equal to its own msgtype value, so the payload
        // pairs msgtype with a same-named section holding the message.
        params.put(message.getMsgType(), message);
        // Any non-null non-zero value is normalized to 1. For example, 5 sends 1, while 0 or null
        // leaves the field out.
        if (message.getSendIgnoreReprint() != null && message.getSendIgnoreReprint() != 0) {
            params.put("send_ignore_reprint", 1);
        }
        // clientmsgid is only sent when set.
        if (message.getClientMsgId() != null) {
            params.put("clientmsgid", message.getClientMsgId());
        }

        // Serializing here with JacksonUtils controls the exact JSON. Encoding the bytes
        // explicitly as UTF-8 matches the declared content type. The raw HttpEntity is why the
        // unchecked warnings are suppressed.
        byte[] data = JacksonUtils.getInstance().obj2Str(params).getBytes(StandardCharsets.UTF_8);
        return new HttpEntity(data, headers);
    }



    /**
     * 把视频上传并转换成可以用于群发的mp_video类型
     *
     * @param accessToken
     * @param videoMsg
     * @throws WeixinException
     */
    @SuppressWarnings({"unchecked"})
    public MpVideoMsg convertToMpVideo(@NonNull String accessToken, @NonNull VideoMsg videoMsg) throws WeixinException {
        log.info("Convert {} to MpVideoMsg", videoMsg);
        // Only the media id from the upload result is copied into the new message, and no other
        // field of videoMsg is carried over.
        MediaResult result = wxMediaAPI.uploadVideo(accessToken, videoMsg);
        MpVideoMsg msg = new MpVideoMsg();
        msg.setMediaId(result.getMediaId());
        return msg;
    }

    /**
     * 删除群发
     *
     * @param accessToken
     * @param params      消息ID不能为空
     * @throws WeixinException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deleteMsg(@NonNull String accessToken, @NonNull DelMassMsg params) throws WeixinException {
        log.info("delete mass message with params={}", params);
        // A blank message id fails here, before any network call.
        Preconditions.checkArgument(StringUtils.isNoneBlank(params.getMsgId()), "消息ID为空");

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        // Unlike the sending methods, the DelMassMsg object is handed to RestTemplate as is and
        // converted by its registered message converters.
        HttpEntity<DelMassMsg> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxMessageMassDelete, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        // Only the error status is checked, and nothing is returned on success.
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 预览接口
     *
     * @param accessToken
     * @param message
     * @param openId      预览接收者的openid，微信号为空时使用
     * @param wxName      预览接收者的微信号，不为空时优先使用
     * @throws WeixinException
     */
    public MsgId previewWithOpenId(@NonNull String accessToken, @NonNull BaseRespMsg message, String openId, String wxName) throws WeixinException {
        log.info("preview msg with openId={}, wxname={}", openId, wxName);
        // At least one of the two recipients must be non-blank.
        Preconditions.checkArgument(StringUtils.isNoneBlank(wxName) || StringUtils.isNoneBlank(openId), "openId和微信号至少有一个不能为空");
        Map<String, Object> params = Maps.newHashMap();
        // The WeChat id wins when both are given. For example, wxName "x" with openId "o" sends
        // only towxname "x".
        if (StringUtils.isNoneBlank(wxName)) {
            // 根据微信号预览
            params.put("towxname", wxName);
        } else {
            // 根据openId预览
            params.put("touser", openId);
        }
        // The preview uses the same validation and payload building as real mass sends.
        HttpEntity<?> request = getMassSendRequest(accessToken, params, message);
        String url = MessageFormat.format(wxMessageMassPreview, accessToken);
        ResponseEntity<MsgId> response = restTemplate.postForEntity(url, request, MsgId.class);
        MsgId msgId = response.getBody();

        WeixinException.isSuccess(msgId);
        return msgId;
    }

    /**
     * 查询群发消息发送状态
     *
     * @param accessToken
     * @param msgId
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public WxMsgStatus getMsgStatus(@NonNull String accessToken, @NonNull String msgId) throws WeixinException {
        log.info("get mass message status with msgId={}", msgId);
        // A blank message id fails here, before the request is built.
        Preconditions.checkArgument(StringUtils.isNoneBlank(msgId), "消息ID为空");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        Map<String, Object> params = Maps.newHashMap();
        params.put("msg_id", msgId);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxMessageMassGet, accessToken);
        ResponseEntity<MsgStatus> response = restTemplate.postForEntity(url, request, MsgStatus.class);
        MsgStatus result = response.getBody();

        WeixinException.isSuccess(result);
        // The result is dereferenced after the success check, so a null body would fail at this
        // line.
        String msgStatus = result.getMsgStatus();
        // Enum.valueOf needs the status text to equal a WxMsgStatus constant name exactly.
        // Otherwise it throws IllegalArgumentException, or NullPointerException for a null status.
        return WxMsgStatus.valueOf(msgStatus);
    }


    /**
     * 设置群发速度
     *
     * @param accessToken
     * @param speed       群发速度的级别，0到4的整数
     * @throws WeixinException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setSpeed(@NonNull String accessToken, @NonNull Integer speed) throws WeixinException {
        log.info("set mass send speed={}", speed);
        Preconditions.checkArgument(speed != null, "群发速度参数为null");
        // The bounds are inclusive: 0 through 4 are accepted, while -1 or 5 throws
        // IllegalArgumentException before any request.
        Preconditions.checkArgument(speed >= 0 && speed <= 4, "群发速度级别应该是一个0到4的整数。");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        Map<String, Object> params = Maps.newHashMap();
        params.put("speed", speed);
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxMessageMassSetSpeed, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 获取群发速度
     *
     * @param accessToken
     * @return SendSpeed
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SendSpeed getSpeed(@NonNull String accessToken) throws WeixinException {
        log.info("get mass send speed");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        Map<String, Object> params = Maps.newHashMap();
        // The empty map is still sent as a JSON body, which serializes as {}.
        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxMessageMassGetSpeed, accessToken);
        ResponseEntity<SendSpeed> response = restTemplate.postForEntity(url, request, SendSpeed.class);
        SendSpeed result = response.getBody();

        // The whole SendSpeed response is returned after the check, leaving interpretation of its
        // fields to the caller.
        WeixinException.isSuccess(result);
        return result;
    }
}
