/*
 * Lists activity lifecycle states with status codes 0 to 5 in declaration order, exposed as
 * Integer by getStatus.
 */
package com.syrizo.weixin.biz.feign.enums;

public enum  ActivityStatus {

    wait(0),
    processing(1),
    finished(2),
    expired(3),
    forbbidden(4),
    delete(5);

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    ActivityStatus(int status){
        this.status = status;
    }
}
