/*
 * Serializable Lombok holder for one auto-reply message.
 */
package com.syrizo.weixin.biz.autoreply.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 一条自动回复消息
 */
@Data
public class AutoReplyMsgDto implements Serializable {
    private static final long serialVersionUID = -5698054846995923653L;
}
