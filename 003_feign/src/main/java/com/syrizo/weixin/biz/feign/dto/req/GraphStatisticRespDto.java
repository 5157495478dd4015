/*
 * Serializable pair holding one rule's graphId and a Long count.
 */
package com.syrizo.weixin.biz.feign.dto.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 一条活动规则的统计
 */
@Data
public class GraphStatisticRespDto implements Serializable {
    private static final long serialVersionUID = -2567389363149927721L;

    private Long graphId;

    private Long count;
}
