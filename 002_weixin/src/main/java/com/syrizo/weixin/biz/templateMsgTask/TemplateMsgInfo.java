/*
 * Template message content: template id, jump url and a map of parameter values, checked by
 * validate before use.
 */
package com.syrizo.weixin.biz.templateMsgTask;

import com.google.common.base.Preconditions;

import java.util.Map;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 模板消息内容：模板ID、跳转链接和各参数的值
 */
@Data
public class TemplateMsgInfo {

    private String templateId;

    private String url;

    private Map<String, String> data;

    /**
     * Throws IllegalArgumentException when templateId is blank or data is null or empty; url is
     * not checked.
     */
    public void validate() {
        Preconditions.checkArgument(StringUtils.isNotBlank(templateId), "消息模板ID为空");
        Preconditions.checkArgument(data != null && !data.isEmpty(), "模板参数为空");
    }
}
