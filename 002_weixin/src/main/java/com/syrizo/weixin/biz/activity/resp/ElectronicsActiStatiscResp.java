/*
 * Serializable response row for activity statistics: a follower's openId and nickname, the account
 * as an id/name pair, the activity name, a numeric status with its text, and two int counts.
 * Accessors are plain field reads and writes. equals and hashCode cover all eight fields, and
 * canEqual keeps equality symmetric across subclasses. toString lists the same fields in
 * declaration order.
 */
package com.syrizo.weixin.biz.activity.resp;

import com.syrizo.weixin.biz.officialAccount.resp.StringIdAndNameDto;

import java.io.Serializable;

public class ElectronicsActiStatiscResp implements Serializable {

    private static final long serialVersionUID = -8786021014113177556L;
    // 	关注openId
    String openId;
    //	用户昵称
    String nickName;
    //    	公众号
    StringIdAndNameDto app;
    //    		活动名称
    String actiName;
    //    		状态
    int status;
    //    	状态名称
    String statusStr;
    //    	关注人数/目标值
    int amount;
    //    	赠送电子参展卡
    int global;

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are seen through
     * this instance as well.
     */
    public StringIdAndNameDto getApp() {
        return app;
    }

    public String getActiName() {
        return actiName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getAmount() {
        return amount;
    }

    public int getGlobal() {
        return global;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the given reference without copying; later changes to that object show up in this
     * row.
     */
    public void setApp(StringIdAndNameDto app) {
        this.app = app;
    }

    public void setActiName(String actiName) {
        this.actiName = actiName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGlobal(int global) {
        this.global = global;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ElectronicsActiStatiscResp)) return false;
        final ElectronicsActiStatiscResp other = (ElectronicsActiStatiscResp) o;
        // canEqual is asked of the other object, so a subclass that overrides canEqual to reject
        // this class makes equals false in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$openId = this.getOpenId();
        final Object other$openId = other.getOpenId();
        // Null-safe check: two nulls count as equal, while null against a non-null value fails.
        if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId)) return false;
        final Object this$nickName = this.getNickName();
        final Object other$nickName = other.getNickName();
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) return false;
        final Object this$app = this.getApp();
        final Object other$app = other.getApp();
        // app is compared through its own equals, so two distinct StringIdAndNameDto instances
        // match only if that class defines value equality.
        if (this$app == null ? other$app != null : !this$app.equals(other$app)) return false;
        final Object this$actiName = this.getActiName();
        final Object other$actiName = other.getActiName();
        if (this$actiName == null ? other$actiName != null : !this$actiName.equals(other$actiName)) return false;
        // The three int fields are compared with != rather than equals.
        if (this.getStatus() != other.getStatus()) return false;
        final Object this$statusStr = this.getStatusStr();
        final Object other$statusStr = other.getStatusStr();
        if (this$statusStr == null ? other$statusStr != null : !this$statusStr.equals(other$statusStr)) return false;
        if (this.getAmount() != other.getAmount()) return false;
        if (this.getGlobal() != other.getGlobal()) return false;
        return true;
    }

    /**
     * True for this class and any subclass; a subclass adding its own fields would override this
     * to demand its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ElectronicsActiStatiscResp;
    }

    @Override
    public int hashCode() {
        // Folds each field into result with multiplier 59, using 43 for a null, over the same
        // fields equals checks, so equal rows hash alike; int overflow simply wraps around. With
        // openId and nickName both null, result goes 1 to 102 to 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $openId = this.getOpenId();
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        final Object $nickName = this.getNickName();
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        final Object $app = this.getApp();
        result = result * PRIME + ($app == null ? 43 : $app.hashCode());
        final Object $actiName = this.getActiName();
        result = result * PRIME + ($actiName == null ? 43 : $actiName.hashCode());
        // Primitive fields are added as their raw int values, with no null case to handle.
        result = result * PRIME + this.getStatus();
        final Object $statusStr = this.getStatusStr();
        result = result * PRIME + ($statusStr == null ? 43 : $statusStr.hashCode());
        result = result * PRIME + this.getAmount();
        result = result * PRIME + this.getGlobal();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and app prints through its own toString.
        return "ElectronicsActiStatiscResp(openId=" + this.getOpenId() + ", nickName=" + this.getNickName() + ", app=" + this.getApp() + ", actiName=" + this.getActiName() + ", status=" + this.getStatus() + ", statusStr=" + this.getStatusStr() + ", amount=" + this.getAmount() + ", global=" + this.getGlobal() + ")";
    }
}
