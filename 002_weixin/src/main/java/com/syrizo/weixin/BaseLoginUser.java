/*
 * Serializable record of a logged-in user: operator, merchant, node, child nodes and a permission
 * map keyed by integer.
 */
package com.syrizo.weixin;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class BaseLoginUser implements Serializable {

    private static final long serialVersionUID = -7201744235695578071L;
    //用户ID
    private Long operatorId;
    //商家id
    private Long businessCustomerId;
    //用户对应节点ID
    private Long userNodeId;
    //当前用户的子节点ID
    private List<Long> nodeIds;
    //用户对应的权限
    private Map<Integer, Long> permissions;

}
