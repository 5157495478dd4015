/*
 * One dated point of a fan trend, with total, new and cancelled counts that are zero when not set.
 */
package com.syrizo.weixin.biz.statistic.resp;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class FansTendencyResp implements Serializable {
    private static final long serialVersionUID = -8989699374345539177L;
    /**
     * The getter and setter share the Date instance itself, so mutating it elsewhere changes this
     * point.
     */
    private Date date;
    private int totalFans;
    private int newFans;
    private int cancelFans;

    public Date getDate() {
        return date;
    }

    public int getTotalFans() {
        return totalFans;
    }

    public int getNewFans() {
        return newFans;
    }

    public int getCancelFans() {
        return cancelFans;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setTotalFans(final int totalFans) {
        this.totalFans = totalFans;
    }

    public void setNewFans(final int newFans) {
        this.newFans = newFans;
    }

    public void setCancelFans(final int cancelFans) {
        this.cancelFans = cancelFans;
    }


}
