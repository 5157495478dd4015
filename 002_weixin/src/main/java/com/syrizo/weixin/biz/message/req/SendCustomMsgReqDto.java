/*
 * Holds the parameters for sending a customer-service message and turns them into the matching
 * response message object. toBaseRespMsg picks a builder from msgType, that builder copies the
 * fields its type needs out of msgData, and setBase then stamps recipient, sender and creation
 * time. Each builder returns an empty message when msgData is null instead of failing. The
 * builders do not call setBase themselves, so calling one directly yields a message without those
 * header fields.
 */
package com.syrizo.weixin.biz.message.req;

import com.syrizo.weixin.biz.message.MsgData;
import com.syrizo.weixin.entity.message.resp.Article;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MenuItem;
import com.syrizo.weixin.entity.message.resp.MenuMsg;
import com.syrizo.weixin.entity.message.resp.MiniProgramMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.MusicMsg;
import com.syrizo.weixin.entity.message.resp.NewsMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.entity.message.resp.VoiceMsg;
import com.syrizo.weixin.entity.message.resp.WxCardMsg;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Title: SendCustomMsgReqDto.java
 * @Description: 发送客服消息的参数dto，可按msgType转换为对应的消息对象
 */
@Data
public class SendCustomMsgReqDto implements Serializable {

    private static final long serialVersionUID = -8107127211552951305L;
    private String openId;
    private String appId;
    private long userId;
    private Long materialId;
    private String msgType;
    private MsgData msgData;
    private boolean cancelSend;
    
    /**
     * Type names match case-insensitively, so "Text" and "TEXT" both build a TextMsg. A null,
     * empty or unrecognised msgType returns null and setBase is skipped.
     */
    public BaseRespMsg toBaseRespMsg() {
        BaseRespMsg msg = null;
        if (msgType == null || msgType.isEmpty()) {
            return null;
        } else if ("text".equalsIgnoreCase(msgType)) {
            msg = toTextMsg();
        } else if ("image".equalsIgnoreCase(msgType)) {
            msg = toImageMsg();
        } else if ("voice".equalsIgnoreCase(msgType)) {
            msg = toVoiceMsg();
        } else if ("video".equalsIgnoreCase(msgType)) {
            msg = toVideoMsg();
        } else if ("music".equalsIgnoreCase(msgType)) {
            msg = toMusicMsg();
        } else if ("mpnews".equalsIgnoreCase(msgType)) {
            msg = toMpNewsMsg();
        } else if ("news".equalsIgnoreCase(msgType)) {
            msg = toNewsMsg();
        } else if ("msgmenu".equalsIgnoreCase(msgType)) {
            msg = toMenuMsg();
        } else if ("wxcard".equalsIgnoreCase(msgType)) {
            msg = toWxCardMsg();
        } else if ("miniprogrampage".equalsIgnoreCase(msgType)) {
            msg = toMiniProgramMsg();
        } else {
            msg = null;
        }
        // Only a built message gets header fields; the unknown-type branch left msg null, and
        // setBase would dereference it.
        if (msg != null) {
            setBase(msg);
        }
        return msg;
    }
    
    public TextMsg toTextMsg() {
        TextMsg msg = new TextMsg();
        if (msgData != null) {
            msg.setContent(msgData.getContent());
        }
        return msg;
    }
    
    public ImageMsg toImageMsg() {
        ImageMsg msg = new ImageMsg();
        if (msgData != null) {
            msg.setMediaId(msgData.getMediaId());
        }
        return msg;
    }
    
    public VoiceMsg toVoiceMsg() {
        VoiceMsg msg = new VoiceMsg();
        if (msgData != null) {
            msg.setMediaId(msgData.getMediaId());
        }
        return msg;
    }
    
    public VideoMsg toVideoMsg() {
        VideoMsg msg = new VideoMsg();
        if (msgData != null) {
            msg.setMediaId(msgData.getMediaId());
            msg.setThumbMediaId(msgData.getThumbMediaId());
            msg.setTitle(msgData.getTitle());
            msg.setDescription(msgData.getDescription());
        }
        return msg;
    }
    
    public MusicMsg toMusicMsg() {
        MusicMsg msg = new MusicMsg();
        if (msgData != null) {
            msg.setTitle(msgData.getTitle());
            msg.setDescription(msgData.getDescription());
            msg.setMusicUrl(msgData.getMusicUrl());
            // The source getter is getHqMusicUrl while the target setter is setHQMusicUrl, so the
            // two names differ only in case.
            msg.setHQMusicUrl(msgData.getHqMusicUrl());
            msg.setThumbMediaId(msgData.getThumbMediaId());
        }
        return msg;
    }
    
    public MpNewsMsg toMpNewsMsg() {
        MpNewsMsg msg = new MpNewsMsg();
        if (msgData != null) {
            msg.setMediaId(msgData.getMediaId());
        }
        return msg;
    }
    
    public NewsMsg toNewsMsg() {
        NewsMsg msg = new NewsMsg();
        if (msgData != null) {
            // Articles are added one by one in list order. A null or empty list leaves the news
            // message with no articles.
            List<Article> list = msgData.getArticles();
            if (list != null && list.size() > 0) {
                list.forEach(it -> msg.add(it));
            }
        }
        return msg;
    }
    
    public MenuMsg toMenuMsg() {
        MenuMsg msg = new MenuMsg();
        if (msgData != null) {
            // Head text, menu items in list order, and tail text are copied independently. A null
            // or empty item list adds no items but still sets head and tail.
            msg.setHeadContent(msgData.getHeadContent());
            List<MenuItem> list = msgData.getList();
            if (list != null && list.size() > 0) {
                list.forEach(it -> msg.addItem(it));
            }
            msg.setTailContent(msgData.getTailContent());
        }
        return msg;
    }
    
    public WxCardMsg toWxCardMsg() {
        WxCardMsg msg = new WxCardMsg();
        if (msgData != null) {
            // Only the card id and its extension string are copied. Any other msgData fields are
            // ignored for this type.
            msg.setCardId(msgData.getCardId());
            msg.setCardExt(msgData.getCardExt());
        }
        return msg;
    }
    
    public MiniProgramMsg toMiniProgramMsg() {
        MiniProgramMsg msg = new MiniProgramMsg();
        if (msgData != null) {
            msg.setTitle(msgData.getTitle());
            // This is the mini program's appId from msgData, separate from this object's appId
            // field, which setBase writes as the sender.
            msg.setAppId(msgData.getAppId());
            msg.setPagePath(msgData.getPagePath());
            msg.setThumbMediaId(msgData.getThumbMediaId());
        }
        return msg;
    }
    
    /**
     * The recipient is the user's openId and the sender is this object's appId. Any values already
     * on msg for these three fields are overwritten.
     */
    public void setBase(BaseRespMsg msg) {
        msg.setToUserName(openId);
        msg.setFromUserName(appId);
        // Creation time is whole seconds since the epoch, truncated by integer division. For
        // example, 1234567 ms becomes 1234.
        msg.setCreateTime(System.currentTimeMillis() / 1000L);
    }
    
}
