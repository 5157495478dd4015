/*
 * Request parameters for listing stored materials. validate() rejects a request with an empty
 * appId, an empty mediaType, a mediaType with no MaterialType match, or a null operatorId
 * inherited from BaseParam.
 */
package com.syrizo.weixin.biz.material.req;

import com.google.common.base.Preconditions;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.enums.MaterialType;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

/**批量拉取永久素材列表请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialListReq extends BaseParam {
    private static final long serialVersionUID = 2184621861020266494L;
    private String appId;
    private String mediaType;
    private PageDto pageDto;

    /**
     * Each check throws IllegalArgumentException through Preconditions, so the first failing field
     * stops validation. pageDto is never checked and may be null.
     */
    public void validate() {
        Preconditions.checkArgument(StringUtils.isNotEmpty(appId),"appId can not be null");
        // mediaType is checked for emptiness first; the value must match a MaterialType entry.
        Preconditions.checkArgument(StringUtils.isNotEmpty(mediaType)&& MaterialType.getByValue(mediaType)!=null,
                "mediaType can not be null or empty,validate value is :image,video,voice,news");
        Preconditions.checkArgument(operatorId!=null,"operatorId can not be null");
    }
}
