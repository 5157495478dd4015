/*
 * Sessions of an agent, read from sessionlist into list, with errcode and errmsg inherited from
 * ErrorCode.
 */
package com.syrizo.weixin.entity.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 客服的会话列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ClientList extends ErrorCode {
    private static final long serialVersionUID = -3916121568057262683L;

    @JsonProperty("sessionlist")
    private List<Client> list;
}
