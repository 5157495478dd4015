/*
 * One article in a news reply. JSON maps picUrl to picurl, and NewsMsg.toXml reads all four fields
 * through getters to build each item element.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 图文消息中的一篇文章
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Article implements Serializable {
    private static final long serialVersionUID = 413678150446144868L;

    private String title;

    private String description;

    @JsonProperty("picurl")
    private String picUrl;

    private String url;
}
