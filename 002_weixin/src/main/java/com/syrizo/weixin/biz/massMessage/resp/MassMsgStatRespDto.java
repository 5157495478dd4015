/*
 * Response with one mass message's send statistics: the account and status as id/name pairs, total
 * and successful fan counts, and the send time.
 */
package com.syrizo.weixin.biz.massMessage.resp;

import com.syrizo.weixin.biz.officialAccount.resp.StringIdAndNameDto;

import java.util.Date;

import lombok.Data;

/**
 * Lombok supplies accessors and equality; the counts are boxed Integers, so either may be null
 * when not filled in.
 */
@Data
public class MassMsgStatRespDto {

    /**
     * 公众号信息(appId和appName)
     */
    private StringIdAndNameDto app;

    /**
     * 群发消息粉丝总数
     */
    private Integer sendTotalNum;

    /**
     * 群发成功的粉丝数量
     */
    private Integer sendSuccessNum;

    /**
     * 发送时间
     */
    private Date sendTime;

    /**
     * 消息发送状态(0-待发送，1-发送中，2-发送完成，3-发送失败）
     */
    private StringIdAndNameDto sendStatus;
}
