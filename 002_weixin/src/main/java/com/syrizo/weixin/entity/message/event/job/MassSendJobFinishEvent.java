package com.syrizo.weixin.entity.message.event.job;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.syrizo.weixin.entity.message.event.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群发完成事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MassSendJobFinishEvent extends BaseEvent {
    private static final long serialVersionUID = 6546357867797994006L;

    /**
     * Read as a Long from MsgID, while MsgStatus holds msg_id as a String.
     */
    @JacksonXmlProperty(localName = "MsgID")
    private Long msgId;

    @JacksonXmlProperty(localName = "Status")
    private String status;

    /**
     * The four counts are boxed Integers, so any absent one is null rather than 0. No relation
     * among them, such as sent plus errors equalling the total, is checked here.
     */
    @JacksonXmlProperty(localName = "TotalCount")
    private Integer totalCount;

    @JacksonXmlProperty(localName = "FilterCount")
    private Integer filterCount;

    @JacksonXmlProperty(localName = "SentCount")
    private Integer sentCount;

    @JacksonXmlProperty(localName = "ErrorCount")
    private Integer errorCount;

    @JacksonXmlProperty(localName = "CopyrightCheckResult")
    private CopyrightCheckResult copyrightCheckResult;
}
