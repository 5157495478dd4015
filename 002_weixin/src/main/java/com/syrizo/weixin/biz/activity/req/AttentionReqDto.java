/*
 * Serializable request record for one follow event, identifying the activity, the app, two openIds
 * and the time; Lombok supplies accessors, equality and toString over these package-private
 * fields.
 */
package com.syrizo.weixin.biz.activity.req;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AttentionReqDto implements Serializable {
    private static final long serialVersionUID = 327529385520681887L;

    Long actiId;
    String appId;
    String taskOpenId;
    String attentionOpenId;
    Date attentionTime;
}
