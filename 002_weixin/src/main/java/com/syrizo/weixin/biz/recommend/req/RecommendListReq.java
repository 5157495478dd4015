/*
 * Holds an appId, a query string and paging settings for a list request.
 */
package com.syrizo.weixin.biz.recommend.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

/**
 * 导流活动列表请求
 */
@Data
public class RecommendListReq {
    private String appId;
    private String query;
    private PageDto pageDto;
}
