/*
 * Maps one row of daily upstream message statistics, one per date and msgType, from JSON; the int
 * fields read absent keys as 0, so a zero count looks like a missing one.
 */
package com.syrizo.weixin.entity.analysis.msg;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息分析上行消息数据
 *
 **/
@Data
public class UpstreamMsgDto implements Serializable {

    /**
     * Fixed so Java-serialized instances stay readable across recompiles.
     */
    private static final long serialVersionUID = -4804538314174338244L;
    /**
     * 数据的日期
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /**
     * 消息类型
     * 1	文字
     * 2	图片
     * 3	语音
     * 4	视频
     * 6	第三方应用消息（链接消息）
     */
    @JsonAlias("msg_type")
    private int msgType;

    /**
     * 发送消息的用户数
     */
    @JsonAlias("msg_user")
    private int msgUser;

    /**
     * 发送消息的消息总数
     */
    @JsonAlias("msg_count")
    private int msgCount;
}
