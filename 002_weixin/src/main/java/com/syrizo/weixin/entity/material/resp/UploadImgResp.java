/*
 * Result of uploading an image for use inside news content: the returned url plus the inherited
 * errcode and errmsg.
 */
package com.syrizo.weixin.entity.material.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 上传图文消息内图片的结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UploadImgResp extends ErrorCode {
    private static final long serialVersionUID = 789630340464066395L;

    @JsonProperty("url")
    private String url;
}
