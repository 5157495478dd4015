/*
 * Lombok data holder pairing an app id and an open id with a session id.
 */
package com.syrizo.weixin.biz.customer.dto;

import lombok.Data;

@Data
public class DispatchMsg {
    /**
     * appId
     */
    private String appId;
    /**
     * openId
     */
    private String openId;

    /**
     *会话的ID
     */
    private Long servanSessionId;
}
