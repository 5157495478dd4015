/*
 * Response pairing a list of MaterialDto records with the PageDto paging data returned alongside
 * them.
 */
package com.syrizo.weixin.biz.material.resp;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.entity.material.dto.MaterialDto;

import java.util.List;

import lombok.Data;

/**素材列表查询响应结果
 */
@Data
public class MaterialListResp {
    List<MaterialDto> list;
    PageDto pageDto;
}
