package com.syrizo.weixin.biz.menu.req;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppIdReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appId;
}
