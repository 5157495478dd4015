/*
 * Snapshot of fan figures: total, new, real new and cancelled counts, each paired with a rate.
 * Counts are primitive and rates are boxed, so only a rate can be absent. Lombok @Data supplies
 * equals, hashCode and toString, while the written accessors below take the place of its getters
 * and setters.
 */
package com.syrizo.weixin.biz.statistic.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class FansAnalysisResp implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -6506606714169598267L;

    private int totalFans = 0;
    /**
     * Rates have no initial value, so null marks a rate that was never set, as distinct from zero.
     */
    private Integer totalFansRate;

    private int newFans = 0;
    private Integer newFansRate;

    private int realNewFans = 0;
    private Integer realNewFansRate;

    private int cancelFans = 0;
    private Integer cancelFansRate;

    public int getTotalFans() {
        return totalFans;
    }

    public Integer getTotalFansRate() {
        return totalFansRate;
    }

    public int getNewFans() {
        return newFans;
    }

    public Integer getNewFansRate() {
        return newFansRate;
    }

    public int getRealNewFans() {
        return realNewFans;
    }

    public Integer getRealNewFansRate() {
        return realNewFansRate;
    }

    public int getCancelFans() {
        return cancelFans;
    }

    public Integer getCancelFansRate() {
        return cancelFansRate;
    }


    /**
     * Count setters take a primitive int, so passing a null Integer throws while it is unboxed.
     */
    public void setTotalFans(final int totalFans) {
        this.totalFans = totalFans;
    }

    public void setTotalFansRate(final Integer totalFansRate) {
        this.totalFansRate = totalFansRate;
    }

    public void setNewFans(final int newFans) {
        this.newFans = newFans;
    }

    public void setNewFansRate(final Integer newFansRate) {
        this.newFansRate = newFansRate;
    }

    public void setRealNewFans(final int realNewFans) {
        this.realNewFans = realNewFans;
    }

    public void setRealNewFansRate(final Integer realNewFansRate) {
        this.realNewFansRate = realNewFansRate;
    }

    public void setCancelFans(final int cancelFans) {
        this.cancelFans = cancelFans;
    }

    public void setCancelFansRate(final Integer cancelFansRate) {
        this.cancelFansRate = cancelFansRate;
    }

}
