/*
 * Carries the filters for listing mass-message send records: an optional record id, appId, title
 * keyword, material type, send-time range, send status and creator, plus paging and a sort flag,
 * on top of the parameters inherited from BaseParameterDto.
 */
package com.syrizo.weixin.biz.massMessage.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.biz.officialAccount.req.BaseParameterDto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors and equals/hashCode, and callSuper makes equality also compare
 * inherited fields; descendOrderBySendTime starts at 1, so newest sends come first unless a caller
 * sets 0.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MassMessgaeReqDto extends BaseParameterDto {

    /**
     * 群发记录ID
     */
    private Long id;

    /**
     * appId
     */
    private String appId;

    /**
     * 查询关键字
     * 1)标题
     */
    private String query;

    /**
     * 素材类型
     * 1)文字
     * 2）图片
     * 3）链接
     */
    private String materialType;

    /**
     * 开始发送时间-范围筛选
     */
    private Date sendStartTime;

    /**
     * 结束发送时间-范围筛选
     */
    private Date sendEndTime;

    /**
     * 分页信息
     */
    private PageDto pageDto;

    /**
     * 是否按发送时间降序排列：1-是，0-否
     */
    private Integer descendOrderBySendTime = 1;

    /**
     * 发送状态
     */
    private String sendStatus;

    /**
     * 创建人
     */
    private Long creatorId;
}
