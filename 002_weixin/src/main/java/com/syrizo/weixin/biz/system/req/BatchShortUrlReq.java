/*
 * Lombok-generated serializable data holder for a list of long URL strings submitted together in
 * one request.
 */
package com.syrizo.weixin.biz.system.req;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BatchShortUrlReq implements Serializable {

    private static final long serialVersionUID = -6004180034475516645L;

    private List<String> longUrls;

}
