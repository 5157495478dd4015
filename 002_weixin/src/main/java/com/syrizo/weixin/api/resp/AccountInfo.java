/*
 * Pairs an account with the device type it is currently logged in on.
 */
package com.syrizo.weixin.api.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 账号当前登录的设备类型
 */
@Data
public class AccountInfo implements Serializable {
    private static final long serialVersionUID = -4108188576155168339L;

    private String account;

    private String deviceType;
}
