/*
 * Request to create a QR code for an official account, holding its appId, a numeric scene id, a
 * scene string and a lifetime in seconds.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import lombok.Data;

import java.io.Serializable;

@Data
public class CreateQrcodeReqDto implements Serializable {
    private static final long serialVersionUID = 4124916061658984532L;
    /**
     * 公众号appId
     */
    private String appId;

    /**
     * 场景id
     */
    private Integer sceneId;

    /**
     * 场景字符串
     */
    private String sceneStr;

    /**
     * 过期时间（秒）
     */
    private Integer expireSeconds;
}
