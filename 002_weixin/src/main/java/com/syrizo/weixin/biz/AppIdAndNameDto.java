/*
 * Holds an official account's appId together with its display name.
 */
package com.syrizo.weixin.biz;

import java.io.Serializable;

import lombok.Data;

/**
 * 公众号的appId和名称
 */
@Data
public class AppIdAndNameDto implements Serializable {
    private static final long serialVersionUID = 8593358381920388561L;

    private String appId;
    private String appName;
}
