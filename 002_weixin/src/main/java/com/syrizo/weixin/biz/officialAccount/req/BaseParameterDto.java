/*
 * Base class for requests that carry the logged-in user's identity. fastjson neither reads nor
 * writes these fields, so a caller must fill them with setLoginUserInfo before calling
 * commonValidate.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.common.base.Preconditions;
import lombok.Data;

@Data
public class BaseParameterDto {

    /**
     * 前端无需传入，内容会作为登陆用户信息作请求
     */
    @JSONField(serialize = false, deserialize = false)
    protected Long operatorId;

    /**
     * 前端无需传入，内容会作为登陆用户信息作请求
     */
    @JSONField(serialize = false, deserialize = false)
    protected Long businessCustomerId;

    /**
     * 前端无需传入，内容会作为登陆用户信息作请求
     */
    @JSONField(serialize = false, deserialize = false)
    protected Long nodeId;

    /**
     * Throws IllegalArgumentException if operatorId or businessCustomerId is null; nodeId is not
     * checked and may stay null.
     */
    public void commonValidate() {
        Preconditions.checkArgument(this.operatorId != null, "operatorId must not be null");

        Preconditions.checkArgument(this.businessCustomerId != null, "businessCustomerId must not be null");
    }

    public void setLoginUserInfo(Long operatorId, Long businessCustomerId, Long nodeId) {
        this.operatorId = operatorId;
        this.businessCustomerId = businessCustomerId;
        this.nodeId = nodeId;
    }
}
