/*
 * Values a page passes to wx.config: appId, nonce, timestamp as a string, signature and the url
 * that was signed.
 */
package com.syrizo.weixin.entity.jssdk;

import java.io.Serializable;

import lombok.Data;

/**
 * JS-SDK页面签名，页面以这些值调用wx.config
 */
@Data
public class UrlSignature implements Serializable {
    private static final long serialVersionUID = 3446787200027232233L;

    private String appId;

    private String nonceStr;

    private String timestamp;

    private String signature;

    private String url;
}
