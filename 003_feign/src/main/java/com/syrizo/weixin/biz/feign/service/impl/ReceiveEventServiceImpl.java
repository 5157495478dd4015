/*
 * Relays each inbound event type to the matching method on WxBizServiceApi and turns a non-zero
 * result code into a BusinessException. Every handler passes its event object through without
 * reading or changing it, and returns nothing. A caller therefore sees either a normal return on
 * code 0 or an exception for any other code. The injected API client is the only state, so this
 * class adds no required order between handler calls.
 */
package com.syrizo.weixin.biz.feign.service.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.service.ReceiveEventService;
import com.syrizo.weixin.entity.message.event.LocationEvent;
import com.syrizo.weixin.entity.message.event.LocationSelectEvent;
import com.syrizo.weixin.entity.message.event.PicPhotoOrAlbumEvent;
import com.syrizo.weixin.entity.message.event.PicSysPhotoEvent;
import com.syrizo.weixin.entity.message.event.PicWeiXinEvent;
import com.syrizo.weixin.entity.message.event.ScanCodePushEvent;
import com.syrizo.weixin.entity.message.event.ScanCodeWaitMsgEvent;
import com.syrizo.weixin.entity.message.event.ScanEvent;
import com.syrizo.weixin.entity.message.event.SubscribeEvent;
import com.syrizo.weixin.entity.message.event.UnsubscribeEvent;
import com.syrizo.weixin.entity.message.event.job.MassSendJobFinishEvent;
import com.syrizo.weixin.entity.message.event.job.TemplateSendJobFinishEvent;
import com.syrizo.weixin.entity.message.event.menu.ClickEvent;
import com.syrizo.weixin.entity.message.event.menu.ViewEvent;
import com.syrizo.weixin.entity.message.event.menu.ViewMiniProgramEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets injection points that select by name pick this implementation.
 */
@Component("receiveEventFeignService")
public class ReceiveEventServiceImpl implements ReceiveEventService {

    /**
     * This is the only dependency, and every handler delegates to it, so replacing it in a test
     * controls every returned code.
     */
    @Autowired
    private WxBizServiceApi wxBizServiceApi;

    @Override
    public void onSubscribe(SubscribeEvent event) {
        // Only the code and message of the result are read, and code 0 means the event was
        // accepted.
        ApiResult result = wxBizServiceApi.onSubscribe(event);
        if (result.getCode() != 0) {
            // The code is narrowed to int and mapped through fromCode on BUSINESS_ERROR. The
            // remote message becomes the exception text, so the caller sees the remote side's
            // reason rather than a local one.
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onUnsubscribe(UnsubscribeEvent event) {
        // A failure here propagates straight to the caller. This class does not log, retry or
        // swallow it, so any recovery happens upstream.
        ApiResult result = wxBizServiceApi.onUnsubscribe(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onScan(ScanEvent event) {
        ApiResult result = wxBizServiceApi.onScan(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onLocation(LocationEvent event) {
        // Each event type has its own remote method and there is no shared generic dispatch, so a
        // new event type needs its own handler carrying the same code check.
        ApiResult result = wxBizServiceApi.onLocation(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onLocationSelect(LocationSelectEvent event) {
        ApiResult result = wxBizServiceApi.onLocationSelect(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onPicPhotoOrAlbum(PicPhotoOrAlbumEvent event) {
        // The three picture events stay as separate remote calls rather than being folded into
        // one.
        ApiResult result = wxBizServiceApi.onPicPhotoOrAlbum(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onPicSysPhoto(PicSysPhotoEvent event) {
        ApiResult result = wxBizServiceApi.onPicSysPhoto(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onPicWeixin(PicWeiXinEvent event) {
        ApiResult result = wxBizServiceApi.onPicWeixin(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onScancodePush(ScanCodePushEvent event) {
        // The two scan-code menu events also map one-to-one onto their own API methods, with the
        // event passed unchanged.
        ApiResult result = wxBizServiceApi.onScancodePush(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onScancodeWaitMsg(ScanCodeWaitMsgEvent event) {
        ApiResult result = wxBizServiceApi.onScancodeWaitMsg(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onClick(ClickEvent event) {
        // Menu click, view and mini-program view events follow the same contract, and none gets
        // extra handling here.
        ApiResult result = wxBizServiceApi.onClick(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onView(ViewEvent event) {
        ApiResult result = wxBizServiceApi.onView(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onViewMiniProgram(ViewMiniProgramEvent event) {
        ApiResult result = wxBizServiceApi.onViewMiniProgram(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onMassSendJobFinished(MassSendJobFinishEvent event) {
        // Job-finished events are treated like user events: no result data is read, only the code
        // and the message.
        ApiResult result = wxBizServiceApi.onMassSendJobFinished(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }

    @Override
    public void onTemplateSendJobFinished(TemplateSendJobFinishEvent event) {
        ApiResult result = wxBizServiceApi.onTemplateSendJobFinished(event);
        if (result.getCode() != 0) {
            throw new BusinessException(CommonErrorCode.BUSINESS_ERROR.fromCode((int) result.getCode()), result.getMsg());
        }
    }
}
