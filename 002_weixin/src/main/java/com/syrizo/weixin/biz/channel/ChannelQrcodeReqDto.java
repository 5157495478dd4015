/*
 * Request parameters for channel QR codes. validate requires appId, qrCodeName and channelId, and
 * requires flowLevel only when tags are given. pageDto carries the paging information and is never
 * checked.
 */
package com.syrizo.weixin.biz.channel;

import com.google.common.base.Preconditions;
import com.syrizo.common.sqlbuilder.dto.PageDto;

import java.util.List;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 渠道二维码请求参数
 */
@Data
public class ChannelQrcodeReqDto {

    private Long id;

    /**
     * 微信号
     */
    private String appId;
    /**
     * 渠道码名称
     */
    private String qrCodeName;
    /**
     * 渠道广告id
     */
    private Long channelId;

    private List<Long> tagIds;
    private Integer flowLevel;

    /**
     * 分页信息
     */
    private PageDto pageDto;

    /**
     * Throws IllegalArgumentException at the first failed check, in the order written; a blank
     * value is null, empty or whitespace only.
     */
    public void validate() {
        Preconditions.checkArgument(StringUtils.isNoneBlank(this.appId), "appId is blank");
        Preconditions.checkArgument(StringUtils.isNoneBlank(this.qrCodeName), "qrCodeName is blank");
        Preconditions.checkArgument(this.channelId != null, "channelId is null");

        // A null or empty tagIds skips this check, so flowLevel may stay null.
        if (CollectionUtils.isNotEmpty(this.tagIds)) {
            Preconditions.checkArgument(this.flowLevel != null, "flowLevel is null");
        }
    }


}
