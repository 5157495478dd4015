/*
 * Reads a template list reply: the template_list array becomes PrivateTemplate objects, while
 * errcode and errmsg come from ErrorCode.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 模板列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PrivateTemplateList extends ErrorCode {
    private static final long serialVersionUID = 8344715877118085290L;

    /**
     * Left null when the key is absent from the reply.
     */
    @JsonProperty("template_list")
    private List<PrivateTemplate> list;
}
