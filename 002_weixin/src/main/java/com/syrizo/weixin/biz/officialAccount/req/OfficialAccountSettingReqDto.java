/*
 * Holds the settings for one app id: a node, the manager and service personnel id lists, and
 * keywords. Equality also compares the inherited fields.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OfficialAccountSettingReqDto extends BaseParameterDto {

    private String appId;

    private Long nodeId;

    private List<Long> managerIds;

    private List<Long> servicePersonnelIds;

    private List<String> keywords;
}
