/*
 * Result of adding a permanent news material: the new media_id plus the errcode and errmsg
 * inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.material.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 新增永久图文素材的结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AddNewsResp extends ErrorCode {
    private static final long serialVersionUID = -8857961613063428020L;

    @JsonProperty("media_id")
    private String mediaId;
}
