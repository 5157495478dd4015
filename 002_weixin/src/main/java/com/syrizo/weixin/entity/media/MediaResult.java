/*
 * Result of uploading a media file: its type, media_id and created_at value, next to the inherited
 * errcode and errmsg.
 */
package com.syrizo.weixin.entity.media;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 上传多媒体文件的结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MediaResult extends ErrorCode {
    private static final long serialVersionUID = -7452957331351878529L;

    @JsonProperty("type")
    private String type;

    @JsonProperty("media_id")
    private String mediaId;

    @JsonProperty("created_at")
    private Long createdAt;
}
