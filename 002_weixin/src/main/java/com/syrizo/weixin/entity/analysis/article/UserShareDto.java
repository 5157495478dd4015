/*
 * Maps one row of daily share statistics from JSON: snake_case keys reach fields through aliases,
 * ref_date parses as yyyy-MM-dd, and Lombok generates accessors, equals, hashCode and toString.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 图文统计-分享转发数据
 *
 **/
@Data
public class UserShareDto implements Serializable {

    /**
     * Fixed so Java-serialized instances stay readable after recompiles that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 4787847141583931800L;
    /**
     * 数据的日期
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /**
     * 分享场景
     */
    @JsonAlias("share_scene")
    private int shareScene;

    /**
     * 分享的人数
     */
    @JsonAlias("share_user")
    private int shareUser;

    /**
     * 分享的次数
     */
    @JsonAlias("share_count")
    private int shareCount;
}
