/*
 * Article reading statistics: totals start at zero, growth rates stay null until set, and the
 * per-source breakdown starts as an empty list that callers can add to without a null check.
 */
package com.syrizo.weixin.biz.statistic.resp;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class NewsStatRespDto {
    /**
     * 总阅读数
     */
    private Integer readCount = 0;
    /**
     * 阅读增长率（百分比）
     */
    private Integer readCountRaiseRate;
    /**
     * 分享转发人数
     */
    private Integer userCount = 0;
    /**
     * 分享转发次数
     */
    private Integer shareCount = 0;
    /**
     * 分享转发增长率（百分比）
     */
    private Integer shareCountRaiseRate;

    /**
     * 收藏次数
     */
    private Integer preserveCount = 0;

    /**
     * Null by default, like the other rates.
     */
    private Integer preserveCountRaiseRate;

    /**
     * 文章来源
     */
    private List<ReadSourceStatRespDto> readSourceStat = Lists.newArrayList();
}
