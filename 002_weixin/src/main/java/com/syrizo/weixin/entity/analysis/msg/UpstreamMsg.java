/*
 * Message sending overview rows of type UpstreamMsgDto, plus the errcode and errmsg inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.msg;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 消息发送概况数据（日、周、月）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UpstreamMsg extends ErrorCode {
    private static final long serialVersionUID = 4002500604165159666L;

    private List<UpstreamMsgDto> list;
}
