/*
 * Request body for ActivityApi.define; the test shows a null graphId sent as JSON null.
 */
package com.syrizo.weixin.biz.feign.dto.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 定义或修改一条活动规则
 */
@Data
public class GraphModReq implements Serializable {
    private static final long serialVersionUID = -3879828112385577271L;

    private Long graphId;

    private Long bizId;
}
