/*
 * Hourly news read statistics; the rows share the UserReadDto type with the daily response.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文统计分时数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserReadHour extends ErrorCode {
    private static final long serialVersionUID = -6516622784959026976L;

    private List<UserReadDto> list;
}
