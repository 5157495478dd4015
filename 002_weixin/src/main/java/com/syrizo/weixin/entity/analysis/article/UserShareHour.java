/*
 * Hourly share and forward statistics, reusing the UserShareDto row type of the daily response.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文分享转发分时数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserShareHour extends ErrorCode {
    private static final long serialVersionUID = -2979947916137081437L;

    private List<UserShareDto> list;
}
