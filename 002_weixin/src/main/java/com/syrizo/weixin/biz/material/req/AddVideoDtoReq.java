/*
 * Request to add a video material under an account: it wraps an AddVideoReq with the target appId,
 * a group name and the inherited operatorId, and validate checks them.
 */
package com.syrizo.weixin.biz.material.req;

import com.google.common.base.Preconditions;
import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.entity.material.req.AddVideoReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddVideoDtoReq extends BaseParam {
    private static final long serialVersionUID = 4729474336386532311L;

    String appId;

    String mediaGroup;

    AddVideoReq req;


    /**
     * Checks stop at the first failure with IllegalArgumentException, in the order operatorId,
     * appId, req; mediaGroup may be null.
     */
    public void validate() {
        Preconditions.checkArgument(operatorId!=null,"operatorId is null");
        // A whitespace-only appId such as " " passes, since only null and "" fail.
        Preconditions.checkArgument(StringUtils.isNotEmpty(appId),"appId is null or empty");
        Preconditions.checkArgument(req!=null,"req is null or empty");
    }
}
