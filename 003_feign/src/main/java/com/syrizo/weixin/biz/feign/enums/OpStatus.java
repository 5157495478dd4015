/*
 * Marks an operation outcome, success as 1 and fail as 2, read through getStatus.
 */
package com.syrizo.weixin.biz.feign.enums;

public enum OpStatus {
    success(1),
    fail(2);

    public int getStatus() {
        return status;
    }

    private int status;
    OpStatus(int status){
        this.status = status;
    }
}
