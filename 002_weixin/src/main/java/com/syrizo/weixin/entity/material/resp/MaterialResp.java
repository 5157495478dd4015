/*
 * One page of the material list: total_count across all materials, item_count for this page and
 * the item entries, plus the inherited errcode and errmsg.
 */
package com.syrizo.weixin.entity.material.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.material.dto.MaterialDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 素材列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MaterialResp extends ErrorCode {
    private static final long serialVersionUID = 924446297991068990L;

    @JsonProperty("total_count")
    private Integer totalCount;

    @JsonProperty("item_count")
    private Integer itemCount;

    @JsonProperty("item")
    private List<MaterialDto> item;
}
