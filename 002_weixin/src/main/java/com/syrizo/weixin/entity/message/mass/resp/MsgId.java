/*
 * Response that adds a message id and a message data id to the error fields inherited from
 * ErrorCode. Reading accepts msg_id, msgid or msgId for the id; writing always uses msg_id.
 */
package com.syrizo.weixin.entity.message.mass.resp;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <pre>
 *          群发送消息返回消息id
 * </pre>
 */

@lombok.Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class MsgId extends ErrorCode {

    private static final long serialVersionUID = -6495962643527437768L;

    @JsonProperty("msg_id")
    @JsonAlias({"msgid", "msgId"})
    private String msgId;

    @JsonProperty("msg_data_id")
    private String msgDataId;
}
