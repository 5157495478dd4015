/*
 * Wraps a single integer id, written as an object with one id field.
 */
package com.syrizo.weixin.entity.component;

import java.io.Serializable;

import lombok.Data;

/**
 * 只带id的对象，如 {"id": 2}
 */
@Data
public class IdEntity implements Serializable {
    private static final long serialVersionUID = 4341085148176666715L;

    private Integer id;
}
