/*
 * Builder-made holder for a set of material ids to delete and a search-box query.
 */
package com.syrizo.weixin.biz.material.req;

import java.util.Set;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class MaterialCommonDtoReq {
    /**
     * 删除的素材id集合
     */
    private Set<Long> ids;
    /**
     * 查询输入框
     */
    private String query;
}
