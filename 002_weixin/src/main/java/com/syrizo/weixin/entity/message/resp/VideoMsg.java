/*
 * Video reply. The constructor fixes msgType, and toXml appends a Video element to the superclass
 * XML; JSON uses the keys media_id and thumb_media_id.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 视频消息
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class VideoMsg extends BaseRespMsg {
    private static final long serialVersionUID = -7724049107576451504L;

    @JsonProperty("media_id")
    private String mediaId;

    /**
     * Carried for JSON under thumb_media_id, but toXml does not write it.
     */
    @JsonProperty("thumb_media_id")
    private String thumbMediaId;

    private String title;

    private String description;

    public VideoMsg() {
        this.msgType = WxMsgType.Video.getValue();
    }

    @Override
    public String toXml() {
        // Starting from the superclass output puts whatever it emits before the Video block.
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        builder.append("<Video>");
        // Only MediaId, Title and Description are written, in this order, and null values go to
        // addCData unchecked.
        builder.addCData("MediaId", this.mediaId);
        builder.addCData("Title", this.title);
        builder.addCData("Description", this.description);
        builder.append("</Video>");
        // Wrapped last so the result covers the superclass output and the Video element together.
        builder.surroundWith("xml");
        return builder.toString();
    }
}
