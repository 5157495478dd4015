/*
 * Reading counts for one source, keyed by a source enum; both counts start at zero rather than
 * null.
 */
package com.syrizo.weixin.biz.statistic.resp;

import com.syrizo.common.enums.EnumConstant;

import lombok.Data;

@Data
public class ReadSourceStatRespDto {

    /**
     * 阅读来源
     */
    private EnumConstant userSource;

    /** 阅读次数 */
    private Long readCount = 0L;

    /** 阅读人数 */
    private Long userCount = 0L;

}
