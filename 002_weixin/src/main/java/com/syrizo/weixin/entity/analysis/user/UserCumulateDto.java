/*
 * Maps one day's total user count from JSON, parsing ref_date as yyyy-MM-dd in the mapper's time
 * zone.
 */
package com.syrizo.weixin.entity.analysis.user;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户分析累计数据
 *
 **/
@Data
public class UserCumulateDto implements Serializable {

    /**
     * Fixed so Java-serialized copies remain readable across recompiles.
     */
    private static final long serialVersionUID = 8001004155722268301L;
    /**
     * 数据日期
     */
    @JsonAlias("ref_date")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date refDate;

    /**
     * 总用户量
     */
    @JsonAlias("cumulate_user")
    private int cumulateUser;
}
