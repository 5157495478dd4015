/*
 * Maps one row of daily user gains and losses for one source from JSON; the net gain is not
 * stored, so callers derive it, e.g. newUser 12 and cancelUser 5 give 7.
 */
package com.syrizo.weixin.entity.analysis.user;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户分析数据
 *
 **/
@Data
public class UserSummaryDto implements Serializable {

    /**
     * Pinned serialization id; Lombok's equals compares all four fields, refDate included.
     */
    private static final long serialVersionUID = 4863697755114522626L;
    /**
     * 数据的日期
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /**
     * 用户的渠道，数值代表的含义如下
     * 0	其他合计
     * 1	公众号搜索
     * 17	名片分享
     * 30	扫描二维码
     * 43	图文页右上角菜单
     * 51	支付后关注（在支付完成页）
     * 57	图文页内公众号名称
     * 75	公众号文章广告
     * 78	朋友圈广告
     */
    @JsonAlias("user_source")
    private int userSource;

    /**
     * 新增的用户数量
     */
    @JsonAlias("new_user")
    private int newUser;

    /**
     * 取消关注的用户数量，new_user减去cancel_user即为净增用户数量
     */
    @JsonAlias("cancel_user")
    private int cancelUser;
}
