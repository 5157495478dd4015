/*
 * Daily news broadcast statistics: ArticleSummaryDto rows next to the inherited errcode and
 * errmsg.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文群发每日数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ArticleSummary extends ErrorCode {
    private static final long serialVersionUID = -2441321386852419707L;

    private List<ArticleSummaryDto> list;
}
