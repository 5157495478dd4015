/*
 * Holds article statistics parsed from JSON and shared by several report types, so a key absent
 * from a given response leaves its int field at 0 and its String or Date field null. Jackson maps
 * the snake_case keys through @JsonAlias and parses the date with a yyyy-MM-dd pattern, and Lombok
 * @Data generates the accessors.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * '图文群发每日数据', '图文群发总数据', 'uploadnews '返回值
 */
@Data
public class ArticleSummaryDto implements Serializable {

    /**
     * An explicit id stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 4787847141583931800L;

    /**
     * The pattern is date-only, so a value such as 2020-01-05 becomes midnight of that day in
     * Jackson's default time zone, UTC unless configured otherwise.
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    // ---------------- 图文群发每日数据 start ----------------------
    /** '图文群发每日数据'和'图文群发总数据': 消息id */
    @JsonAlias("msgid")
    private String msgId;
    /** 在日期列表，这里的userSource是refDate日，在总信息中，是截至refDate日 */
    @JsonAlias("user_source")
    private int userSource;
    /** 标题 */
    private String title;
    // ---------------- 图文群发每日数据 end ----------------------

    // ---------------- 图文分析数据 start ----------------------
    /** 图文页（点击群发图文卡片进入的页面）的阅读人数 */
    @JsonAlias("int_page_read_user")
    private int intPageReadUser;
    /** 图文页的阅读次数 */
    @JsonAlias("int_page_read_count")
    private int intPageReadCount;
    /** 原文页（点击图文页“阅读原文”进入的页面）的阅读人数，无原文页时此处数据为0 */
    @JsonAlias("ori_page_read_user")
    private int oriPageReadUser;
    /** 原文页的阅读次数 */
    @JsonAlias("ori_page_read_count")
    private int oriPageReadCount;
    /** 分享的人数 */
    @JsonAlias("share_user")
    private int shareUser;
    /** 分享的次数 */
    @JsonAlias("share_count")
    private int shareCount;
    /** 收藏的人数 */
    @JsonAlias("add_to_fav_user")
    private int addToFavUser;
    /** 收藏的次数 */
    @JsonAlias("add_to_fav_count")
    private int addToFavCount;
    // ---------------- 图文分析数据 end ----------------------

}
