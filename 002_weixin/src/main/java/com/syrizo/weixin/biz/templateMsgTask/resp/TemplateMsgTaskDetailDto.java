/*
 * Extends the template message task data with account info and tag id-and-name lists for display.
 */
package com.syrizo.weixin.biz.templateMsgTask.resp;

import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.weixin.biz.AppIdAndNameDto;
import com.syrizo.weixin.biz.templateMsgTask.TemplateMsgTaskDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class TemplateMsgTaskDetailDto extends TemplateMsgTaskDto {
    //公众号信息
    private AppIdAndNameDto appInfo;

    //客户标签
    private List<IdAndNameDto> tagInfoList;

    //标签组合
    private List<IdAndNameDto> attachTagInfoList;
}
