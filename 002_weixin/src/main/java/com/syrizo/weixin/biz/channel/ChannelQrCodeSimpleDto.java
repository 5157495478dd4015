/*
 * Minimal channel QR code result holding the id, the name and the channel info.
 */
package com.syrizo.weixin.biz.channel;

import lombok.Data;

/**
 * 渠道二维码查询结果
 */
@Data
public class ChannelQrCodeSimpleDto {
    private Long id;
    private String qrCodeName;
    /** 渠道信息 */
    private ChannelDto channelInfo;
}
