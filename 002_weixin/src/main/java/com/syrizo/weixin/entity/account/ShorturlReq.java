/*
 * Request data pairing an account appId with the long URL to shorten.
 */
package com.syrizo.weixin.entity.account;

import lombok.Data;

@Data
public class ShorturlReq {

  /** 账号标识 */
  private String appId;
  /** 需要转短链的链接 */
  private String longUrl;
  
}
