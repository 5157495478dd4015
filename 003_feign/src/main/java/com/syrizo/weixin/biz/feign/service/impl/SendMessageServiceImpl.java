/*
 * Sends outbound messages by passing each one to WxBizServiceApi's send overload and raising a
 * BusinessException when the returned code is not 0. One overload takes a SendCustomMsgReqDto, and
 * the others each take one concrete message class. Java resolves the overload from the argument's
 * compile-time type. Nothing is returned on success and no local state changes, so a call either
 * completes or throws.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.service.SendMessageService;
import com.syrizo.weixin.biz.message.req.SendCustomMsgReqDto;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MenuMsg;
import com.syrizo.weixin.entity.message.resp.MiniProgramMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.MusicMsg;
import com.syrizo.weixin.entity.message.resp.NewsMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.entity.message.resp.VoiceMsg;
import com.syrizo.weixin.entity.message.resp.WxCardMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets injection points that select by name pick this implementation.
 */
@Component("sendMessageFeignService")
public class SendMessageServiceImpl implements SendMessageService {

    /**
     * Every overload shares this client, and only the code and message of its result are read.
     */
    @Autowired
    private WxBizServiceApi wxBizServiceApi;

    @Override
    public void send(SendCustomMsgReqDto params) {
        // The request DTO is forwarded as given, so any building of the message content happens
        // before this call.
        ApiResult result = wxBizServiceApi.send(params);
        if (result.getCode() != 0) {
            // The (int) cast narrows the code before fromCode looks up the matching
            // CommonErrorCode, and the remote message becomes the exception text.
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(TextMsg msg) {
        // From here on each overload takes one concrete message class, so the caller chooses the
        // message kind by the type it passes.
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(ImageMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(VoiceMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(VideoMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(MusicMsg msg) {
        // Music, news and mpnews messages go through the same path, with no change to the message
        // before it is sent.
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(NewsMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(MpNewsMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(MenuMsg msg) {
        // Menu, card and mini-program messages are not validated here either, so any checks live
        // in the caller or on the remote side.
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(WxCardMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void send(MiniProgramMsg msg) {
        ApiResult result = wxBizServiceApi.send(msg);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }
}
