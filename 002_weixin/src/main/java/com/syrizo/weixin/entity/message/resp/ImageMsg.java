/*
 * Image reply. The constructor fixes msgType, toXml appends an Image element holding MediaId to
 * the superclass XML, and the JSON key media_id names the id.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图片消息
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class ImageMsg extends BaseRespMsg {
    private static final long serialVersionUID = -3328270076580914942L;

    @JsonProperty("media_id")
    private String mediaId;

    public ImageMsg() {
        this.msgType = WxMsgType.Image.getValue();
    }

    @Override
    public String toXml() {
        // Starting from the superclass output puts whatever it emits before the Image block.
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        builder.append("<Image>");
        builder.addCData("MediaId", this.mediaId);
        builder.append("</Image>");
        // Called only after every child is appended, so the wrap covers the superclass output and
        // the Image element alike.
        builder.surroundWith("xml");
        return builder.toString();
    }
}
