/*
 * Unfollow event that adds no fields to BaseEvent, so only its class tells it apart.
 */
package com.syrizo.weixin.entity.message.event;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 取消关注事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UnsubscribeEvent extends BaseEvent {
    private static final long serialVersionUID = 6051825329096954614L;
}
