/*
 * Serializable record of one activity operation. The opLogs test JSON fills recordId and opStatus
 * and leaves errMsg absent.
 */
package com.syrizo.weixin.biz.feign.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 活动的一次操作记录，opStatus见{@link com.syrizo.weixin.biz.feign.enums.OpStatus}
 */
@Data
public class OpLog implements Serializable {
    private static final long serialVersionUID = 6806465931772995573L;

    private Long recordId;

    private Integer opStatus;

    private String errMsg;
}
