/*
 * Common fields of the authorization events pushed to a third-party platform, bound through
 * Jackson XML to the AppId, CreateTime and InfoType elements.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信推送给第三方平台的授权事件的公共字段
 */
@Data
public class BaseMsg implements Serializable {
    private static final long serialVersionUID = -1401937629686451518L;

    @JacksonXmlProperty(localName = "AppId")
    private String appId;

    @JacksonXmlProperty(localName = "CreateTime")
    private Long createTime;

    /**
     * see {@link com.syrizo.weixin.enums.component.InfoType}
     */
    @JacksonXmlProperty(localName = "InfoType")
    private String infoType;
}
