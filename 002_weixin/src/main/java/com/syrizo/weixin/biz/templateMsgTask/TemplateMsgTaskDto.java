/*
 * Holds one template message task and checks it before use: validate rejects a blank theme or
 * appId, a null scope or message content, and an unknown send way, then hands off to the message's
 * own validate.
 */
package com.syrizo.weixin.biz.templateMsgTask;

import com.google.common.base.Preconditions;
import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.weixin.enums.message.SendWay;

import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：模板消息任务Dto
 */
@Data
public class TemplateMsgTaskDto {

    private Long id;

    private String theme;

    private String appId;

    private List<Long> attachTagIds;

    private Integer sendScope = 1;

    private List<Long> tagIds;

    private List<IdAndNameDto> areaInfo;

    private Integer sex;

    private Integer sendWay = SendWay.INSTANT.getValue();

    private Date sendTime;

    private TemplateMsgInfo templateMsgInfo;

    private int sendNum;


    public void validate() {
        // Each failed check throws IllegalArgumentException carrying the given message, so
        // validation stops at the first problem.
        Preconditions.checkArgument(StringUtils.isNoneBlank(theme),"任务标题为空");
        Preconditions.checkArgument(StringUtils.isNoneBlank(appId),"选择的公众号为空");
        Preconditions.checkArgument(sendScope != null,"发送范围为空");
        SendWay type = SendWay.getByValue(sendWay);
        Preconditions.checkArgument(type != null,"发送方式为空");
        // Instant sending overwrites sendTime with now, discarding any supplied value; other send
        // ways need a time strictly after now.
        if(type == SendWay.INSTANT){
            sendTime = new Date();
        }else {
            Preconditions.checkArgument(sendTime != null && sendTime.after(new Date()),"发送时间不合法");
        }
        // This null check must come before the nested validate call below.
        Preconditions.checkArgument(templateMsgInfo != null,"消息内容为空");
        templateMsgInfo.validate();
    }
}
