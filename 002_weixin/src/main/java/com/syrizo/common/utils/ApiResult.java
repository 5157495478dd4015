/*
 * Service response envelope with a numeric code, a message and an untyped payload, built through
 * either constructor Lombok generates.
 */
package com.syrizo.common.utils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 业务服务的返回：code为0表示成功，否则msg说明原因
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiResult implements Serializable {
    private static final long serialVersionUID = 4095024918242020133L;

    private long code;

    private String msg;

    /**
     * Any object; readers cast it to the type they expect.
     */
    private Object data;
}
