/*
 * Carries the ids of a recommend activity event and free-form string variables, with a check that
 * the required ids are present.
 */
package com.syrizo.weixin.biz.recommend;

import lombok.Data;

import java.util.Map;

@Data
public class RecommendActivityDto {
    /**
     * 客户ID
     */
    private Long bizId;

    /**
     * 规则ID
     */
    private Long graphId;

    /**
     * 活动记录ID
     */
    private Long activityId;

    /**
     * 操作ID
     */
    private Long opId;

    /**
     * 行为类型
     */
    private Integer behaviorConfId;

    /**
     * operation conf id
     */
    private Integer opConfId;

    /**
     * 自定义变量
     */
    private Map<String, String> context;

    /**
     * True only when bizId, graphId, opId and opConfId are all non-null; activityId,
     * behaviorConfId and context may still be null.
     */
    public boolean validate() {
        return bizId != null && graphId != null && opId != null && opConfId != null;
    }
}
