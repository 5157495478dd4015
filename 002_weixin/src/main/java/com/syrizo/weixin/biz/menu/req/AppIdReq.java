/*
 * Request body that carries only an official account appId.
 */
package com.syrizo.weixin.biz.menu.req;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppIdReq implements Serializable {
    private static final long serialVersionUID = 4358157193369212976L;

    private String appId;
}
