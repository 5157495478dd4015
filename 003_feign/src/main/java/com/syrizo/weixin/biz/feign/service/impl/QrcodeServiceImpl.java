/*
 * Handles QR code requests by passing each one to WxBizServiceApi and unwrapping the RestResult it
 * returns. All three methods follow the same steps. Each logs its input and calls the matching
 * remote method. It returns the data when the code is 0. Otherwise it turns the code into a
 * CommonErrorCode and throws a BusinessException that carries the returned message.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.feign.service.QrcodeService;
import com.syrizo.weixin.biz.officialAccount.req.CreateQrcodeReqDto;
import com.syrizo.weixin.entity.account.CreateQrcodeResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets injection points that select by name pick this implementation.
 */
@Service("qrcodeFeignService")
public class QrcodeServiceImpl implements QrcodeService {

    private static final Logger log = LoggerFactory.getLogger(QrcodeServiceImpl.class);

    @Autowired
    private WxBizServiceApi wxBizServiceApi;

    @Override
    public CreateQrcodeResult createTemp(CreateQrcodeReqDto params) {
        log.info("create temp qrcode with params={}", params);
        RestResult<CreateQrcodeResult> result = wxBizServiceApi.createTemp(params);
        // Zero is the only code treated as success, and any other value, positive or negative,
        // ends in the exception below.
        if (result.getCode() == 0) {
            return result.getData();
        }
        // fromCode is called on the BUSINESS_ERROR constant to look up the error for the returned
        // code, after the (int) cast narrows that code.
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public CreateQrcodeResult create(CreateQrcodeReqDto params) {
        log.info("create qrcode with params={}", params);
        RestResult<CreateQrcodeResult> result = wxBizServiceApi.create(params);
        if (result.getCode() == 0) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }

    @Override
    public String getQrcodeUrl(String ticket) {
        log.info("get qrcode url with ticket={}", ticket);
        // Unlike the two create methods, this one sends the ticket as a bare string and gets back
        // the URL string itself as the data.
        RestResult<String> result = wxBizServiceApi.getUrl(ticket);
        if (result.getCode() == 0) {
            return result.getData();
        }
        CommonErrorCode code = CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode());
        throw new BusinessException(code, result.getMsg());
    }
}
