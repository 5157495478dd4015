/*
 * Flags showing which business features an account has turned on, each read from an open_* JSON
 * key into an int. A key absent from the JSON leaves its flag at 0.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;

import lombok.Data;

@Data
public class BussinessInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 8001885373487328994L;
    /**
     * 是否开通微信门店功能
     */
    @JsonAlias("open_store")
    private int openStore;
    /**
     * 是否开通微信扫商品功能
     */
    @JsonAlias("open_scan")
    private int openScan;
    /**
     * 是否开通微信支付功能
     */
    @JsonAlias("open_pay")
    private int openPay;
    /**
     * 是否开通微信卡券功能
     */
    @JsonAlias("open_card")
    private int openCard;
    /**
     * 是否开通微信摇一摇功能
     */
    @JsonAlias("open_shake")
    private int openShake;
}
