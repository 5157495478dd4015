/*
 * Lombok data holder for template message list queries: account, theme, send status, a send-time
 * range, send way and paging settings.
 */
package com.syrizo.weixin.biz.templateMsgTask.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;

import java.util.Date;

import lombok.Data;

/**
 * 功能描述：模板消息列表请求信息
 */

@Data
public class TemplateMsgListReqDto {

    private String appId;

    private String theme;

    private String sendStatus;

    private Date beginSendTime;
    private Date endSendTime;
    private Integer sendWay;

    private PageDto pageDto;
}
