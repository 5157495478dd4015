/*
 * Request body that Jackson serializes as a JSON object whose articles key holds the list of
 * articles to upload.
 */
package com.syrizo.weixin.entity.material.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.material.dto.ArticleDto;

import lombok.Data;

import java.util.List;

/**
 * 上传图文消息素材请求实体
 */
@Data
public class AddNewsReq {
    @JsonProperty("articles")
    private List<ArticleDto> articles;
}
