/*
 * Serializable holder for activity template message data: a goal, notice strings, a data URL, a
 * process key, a type and limited-reward settings.
 */
package com.syrizo.weixin.biz.activity;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ActiTemplateMsgDto implements Serializable {

    private static final long serialVersionUID = 7523367453034927916L;

    /**
     * These package-private fields still get Lombok getters and setters.
     */
    int goal;
    String noticeStr1;
    String noticeStr2;
    String noticeStr3;
    String str3;
    private String dataUrl;
    private String processKey;
    private int type;
    /**
     * 是否限制名额，0：不限制 1：限制
     */
    private int isLimitedReward;
    private Integer limitedRewardNum;
    private String limitedRewardNoticeStr;
}
