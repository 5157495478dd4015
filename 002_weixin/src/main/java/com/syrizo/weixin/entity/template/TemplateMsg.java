/*
 * Builds the JSON body of a template message: recipient, template, optional link or mini program,
 * and one value-and-colour pair per template parameter. NON_NULL on every class here drops unset
 * fields, so an absent miniprogram or color is left out rather than written as null.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 模板消息；data的键为模板中的参数名
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TemplateMsg implements Serializable {
    private static final long serialVersionUID = -9036925289294842516L;

    @JsonProperty("touser")
    private String toUserName;

    @JsonProperty("template_id")
    private String templateId;

    private String url;

    /**
     * 跳转的小程序，不需要跳转时为空
     */
    @JsonProperty("miniprogram")
    private MiniProgram miniProgram;

    /**
     * With key first, value hi and no colour, this serializes as "data":{"first":{"value":"hi"}}.
     */
    private Map<String, TemplateData> data;

    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class MiniProgram implements Serializable {
        private static final long serialVersionUID = -4499094402572831389L;

        @JsonProperty("appid")
        private String appId;

        @JsonProperty("pagepath")
        private String pagePath;
    }

    /**
     * The all-args constructor takes value then colour, following field order.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class TemplateData implements Serializable {
        private static final long serialVersionUID = 3191622883498966542L;

        private String value;

        private String color;
    }
}
