/*
 * One template of an official account: its template id and its title.
 */
package com.syrizo.weixin.biz.template.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 公众号的模板
 */
@Data
public class PrivateTemplateResp implements Serializable {
    private static final long serialVersionUID = 6097276548223870752L;

    private String templateId;

    private String title;
}
