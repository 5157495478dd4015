/*
 * Mass-send video reply. The constructor fixes msgType, and the class adds only the media id,
 * under the JSON key media_id.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群发用的视频消息，media_id由上传视频得到
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class MpVideoMsg extends BaseRespMsg {
    private static final long serialVersionUID = -6324677226185726952L;

    @JsonProperty("media_id")
    private String mediaId;

    public MpVideoMsg() {
        this.msgType = WxMsgType.MpVideo.getValue();
    }

    @Override
    public String toXml() {
        // Always throws UnsupportedOperationException, so this type cannot go out as a passive XML
        // reply.
        throw new UnsupportedOperationException("此类消息不支持以XML格式回复给用户");
    }
}
