/*
 * Response to a mass-message status query. It holds msg_id as a String, while
 * MassSendJobFinishEvent reads MsgID as a Long, so comparing ids needs a conversion.
 */
package com.syrizo.weixin.entity.message.mass.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群发消息的发送状态
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MsgStatus extends ErrorCode {
    private static final long serialVersionUID = 552781785112583910L;

    @JsonProperty("msg_id")
    private String msgId;

    @JsonProperty("msg_status")
    private String msgStatus;
}
