/*
 * Pairs an id with display content. Lombok provides an empty constructor and a two-argument one
 * taking id first, then content.
 */
package com.syrizo.weixin.entity.message.resp;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 菜单消息中的一项，用户点击后回传id
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MenuItem implements Serializable {
    private static final long serialVersionUID = -7405009400093279590L;

    private String id;

    private String content;
}
