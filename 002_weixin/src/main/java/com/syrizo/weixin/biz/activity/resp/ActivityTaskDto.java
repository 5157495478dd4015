/*
 * Serializable response holder for a single string field; Lombok derives its getter, setter,
 * equals, hashCode and toString from that one field.
 */
package com.syrizo.weixin.biz.activity.resp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ActivityTaskDto implements Serializable {

    private static final long serialVersionUID = 5600855841849896235L;
    /**
     * 单号
     */
    private String oddNo;
}
