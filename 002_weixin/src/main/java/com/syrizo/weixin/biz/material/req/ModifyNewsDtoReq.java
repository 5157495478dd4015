/*
 * Request to modify a permanent news material, combining the target appId and the update body with
 * the fields of BaseParam.
 */
package com.syrizo.weixin.biz.material.req;

import com.syrizo.weixin.biz.BaseParam;
import com.syrizo.weixin.entity.material.req.ModifyNewsReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 修改永久图文素材
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ModifyNewsDtoReq extends BaseParam {
    private static final long serialVersionUID = 6427038934993234233L;

    /**
     * Package-private, but Lombok still generates public accessors for this field and for req.
     */
    String appId;

    ModifyNewsReq req;
}
