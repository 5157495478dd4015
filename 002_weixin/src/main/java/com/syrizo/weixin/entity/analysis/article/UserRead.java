/*
 * News read statistics as UserReadDto rows, plus the error fields inherited from ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文统计数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserRead extends ErrorCode {
    private static final long serialVersionUID = 8097344606943346139L;

    private List<UserReadDto> list;
}
