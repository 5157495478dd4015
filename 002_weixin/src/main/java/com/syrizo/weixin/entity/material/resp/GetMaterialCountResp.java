/*
 * Response giving the total of each material type alongside the inherited error-code fields, which
 * equals and toString also cover. The counts are boxed Integers, so a key missing from the JSON
 * leaves its field null, and callers must check for null before unboxing.
 */
package com.syrizo.weixin.entity.material.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 返回各类素材总数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GetMaterialCountResp extends ErrorCode {
    private static final long serialVersionUID = 4913954514733696691L;
    /**
     * 语音总数量
     */
    @JsonProperty("voice_count")
    Integer voiceCount;
    /**
     * 	视频总数量
     */
    @JsonProperty("video_count")
    Integer videoCount;
    /**
     * 图片总数量
     */
    @JsonProperty("image_count")
    Integer imageCount;
    /**
     * 图文总数量
     */
    @JsonProperty("news_count")
    Integer newsCount;
}
