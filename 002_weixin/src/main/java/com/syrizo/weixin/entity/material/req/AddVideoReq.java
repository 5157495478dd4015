/*
 * Title and introduction describing a permanent video upload.
 */
package com.syrizo.weixin.entity.material.req;

import lombok.Data;

/**
 * 上传永久视频素材时的描述
 */
@Data
public class AddVideoReq {
    private String title;
    private String introduction;
}
