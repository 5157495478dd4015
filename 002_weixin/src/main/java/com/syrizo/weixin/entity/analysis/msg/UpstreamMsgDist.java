/*
 * Message sending distribution rows of type UpstreamMsgDistDto, with the errcode and errmsg
 * inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.msg;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 消息发送分布数据（日、周、月）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UpstreamMsgDist extends ErrorCode {
    private static final long serialVersionUID = 6751349916592462427L;

    private List<UpstreamMsgDistDto> list;
}
