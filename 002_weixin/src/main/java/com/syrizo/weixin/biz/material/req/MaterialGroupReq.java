/*
 * Request naming one material group of a given media type under an account; validate requires
 * appId, a recognised mediaType, mediaGroup and the inherited operatorId.
 */
package com.syrizo.weixin.biz.material.req;

import com.google.common.base.Preconditions;
import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.enums.MaterialType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialGroupReq extends BaseParam {
    private static final long serialVersionUID = 1857028560228418567L;
    String appId;

    String mediaType;

    String mediaGroup;

    /**
     * Throws IllegalArgumentException at the first failure; here operatorId is checked last, after
     * the three strings.
     */
    public void validate() {
        Preconditions.checkArgument(StringUtils.isNotEmpty(appId),"appId is null or empty");
        // The lookup must return non-null, so any non-empty string MaterialType does not map fails
        // with this message.
        Preconditions.checkArgument(StringUtils.isNotEmpty(mediaType)&&MaterialType.getByValue(mediaType)!=null,"mediaType can only be image,video,voice,news");
        Preconditions.checkArgument(StringUtils.isNotEmpty(mediaGroup),"mediaGroup is null or empty");
        Preconditions.checkArgument(operatorId !=null, "operatorId is null or empty");

    }
}
