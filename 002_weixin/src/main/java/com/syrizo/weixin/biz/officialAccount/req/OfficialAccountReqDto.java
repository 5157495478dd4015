/*
 * Holds official account query filters and paging. Lombok generates the accessors, and its
 * equality also compares the inherited fields.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OfficialAccountReqDto extends BaseParameterDto{

    private String query;

    private String appId;

    private PageDto pageDto;

    private Integer userIdentity;

    /**
     * Defaults to 1 when never set.
     */
    private Integer descendOrderByBindTime = 1;

}
