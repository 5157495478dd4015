/*
 * News share and forward statistics as UserShareDto rows, with errcode and errmsg inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.analysis.article;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文分享转发数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserShare extends ErrorCode {
    private static final long serialVersionUID = -1582835087022732081L;

    private List<UserShareDto> list;
}
