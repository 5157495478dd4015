/*
 * Hourly message sending data; its rows reuse UpstreamMsgDto, the same type as the overview
 * response.
 */
package com.syrizo.weixin.entity.analysis.msg;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 消息发送分时数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UpstreamMsgHour extends ErrorCode {
    private static final long serialVersionUID = 4478750407168565241L;

    private List<UpstreamMsgDto> list;
}
