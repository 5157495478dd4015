/*
 * Result of adding a permanent material: its media_id and a url that image materials carry, plus
 * the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.material.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 新增永久素材的结果，图片素材带url
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AddMaterialResp extends ErrorCode {
    private static final long serialVersionUID = -2002423743460731020L;

    @JsonProperty("media_id")
    private String mediaId;

    @JsonProperty("url")
    private String url;
}
