/*
 * Holds one template message send record for display: the target account, template title, send
 * status, timing, expected and successful recipient counts, click count and last update.
 */
package com.syrizo.weixin.biz.templateMsgTask.resp;

import com.syrizo.weixin.biz.AppIdAndNameDto;
import com.syrizo.weixin.biz.ModifierDto;
import com.syrizo.weixin.common.dto.EnumDto;

import lombok.Data;

import java.util.Date;

@Data
public class TemplateMsgRespDto {

    /**ID*/
    private Long id;

    private String theme;

    /**公众号信息*/
    private AppIdAndNameDto appInfo;

    /**模板名称*/
    private String templateTitle;

    /**发送状态*/
    private EnumDto sendStatus;

    /**发送时间*/
    private Date sendTime;

    /**发送方式*/
    private Integer sendWay;

    /**期望发送用户数*/
    private Integer sendNum;

    /**成功发送用户数*/
    private Integer successNum;

    /**点击数量*/
    private Integer clickNum;

    /**更新人*/
    private ModifierDto updator;

    /**更新时间*/
    private Date updateTime;
}
