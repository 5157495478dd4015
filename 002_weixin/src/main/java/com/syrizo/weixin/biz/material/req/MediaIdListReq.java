/*
 * Carries a set of media ids, so duplicate ids collapse into one. validate() throws
 * IllegalArgumentException when the set is null or empty.
 */
package com.syrizo.weixin.biz.material.req;

import com.google.common.base.Preconditions;

import java.util.Set;

import lombok.Data;

import org.apache.commons.collections.CollectionUtils;

/**同步删除微信素材记录id列表
 */
@Data
public class MediaIdListReq {
    Set<String> mediaIds;

    public void validate(){
        Preconditions.checkArgument(CollectionUtils.isNotEmpty(mediaIds),"mediaIds is empty");
    }
}
