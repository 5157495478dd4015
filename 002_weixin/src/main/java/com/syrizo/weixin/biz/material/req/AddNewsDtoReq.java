/*
 * Request to add a news material under an account: it wraps an AddNewsReq with the target appId, a
 * group name and the operatorId inherited from BaseParam, and validate checks the required parts.
 */
package com.syrizo.weixin.biz.material.req;

import com.google.common.base.Preconditions;
import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.entity.material.req.AddNewsReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddNewsDtoReq extends BaseParam {
    private static final long serialVersionUID = 2080760985025845936L;

    String appId;

    String mediaGroup;

    AddNewsReq req;


    /**
     * Preconditions throws IllegalArgumentException at the first failing check, in the order
     * operatorId, appId, req; mediaGroup is not checked.
     */
    public void validate() {
        Preconditions.checkArgument(operatorId!=null,"operatorId is null");
        // isNotEmpty rejects null and "" but lets a blank " " through.
        Preconditions.checkArgument(StringUtils.isNotEmpty(appId),"appId is null or empty");
        Preconditions.checkArgument(req!=null,"req is null");

    }
}
