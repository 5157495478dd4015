/*
 * Lists comparison operators, each bound to a fixed numeric code from 1 (eq) to 10 (not_contains)
 * that getType returns.
 */
package com.syrizo.weixin.biz.feign.enums;

public enum ActExpOpType {
    eq(1),
    not_eq(2),
    in(3),
    not_in(4),
    lt(5),
    le(6),
    gt(7),
    ge(8),
    contains(9),
    not_contains(10);

    public int getType() {
        return type;
    }

    private int type;
    ActExpOpType(int type){
        this.type = type;
    }
}
