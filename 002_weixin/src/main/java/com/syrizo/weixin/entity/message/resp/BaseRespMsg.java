/*
 * Abstract base for replies. Its toXml writes the shared header (recipient, sender, creation time
 * and message type) as sibling elements with no root element. Subclasses add their own elements to
 * this output and then wrap it.
 */
package com.syrizo.weixin.entity.message.resp;

import com.syrizo.weixin.entity.message.BaseMsg;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 回复给用户的消息基类
 *
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public abstract class BaseRespMsg extends BaseMsg {
    private static final long serialVersionUID = 3550839891058945212L;

    private Integer sendIgnoreReprint;

    private String clientMsgId;

    public String toXml() {
        final MsgXmlBuilder builder = new MsgXmlBuilder();
        builder.addCData("ToUserName", this.toUserName);
        builder.addCData("FromUserName", this.fromUserName);
        // CreateTime is in whole seconds, truncated from milliseconds; for example, 1234567 ms
        // becomes "1234".
        builder.addTag("CreateTime", String.valueOf(System.currentTimeMillis() / 1000L));
        builder.addCData("MsgType", this.msgType);
        return builder.toString();
    }

}
