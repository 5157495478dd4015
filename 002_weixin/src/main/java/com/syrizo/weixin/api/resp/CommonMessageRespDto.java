/*
 * Message content of a marketing plan, paired with the plan id it belongs to.
 */
package com.syrizo.weixin.api.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 营销计划（拉新、裂变）的消息内容
 */
@Data
public class CommonMessageRespDto implements Serializable {
    private static final long serialVersionUID = -5506125428975768338L;

    /** 营销计划Id */
    private Long id;

    private String content;
}
