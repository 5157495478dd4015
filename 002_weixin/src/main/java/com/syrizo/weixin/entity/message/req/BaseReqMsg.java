/*
 * Base of inbound user messages. It adds only the message ID, read from the MsgId XML element by
 * Jackson, to the fields shared through BaseMsg.
 */
package com.syrizo.weixin.entity.message.req;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.BaseMsg;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户发送的消息
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BaseReqMsg extends BaseMsg {
    private static final long serialVersionUID = 7522414732555113652L;

    /**
     * 消息ID
     */
    @JacksonXmlProperty(localName = "MsgId")
    protected long msgId;

}
