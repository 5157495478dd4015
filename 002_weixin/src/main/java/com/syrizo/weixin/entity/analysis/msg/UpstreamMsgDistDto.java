/*
 * Maps one row of the daily message-sending distribution from JSON; aliases only affect reading,
 * so serializing writes camelCase names such as countInterval and msgUser.
 */
package com.syrizo.weixin.entity.analysis.msg;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息分析-消息发送分布数据
 *
 **/
@Data
public class UpstreamMsgDistDto implements Serializable {

    /**
     * Pinned serialization id; absent JSON keys leave the int fields at 0 after reading.
     */
    private static final long serialVersionUID = 9184988406541658882L;
    /**
     * 数据的日期
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /**
     * 消息条数区间
     * 0    0条
     * 1	1-5条
     * 2	6-10条
     * 3	10条以上
     */
    @JsonAlias("count_interval")
    private int countInterval;

    /**
     * 产生消息的用户数
     */
    @JsonAlias("msg_user")
    private int msgUser;
}
