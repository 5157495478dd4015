/*
 * Recommendation trigger modes; ALL is the single mode defined.
 */
package com.syrizo.weixin.enums.biz.recommend;

/**
 * 辅助推荐触发方式
 */
public enum TriggerWay {
    ALL
}
