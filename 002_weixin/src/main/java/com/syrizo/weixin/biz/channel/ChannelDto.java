/*
 * Channel record with a numeric id and a name.
 */
package com.syrizo.weixin.biz.channel;

import lombok.Data;

/**
 * 渠道信息
 */
@Data
public class ChannelDto {
    private Long id;
    private String name;
}
