/*
 * Request to send a template message from the official account identified by appId.
 */
package com.syrizo.weixin.biz.template.req;

import com.syrizo.weixin.entity.template.TemplateMsg;

import java.io.Serializable;

import lombok.Data;

/**
 * 以公众号appId发送模板消息
 */
@Data
public class SendTemplateMsgReq implements Serializable {
    private static final long serialVersionUID = -1280056421211886790L;

    private String appId;

    private TemplateMsg templateMsg;
}
