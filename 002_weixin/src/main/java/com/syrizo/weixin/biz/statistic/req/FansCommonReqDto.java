/*
 * Filter for statistics queries, holding node id and staff id lists and an app id, all null until
 * set; Lombok adds equals, hashCode and toString around the written accessors.
 */
package com.syrizo.weixin.biz.statistic.req;

import java.util.List;

import lombok.Data;

@Data
public class FansCommonReqDto {
    /**
     * 节点id
     */
    private List<Long> nodeIds;

    /**
     * staffId
     */
    private List<Long> staffIds;

    /**
     * 公众号id
     */
    private String appId;

    public List<Long> getNodeIds() {
        return nodeIds;
    }

    public List<Long> getStaffIds() {
        return staffIds;
    }


    public String getAppId() {
        return appId;
    }


    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setNodeIds(final List<Long> nodeIds) {
        this.nodeIds = nodeIds;
    }

    public void setStaffIds(final List<Long> staffIds) {
        this.staffIds = staffIds;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }
}
