/*
 * Holds request parameters for recommend statistics: an id, a behavior type, a day range, a query
 * string and paging.
 */
package com.syrizo.weixin.biz.recommend.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

@Data
public class RecommendStatReq {
    private Long id;
    private Integer behaviorType;
    /**
     * Day bounds are Integers with no checks here, so either may be null.
     */
    private Integer beginDay;
    private Integer endDay;
    private String query;
    private PageDto pageDto;
}
