/*
 * Full channel QR code query result: it extends the simple id, name and channel view with app
 * info, scan and subscribe counts, tags, flow level and audit fields.
 */
package com.syrizo.weixin.biz.channel;

import com.syrizo.weixin.biz.AppIdAndNameDto;
import com.syrizo.weixin.biz.ModifierDto;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 渠道二维码查询结果
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ChannelQrCodeRespDto extends ChannelQrCodeSimpleDto {
    /** 应用信息 */
    private AppIdAndNameDto app;

    /** 数据 */
    private Integer scanNum;
    /**
     * Because of callSuper, equals and hashCode also compare the parent's id, name and channel.
     */
    private Integer subscribeNum;
    private Integer subscribePeopleNum;

    private String url;
    private List<Long> tagIds;
    private Integer flowLevel;

    private Date createTime;
    private ModifierDto creator;
    private Date updateTime;
    private ModifierDto updator;
}
