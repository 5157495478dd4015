/*
 * Holds tag request filters by tag names, node, app ids, fans ids and paging. Lombok generates the
 * accessors and an equality that includes the inherited fields.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TagReqDto extends BaseParameterDto {

    private List<String> tagNames;

    private Long nodeId;

    private String appId;

    private String query;

    private PageDto pageDto;

    private List<String> appIds;

    private List<String> fansIds;

    /**
     * A list of Long lists; nothing here enforces an inner length.
     */
    private List<List<Long>> tagIdAndFlowIdList;

    private String fansId;

}
