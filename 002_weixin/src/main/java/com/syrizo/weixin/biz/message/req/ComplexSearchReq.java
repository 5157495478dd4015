/*
 * Carries a search request's parameters and checks them with Guava Preconditions, which throw
 * IllegalArgumentException on the first failed check.
 */
package com.syrizo.weixin.biz.message.req;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.syrizo.common.sqlbuilder.dto.PageDto;

import java.util.Set;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class ComplexSearchReq {
    //服务号appId
    String appId;
    //商户id
    Long userId;
    //消息类型，取值0、1、2
    int type;
    //查询词
    String query;

    PageDto fansPageDto;

    //对话次数
    Integer fansTalkCount;

    /**
     * Only userId, type and query are checked. Because type is a primitive int, an unset type is 0
     * and passes.
     */
    public void validate(){
        Set<Integer> typeSet= Sets.newHashSet(0,1,2);
        Preconditions.checkArgument(userId!=null,"userId is null or empty");
        Preconditions.checkArgument(typeSet.contains(type),"type is not in (0,1,2)");
        Preconditions.checkArgument(StringUtils.isNotEmpty(query),"query is null or empty");
    }
}
