/*
 * One entry of a material list: media id, update time, and either news content or a name and url.
 */
package com.syrizo.weixin.entity.material.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * 素材列表中的一项：图文素材带content，其他素材带name和url
 */
@Data
public class MaterialDto {
    @JsonProperty("media_id")
    private String mediaId;

    private String name;

    private String url;

    @JsonProperty("update_time")
    private Long updateTime;

    private NewsContent content;
}
