/*
 * Pulls and stores an account's fans, and clears its authorisation data.
 */
package com.syrizo.weixin.biz.feign.service;

public interface WxBizService {
    void pullAndSaveWechatFans(String appId);

    /**
     * 清除授权信息
     * @param appId
     */
    void deauth(String appId);
}
