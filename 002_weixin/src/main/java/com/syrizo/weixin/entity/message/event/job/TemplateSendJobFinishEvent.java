/*
 * Event reporting a finished template message send, holding the message id from MsgID as a Long
 * and the delivery status.
 */
package com.syrizo.weixin.entity.message.event.job;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.event.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 模板消息发送完成事件，Status如success、failed:user block
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TemplateSendJobFinishEvent extends BaseEvent {
    private static final long serialVersionUID = 7436093357187707296L;

    @JacksonXmlProperty(localName = "MsgID")
    private Long msgId;

    /**
     * Kept as a plain String, so any status value parses, including ones with a reason after a
     * colon.
     */
    @JacksonXmlProperty(localName = "Status")
    private String status;
}
