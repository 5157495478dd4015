package com.syrizo.common.sqlbuilder.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页信息
 */
@Data
public class PageDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer pageNo;
    private Integer pageSize;
    private Long total;
}
