/*
 * Total statistics for news broadcasts: each list item is an ArticleSummaryDto extended with
 * per-day details, and the wrapper inherits errcode and errmsg.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文群发总数据：每条群发图文带其各日的统计明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ArticleTotal extends ErrorCode {
    private static final long serialVersionUID = -1321012111812451447L;

    private List<ArticleTotalItem> list;

    /**
     * Adds the per-day ArticleTotalDetail entries to the summary fields it inherits; equals,
     * hashCode and toString include those parent fields.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    public static class ArticleTotalItem extends ArticleSummaryDto {
        private static final long serialVersionUID = -9032199809697640562L;

        private List<ArticleTotalDetail> details;
    }
}
