/*
 * Paging holder with page number, page size and total count, all nullable wrapper types.
 */
package com.syrizo.common.sqlbuilder.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页信息
 */
@Data
public class PageDto implements Serializable {
    private static final long serialVersionUID = -3720391421055605925L;

    private Integer pageNo;
    private Integer pageSize;
    private Long total;
}
