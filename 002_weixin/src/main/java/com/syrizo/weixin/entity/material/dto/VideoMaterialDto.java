/*
 * Permanent video material: title, description, the down_url link to the file and an Attachment
 * field.
 */
package com.syrizo.weixin.entity.material.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.media.Attachment;

import java.io.Serializable;

import lombok.Data;

/**
 * 永久视频素材，文件另由down_url下载
 */
@Data
public class VideoMaterialDto implements Serializable {
    private static final long serialVersionUID = -5692128534318239409L;

    private String title;

    private String description;

    @JsonProperty("down_url")
    private String downUrl;

    private Attachment attachment;
}
