/*
 * Serializable carrier for one customer action, passed to ActivityApi.process, which the tests
 * show posting to /activity/process.json. Context holds string key-value extras.
 */
package com.syrizo.weixin.biz.feign.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * 客户的一次行为，交给运营活动处理，behaviorConfId见{@link com.syrizo.weixin.enums.biz.recommend.BehaviorType}
 */
@Data
public class Behavior implements Serializable {
    private static final long serialVersionUID = -6389694020000700453L;

    private Long bizId;

    private Integer behaviorConfId;

    private Map<String, String> context;
}
