package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.biz.officialAccount.req.CreateQrcodeReqDto;
import com.syrizo.weixin.entity.account.CreateQrcodeResult;

/**
 * Temporary and permanent codes take the same request type. getQrcodeUrl turns a ticket into the
 * code's address.
 */
public interface QrcodeService {

    /**
     * 创建临时二维码
     *
     * @param req
     * @return
     */
    CreateQrcodeResult createTemp(CreateQrcodeReqDto req);

    /**
     * 创建永久二维码
     *
     * @param req
     * @return
     */
    CreateQrcodeResult create(CreateQrcodeReqDto req);

    /**
     * 获取二维码地址
     *
     * @param ticket
     * @return
     */
    String getQrcodeUrl(String ticket);
}
