/*
 * Request body for editing one article of a permanent news material: media_id selects the
 * material, index selects the article, and articles holds one ArticleDto rather than a list.
 */
package com.syrizo.weixin.entity.material.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.material.dto.ArticleDto;

import lombok.Data;

/**
 * 修改永久图文素材请求实体
 */
@Data
public class ModifyNewsReq {

    @JsonProperty("media_id")
    String mediaId;

    /**
     * 	图文消息文章序号，从1开始计数
     */
    @JsonProperty("index")
    Integer index;

    /**
     * 素材文章
     */
    @JsonProperty("articles")
    ArticleDto articles;

}
