package com.syrizo.weixin.entity.material.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.util.List;

/**
 * 素材管理图文素材列表内容
 */
@Data
public class NewsContent {
    /**
     * 文章列表
     */
    @JsonProperty("news_item")
    List<ArticleDto> newsItem;
}
