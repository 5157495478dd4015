/*
 * Flattens every incoming request message and outgoing reply message into one serializable bean so
 * that they can be stored or sent as a single JSON shape. Each of the two constructors checks the
 * runtime type of its argument and copies only that type's fields through the Lombok setters. All
 * other fields stay null, and the NON_NULL inclusion rule then leaves them out of the JSON output.
 * The Lombok builder and all-args constructor give a third way to fill the bean directly.
 */
package com.syrizo.weixin.biz.message;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.message.req.BaseReqMsg;
import com.syrizo.weixin.entity.message.req.ImageReqMsg;
import com.syrizo.weixin.entity.message.req.LinkReqMsg;
import com.syrizo.weixin.entity.message.req.LocationReqMsg;
import com.syrizo.weixin.entity.message.req.ShortVideoReqMsg;
import com.syrizo.weixin.entity.message.req.TextReqMsg;
import com.syrizo.weixin.entity.message.req.VideoReqMsg;
import com.syrizo.weixin.entity.message.req.VoiceReqMsg;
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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MsgData implements Serializable {

    /**
     * Keep this value fixed so that instances serialized earlier still deserialize after the class
     * changes.
     */
    private static final long serialVersionUID = -7450922152691864685L;

    private String content;

    /**
     * JsonAlias only widens what is accepted on read, so input may use media_id or mediaId, but
     * output is always written as mediaId.
     */
    @JsonAlias("media_id")
    private String mediaId;

    private String mediaUrl;
    @JsonAlias("thumb_media_id")
    private String thumbMediaId;

    private String thumbMediaUrl;

    private String title;

    private String description;

    @JsonAlias("musicurl")
    private String musicUrl;

    @JsonAlias("hqmusicurl")
    private String hqMusicUrl;

    private List<Article> articles;

    @JsonAlias("head_content")
    private String headContent;

    /**
     * Menu items for a menu reply, shown between headContent and tailContent.
     */
    private List<MenuItem> list;

    @JsonAlias("tail_content")
    private String tailContent;

    @JsonAlias("card_id")
    private String cardId;

    @JsonAlias("card_ext")
    private Map<String, Object> cardExt;

    @JsonAlias("appid")
    private String appId;

    @JsonAlias("pagepath")
    private String pagePath;

    private String bizMsgMenuId;

    /**
     * Unlike the aliased fields, JsonProperty renames the property for both reading and writing,
     * so JSON uses picurl in both directions.
     */
    @JsonProperty("picurl")
    private String picUrl;

    private String url;

    private String format;

    private String recognition;

    /**
     * Boxed types are used so that a non-location message leaves these null and they are dropped
     * from the JSON output.
     */
    private Double locationX;

    private Double locationY;

    private Integer scale;

    private String label;

    private String mediaType;

    //时长
    private Long duration;

    /**
     * Branches are tried in order and only the first matching type copies its fields. A null
     * argument or an unlisted subtype matches no branch, because instanceof is false for null, so
     * the bean comes back with every field null.
     */
    public MsgData(BaseReqMsg baseReqMsg) {
        if (baseReqMsg instanceof TextReqMsg) {
            TextReqMsg msg = (TextReqMsg) baseReqMsg;
            setContent(msg.getContent());
            // Text is the only request kind that copies bizMsgMenuId.
            setBizMsgMenuId(msg.getBizMsgMenuId());
        } else if (baseReqMsg instanceof ImageReqMsg) {
            ImageReqMsg msg = (ImageReqMsg) baseReqMsg;
            setMediaId(msg.getMediaId());
            setPicUrl(msg.getPicUrl());
        } else if (baseReqMsg instanceof VoiceReqMsg) {
            VoiceReqMsg msg = (VoiceReqMsg) baseReqMsg;
            setMediaId(msg.getMediaId());
            setFormat(msg.getFormat());
            setRecognition(msg.getRecognition());
        } else if (baseReqMsg instanceof VideoReqMsg) {
            VideoReqMsg msg = (VideoReqMsg) baseReqMsg;
            // Video and short-video requests fill the same two fields, so the stored data alone
            // cannot tell them apart.
            setMediaId(msg.getMediaId());
            setThumbMediaId(msg.getThumbMediaId());
        } else if (baseReqMsg instanceof ShortVideoReqMsg) {
            ShortVideoReqMsg msg = (ShortVideoReqMsg) baseReqMsg;
            setMediaId(msg.getMediaId());
            setThumbMediaId(msg.getThumbMediaId());
        } else if (baseReqMsg instanceof LocationReqMsg) {
            LocationReqMsg msg = (LocationReqMsg) baseReqMsg;
            // For example, a location message with locationX 23.1, locationY 113.3 and scale 15
            // fills only these four fields plus label.
            setLocationX(msg.getLocationX());
            setLocationY(msg.getLocationY());
            setScale(msg.getScale());
            setLabel(msg.getLabel());
        } else if (baseReqMsg instanceof LinkReqMsg) {
            LinkReqMsg msg = (LinkReqMsg) baseReqMsg;
            setTitle(msg.getTitle());
            setDescription(msg.getDescription());
            setUrl(msg.getUrl());
        }
    }

    /**
     * Works like the request constructor: the first instanceof match decides which reply fields
     * are copied, and null or an unlisted type leaves everything null.
     */
    public MsgData(BaseRespMsg baseRespMsg) {
        if (baseRespMsg instanceof TextMsg) {
            TextMsg msg = (TextMsg) baseRespMsg;
            setContent(msg.getContent());
        } else if (baseRespMsg instanceof ImageMsg) {
            ImageMsg msg = (ImageMsg) baseRespMsg;
            setMediaId(msg.getMediaId());
        } else if (baseRespMsg instanceof VoiceMsg) {
            VoiceMsg msg = (VoiceMsg) baseRespMsg;
            setMediaId(msg.getMediaId());
        } else if (baseRespMsg instanceof VideoMsg) {
            VideoMsg msg = (VideoMsg) baseRespMsg;
            setTitle(msg.getTitle());
            setDescription(msg.getDescription());
            setMediaId(msg.getMediaId());
            setThumbMediaId(msg.getThumbMediaId());
        } else if (baseRespMsg instanceof MusicMsg) {
            MusicMsg msg = (MusicMsg) baseRespMsg;
            setTitle(msg.getTitle());
            setDescription(msg.getDescription());
            setMusicUrl(msg.getMusicUrl());
            // The source getter is spelled getHQMusicUrl, and its value lands in hqMusicUrl, which
            // is read from JSON as hqmusicurl.
            setHqMusicUrl(msg.getHQMusicUrl());
            setThumbMediaId(msg.getThumbMediaId());
        } else if (baseRespMsg instanceof MpNewsMsg) {
            // An MpNewsMsg is reduced to its mediaId alone. NewsMsg, checked next, instead carries
            // its content in the articles list.
            MpNewsMsg msg = (MpNewsMsg) baseRespMsg;
            setMediaId(msg.getMediaId());
        } else if (baseRespMsg instanceof NewsMsg) {
            NewsMsg msg = (NewsMsg) baseRespMsg;
            setArticles(msg.getArticles());
        } else if (baseRespMsg instanceof MenuMsg) {
            MenuMsg msg = (MenuMsg) baseRespMsg;
            setHeadContent(msg.getHeadContent());
            setList(msg.getList());
            setTailContent(msg.getTailContent());
        } else if (baseRespMsg instanceof WxCardMsg) {
            WxCardMsg msg = (WxCardMsg) baseRespMsg;
            setCardId(msg.getCardId());
            setCardExt(msg.getCardExt());
        } else if (baseRespMsg instanceof MiniProgramMsg) {
            // Mini-program replies reuse title and thumbMediaId, which video and music replies
            // also fill, so the type cannot be inferred from these fields.
            MiniProgramMsg msg = (MiniProgramMsg) baseRespMsg;
            setTitle(msg.getTitle());
            setAppId(msg.getAppId());
            setPagePath(msg.getPagePath());
            setThumbMediaId(msg.getThumbMediaId());
        }
    }
}
