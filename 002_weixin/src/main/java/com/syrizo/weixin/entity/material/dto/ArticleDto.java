/*
 * One article of a permanent news material; null fields are omitted on write, so only the fields
 * that are set appear in the JSON.
 */
package com.syrizo.weixin.entity.material.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * 永久图文素材中的一篇文章
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ArticleDto {
    private String title;

    @JsonProperty("thumb_media_id")
    private String thumbMediaId;

    private String author;

    private String digest;

    /**
     * Integer flag written as show_cover_pic.
     */
    @JsonProperty("show_cover_pic")
    private Integer showCoverPic;

    private String content;

    @JsonProperty("content_source_url")
    private String contentSourceUrl;

    /**
     * 图文页的URL，获取素材时返回
     */
    private String url;

    @JsonProperty("thumb_url")
    private String thumbUrl;
}
