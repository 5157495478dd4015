/*
 * Response item for one official account in a list, holding display fields plus people, keywords
 * and the owning organization, with related entities given as id-and-name pairs.
 */
package com.syrizo.weixin.biz.officialAccount.resp;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.enums.EnumConstant;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class OfficialAccountListRespDto {

    /**
     * 服务代码
     */
    private String appId;

    /**
     * 名称
     */
    private String name;

    /**
     * 公众号头像
     */
    private String headImg;

    /**
     * 账号类型
     */
    private EnumConstant accountTypeEnum;

    /**
     * 绑定时间
     */
    private Date bindTime;

    /**
     * 管理员
     */
    private List<IdAndNameDto> managers;

    /**
     * 服务人员
     */
    private List<IdAndNameDto> servicePersonnel;

    /**
     * 关键词
     */
    private List<String> keywords;

    /**
     * 所属组织
     */
    private IdAndNameDto organization;
}
