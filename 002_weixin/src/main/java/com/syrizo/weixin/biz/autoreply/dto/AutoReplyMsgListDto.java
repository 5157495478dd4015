/*
 * Holds an ordered list of auto-reply messages, starting as an empty list so that add can append
 * without a null check.
 */
package com.syrizo.weixin.biz.autoreply.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * ClassName: AutoReplyMsgListDto <br/>
 * 自动回复消息列表dto
 */
@Data
public class AutoReplyMsgListDto implements Serializable {

    private static final long serialVersionUID = 5536543536886016169L;
    private List<AutoReplyMsgDto> replyMessage = new ArrayList<>();

    /**
     * Appends in call order and keeps duplicates and nulls as given.
     */
    public void add(AutoReplyMsgDto autoReplyMsg) {
        this.replyMessage.add(autoReplyMsg);
    }
}
