/*
 * Forwards each inbound message type to WxBizServiceApi through an overloaded receive method and
 * turns any non-zero result code into a BusinessException. Java picks the overload from the
 * compile-time type of the argument. A caller must therefore hold the concrete message class for
 * the right method here to be chosen.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.service.ReceiveMessageService;
import com.syrizo.weixin.entity.message.req.ImageReqMsg;
import com.syrizo.weixin.entity.message.req.LinkReqMsg;
import com.syrizo.weixin.entity.message.req.LocationReqMsg;
import com.syrizo.weixin.entity.message.req.ShortVideoReqMsg;
import com.syrizo.weixin.entity.message.req.TextReqMsg;
import com.syrizo.weixin.entity.message.req.VideoReqMsg;
import com.syrizo.weixin.entity.message.req.VoiceReqMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets injection points that select by name pick this implementation.
 */
@Component("receiveMessageFeignService")
public class ReceiveMessageServiceImpl implements ReceiveMessageService {

    /**
     * All seven overloads delegate to this single API client, and no other state is kept.
     */
    @Autowired
    private WxBizServiceApi bizServiceApi;

    @Override
    public void receive(TextReqMsg msg) {
        // The call resolves at compile time to whichever API receive overload best matches
        // TextReqMsg.
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            // Code 0 is success. Any other code is mapped through fromCode and thrown with the
            // remote message, which leaves handling to the caller.
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(ImageReqMsg msg) {
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(VoiceReqMsg msg) {
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(VideoReqMsg msg) {
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(ShortVideoReqMsg msg) {
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(LocationReqMsg msg) {
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void receive(LinkReqMsg msg) {
        // Link messages, the last overload, keep the identical contract, and no message type gets
        // special handling.
        ApiResult result = bizServiceApi.receive(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }
}
