/*
 * Music reply. The constructor fixes msgType, and toXml appends a Music element holding five CDATA
 * children to the superclass XML before wrapping the result.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 音乐消息
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class MusicMsg extends BaseRespMsg {
    private static final long serialVersionUID = 6832994565924375916L;

    private String title;

    private String description;

    @JsonProperty("musicurl")
    private String musicUrl;

    /**
     * 高质量音乐链接，WIFI环境优先使用
     */
    @JsonProperty("hqmusicurl")
    private String hQMusicUrl;

    @JsonProperty("thumb_media_id")
    private String thumbMediaId;

    public MusicMsg() {
        this.msgType = WxMsgType.Music.getValue();
    }

    @Override
    public String toXml() {
        // Starting from the superclass output puts whatever it emits before the Music block.
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        builder.append("<Music>");
        // Children are written in this fixed order, and a null field is handed to addCData without
        // any check here.
        builder.addCData("Title", this.title);
        builder.addCData("Description", this.description);
        builder.addCData("MusicUrl", this.musicUrl);
        builder.addCData("HQMusicUrl", this.hQMusicUrl);
        builder.addCData("ThumbMediaId", this.thumbMediaId);
        builder.append("</Music>");
        // Wrapped last so the result covers the superclass output and the Music element together.
        builder.surroundWith("xml");
        return builder.toString();
    }
}
