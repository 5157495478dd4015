/*
 * Temporary ticket response for JS APIs or cards: the ticket and its lifetime read from
 * expires_in, with the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.basic;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 调用JS接口或卡券的临时票据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class Ticket extends ErrorCode {
    private static final long serialVersionUID = -5490595904590496977L;

    @JsonProperty("ticket")
    private String ticket;

    /** 有效时间，秒 */
    @JsonProperty("expires_in")
    private Long expiresIn;
}
