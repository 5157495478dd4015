/*
 * Sends customer service messages and "typing" indicators to users through a Weixin HTTP API.
 * sendCustomMsg first requires a recipient, then has checkCustomMsgType confirm that the declared
 * type string names a supported type whose Java class matches the instance. It then builds a map
 * whose nested key is that same type string, serializes it with JacksonUtils, and posts it to a
 * configured URL filled with the access token. sendTypingStatus posts a two-field map instead.
 * Both methods pass the decoded ErrorCode body to WeixinException.isSuccess and return nothing.
 */
package com.syrizo.weixin.api.custom;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MenuMsg;
import com.syrizo.weixin.entity.message.resp.MiniProgramMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.MusicMsg;
import com.syrizo.weixin.entity.message.resp.NewsMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.entity.message.resp.VoiceMsg;
import com.syrizo.weixin.entity.message.resp.WxCardMsg;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.enums.custom.WxTypingStatus;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.JacksonUtils;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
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
 * 客服消息相关API
 */
@Component
public class WxCustomMsgAPI {

    private static final Logger log = LoggerFactory.getLogger(WxCustomMsgAPI.class);

    /**
     * Both methods share this RestTemplate. sendTypingStatus relies on its converters to write the
     * map, while sendCustomMsg hands it bytes that are already serialized.
     */
    @Autowired
    private RestTemplate restTemplate;

    /**
     * 发送客服消息
     */
    @Value("${wx.message.custom.send}")
    private String wxMessageCustomSend;

    /**
     * 设置对用户的"正在输入"状态
     */
    @Value("${wx.message.custom.typing}")
    private String wxMessageCustomTyping;

    /**
     * 发送客服消息
     */
    public void sendCustomMsg(@NonNull String accessToken, @NonNull BaseRespMsg message, String kfaccount)
            throws WeixinException {
        log.info("send custom msg with message={}, kfaccount={}", message, kfaccount);
        // kfaccount carries no @NonNull and may be null. The recipient and type checks run before
        // any request is built, so a rejected message never reaches the network.
        Preconditions.checkArgument(StringUtils.isNoneBlank(message.getToUserName()), "接受者的openid为空");
        checkCustomMsgType(message);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("touser", message.getToUserName());
        params.put("msgtype", message.getMsgType());
        // For example, if getMsgType() returns "text", the map holds touser, msgtype "text" and a
        // "text" key with the whole message object. The nested key therefore always equals the
        // msgtype value.
        params.put(message.getMsgType(), message);
        // A null or blank kfaccount leaves out the customservice entry entirely rather than
        // sending an empty one.
        if (StringUtils.isNoneBlank(kfaccount)) {
            Map<String, Object> customService = Maps.newHashMap();
            customService.put("kf_account", kfaccount);
            params.put("customservice", customService);
        }
        // clientmsgid is added only when set, so a null id produces no key at all.
        if (message.getClientMsgId() != null) {
            params.put("clientmsgid", message.getClientMsgId());
        }
        // The body is serialized to bytes here. Its JSON shape therefore comes from JacksonUtils
        // and the map as built, not from the RestTemplate's converters.
        byte[] data = JacksonUtils.getInstance().obj2Str(params).getBytes(StandardCharsets.UTF_8);
        HttpEntity<?> request = new HttpEntity<>(data, headers);

        // The token fills argument {0} of the configured pattern. The reply is decoded as
        // ErrorCode whatever the message type.
        String url = MessageFormat.format(wxMessageCustomSend, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * 设置对用户的"正在输入"状态
     */
    public void sendTypingStatus(@NonNull String accessToken, @NonNull String openId, @NonNull WxTypingStatus command) throws WeixinException {
        // Only the Lombok null checks guard openId, so an empty string is still posted.
        // command.name() sends the Java name of the enum constant verbatim, so renaming a
        // WxTypingStatus constant changes the value sent.
        log.info("send typing status to openid={}, command={}", openId, command);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

        Map<String, Object> params = Maps.newHashMap();
        params.put("touser", openId);
        params.put("command", command.name());

        HttpEntity<Map<String, Object>> request = new HttpEntity<>(params, headers);
        String url = MessageFormat.format(wxMessageCustomTyping, accessToken);
        ResponseEntity<ErrorCode> response = restTemplate.postForEntity(url, request, ErrorCode.class);
        WeixinException.isSuccess(response.getBody());
    }

    /**
     * Rejects any message whose type string is blank, does not resolve to a WxMsgType, or does not
     * match the message's Java class. Each failure throws IllegalArgumentException.
     */
    private void checkCustomMsgType(@NonNull BaseRespMsg message) {
        Preconditions.checkArgument(StringUtils.isNoneBlank(message.getMsgType()), "消息类型为空");
        // The type string is resolved through WxMsgType.get, and a null result is rejected on the
        // next line.
        WxMsgType msgType = WxMsgType.get(message.getMsgType());
        Preconditions.checkArgument(msgType != null, "未知的消息类型");

        // Each listed type requires its own class. For example, a message whose type resolves to
        // Image but whose instance is a TextMsg fails the check.
        switch (msgType) {
            case Text:
                Preconditions.checkArgument(message instanceof TextMsg, "消息类型与实例类型不匹配");
                break;
            case Image:
                Preconditions.checkArgument(message instanceof ImageMsg, "消息类型与实例类型不匹配");
                break;
            case Voice:
                Preconditions.checkArgument(message instanceof VoiceMsg, "消息类型与实例类型不匹配");
                break;
            case Video:
                Preconditions.checkArgument(message instanceof VideoMsg, "消息类型与实例类型不匹配");
                break;
            case Music:
                Preconditions.checkArgument(message instanceof MusicMsg, "消息类型与实例类型不匹配");
                break;
            case News:
                Preconditions.checkArgument(message instanceof NewsMsg, "消息类型与实例类型不匹配");
                break;
            case MpNews:
                Preconditions.checkArgument(message instanceof MpNewsMsg, "消息类型与实例类型不匹配");
                break;
            case MsgMenu:
                Preconditions.checkArgument(message instanceof MenuMsg, "消息类型与实例类型不匹配");
                break;
            case WxCard:
                Preconditions.checkArgument(message instanceof WxCardMsg, "消息类型与实例类型不匹配");
                break;
            case MiniProgramPage:
                Preconditions.checkArgument(message instanceof MiniProgramMsg, "消息类型与实例类型不匹配");
                break;
            // Any WxMsgType constant not listed above ends up here and is rejected, even though
            // the lookup recognised it.
            default:
                throw new IllegalArgumentException("客服消息仅支持下列类型：文本(text), 图片(image), 语音(voice), 视频(video), 音乐(music), 图文(news,mpnews), 菜单(msgmenu), 卡券(wxcard), 小程序卡片(miniprogrampage)");
        }
    }


}
