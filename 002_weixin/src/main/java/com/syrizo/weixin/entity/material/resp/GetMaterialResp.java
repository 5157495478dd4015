/*
 * Fetched permanent material as one response with three content slots; the type value tells which
 * slot a caller should read, and failures come through the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.material.resp;

import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.material.dto.NewsContent;
import com.syrizo.weixin.entity.material.dto.VideoMaterialDto;
import com.syrizo.weixin.entity.media.Attachment;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 获取的永久素材，type为1图文、2视频、3其他文件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GetMaterialResp extends ErrorCode {
    private static final long serialVersionUID = -5761788072975855740L;

    private Integer type;

    private NewsContent news;

    private VideoMaterialDto video;

    private Attachment attachment;
}
