/*
 * Fallback for weixin-biz-service, whose client mixes two result types. ApiResult serves fans
 * pull, materials, menus, custom and typed message sending, received messages, events and
 * deauthorization; RestResult serves templates and qrcodes. Each method ignores its arguments and
 * returns the matching unavailable value from one of two private helpers, both carrying
 * SERVICE_UNAVAILABLE and the same MESSAGE. In the tests the service wrappers turn either value
 * into a BusinessException with that code and message, as when QrcodeService.create or
 * ReceiveMessageService.receive runs while the server answers 503.
 */
package com.syrizo.weixin.biz.feign.api.impl;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.WxBizServiceApi;
import com.syrizo.weixin.biz.feign.dto.resp.RestResult;
import com.syrizo.weixin.biz.material.req.AddNewsDtoReq;
import com.syrizo.weixin.biz.material.req.MaterialListReq;
import com.syrizo.weixin.biz.material.req.ModifyNewsDtoReq;
import com.syrizo.weixin.biz.menu.req.AppIdReq;
import com.syrizo.weixin.biz.menu.req.CreateMenuReq;
import com.syrizo.weixin.biz.message.req.SendCustomMsgReqDto;
import com.syrizo.weixin.biz.officialAccount.req.CreateQrcodeReqDto;
import com.syrizo.weixin.biz.template.req.SendTemplateMsgReq;
import com.syrizo.weixin.biz.template.resp.PrivateTemplateResp;
import com.syrizo.weixin.entity.account.CreateQrcodeResult;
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
import com.syrizo.weixin.entity.message.req.ImageReqMsg;
import com.syrizo.weixin.entity.message.req.LinkReqMsg;
import com.syrizo.weixin.entity.message.req.LocationReqMsg;
import com.syrizo.weixin.entity.message.req.ShortVideoReqMsg;
import com.syrizo.weixin.entity.message.req.TextReqMsg;
import com.syrizo.weixin.entity.message.req.VideoReqMsg;
import com.syrizo.weixin.entity.message.req.VoiceReqMsg;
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

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * weixin-biz-service调用失败时的返回：SERVICE_UNAVAILABLE
 */
@Component
public class WxBizServiceApiHystric implements WxBizServiceApi {

    /**
     * Both helpers use this text, so ApiResult and RestResult failures read the same; the tests
     * compare against it exactly.
     */
    private static final String MESSAGE = "weixin-biz-service不可用";

    /**
     * Built by hand from getCode() of SERVICE_UNAVAILABLE, since these methods must return an
     * ApiResult, not a RestResult. The third constructor argument is passed as null.
     */
    private static ApiResult unavailable() {
        return new ApiResult(CommonErrorCode.SERVICE_UNAVAILABLE.getCode(), MESSAGE, null);
    }

    /**
     * Generic, so templateList, sendTemplateMsg, createTemp, create and getUrl, each with a
     * different data type, share one call.
     */
    private static <T> RestResult<T> unavailableResult() {
        return RestResult.error(CommonErrorCode.SERVICE_UNAVAILABLE, MESSAGE);
    }

    /**
     * Returns at once without touching appId. In the tests, WxBizService.pullAndSaveWechatFans
     * issues GET /weixin/fans/pullAndSave/{appId}; this is the result it gets when that call
     * fails.
     */
    @Override
    public ApiResult pullAndSaveWechatFans(String appId) {
        return unavailable();
    }

    /**
     * The material and menu operations ignore every argument, including operatorId, so nothing
     * here notes who attempted the change.
     */
    @Override
    public ApiResult addMaterial(String appId, String mediaId, String mediaType, String mediaGroup, String mediaUrl, Long operatorId) {
        return unavailable();
    }

    @Override
    public ApiResult addNews(AddNewsDtoReq dto) {
        return unavailable();
    }

    @Override
    public ApiResult queryMaterial(String appId, String mediaId, Long operatorId) {
        return unavailable();
    }

    @Override
    public ApiResult delMaterial(String appId, String mediaId, Long operatorId) {
        return unavailable();
    }

    @Override
    public ApiResult updateNews(ModifyNewsDtoReq dto) {
        return unavailable();
    }

    @Override
    public ApiResult queryList(MaterialListReq dto) {
        return unavailable();
    }

    @Override
    public ApiResult createMenu(CreateMenuReq dto) {
        return unavailable();
    }

    @Override
    public ApiResult queryAllMenu(AppIdReq dto) {
        return unavailable();
    }

    @Override
    public ApiResult delAllMenu(AppIdReq dto) {
        return unavailable();
    }

    /**
     * This SendCustomMsgReqDto overload is the generic entry. In the tests it posts to
     * /msg/send.json, while each typed overload below posts to /msg/send/{type}.json.
     */
    @Override
    public ApiResult send(SendCustomMsgReqDto dto) {
        return unavailable();
    }

    /**
     * Java picks among these send overloads by the argument's static type, so each typed message
     * class needs its own fallback. Adding a message type to WxBizServiceApi means adding an
     * override here too, or this class stops compiling.
     */
    @Override
    public ApiResult send(TextMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(ImageMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(VoiceMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(VideoMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(MusicMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(NewsMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(MpNewsMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(MenuMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(WxCardMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult send(MiniProgramMsg dto) {
        return unavailable();
    }

    /**
     * Received-message fallbacks, one per request message class. In the tests these map to POST
     * /msg/recv/{type}.json, and while the server is down a TextReqMsg comes back to the caller as
     * SERVICE_UNAVAILABLE.
     */
    @Override
    public ApiResult receive(TextReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(ImageReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(VoiceReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(VideoReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(ShortVideoReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(LocationReqMsg dto) {
        return unavailable();
    }

    @Override
    public ApiResult receive(LinkReqMsg dto) {
        return unavailable();
    }

    /**
     * Event fallbacks, one per event class, matching the /event/{name}.json routes the tests
     * check. The event payload, such as a subscribe event's eventKey, is dropped.
     */
    @Override
    public ApiResult onSubscribe(SubscribeEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onUnsubscribe(UnsubscribeEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onScan(ScanEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onLocation(LocationEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onLocationSelect(LocationSelectEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onPicPhotoOrAlbum(PicPhotoOrAlbumEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onPicSysPhoto(PicSysPhotoEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onPicWeixin(PicWeiXinEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onScancodePush(ScanCodePushEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onScancodeWaitMsg(ScanCodeWaitMsgEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onClick(ClickEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onView(ViewEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onViewMiniProgram(ViewMiniProgramEvent dto) {
        return unavailable();
    }

    /**
     * Job-finished events for mass and template sends fail the same way as menu and scan events;
     * nothing here tells them apart.
     */
    @Override
    public ApiResult onMassSendJobFinished(MassSendJobFinishEvent dto) {
        return unavailable();
    }

    @Override
    public ApiResult onTemplateSendJobFinished(TemplateSendJobFinishEvent dto) {
        return unavailable();
    }

    /**
     * In the tests, a business error from the live deauth route becomes BUSINESS_ERROR, whereas
     * this fallback yields SERVICE_UNAVAILABLE.
     */
    @Override
    public ApiResult deauth(String appId) {
        return unavailable();
    }

    /**
     * From here on the interface returns RestResult, so these methods use unavailableResult
     * instead of unavailable.
     */
    @Override
    public RestResult<List<PrivateTemplateResp>> templateList(AppIdReq dto) {
        return unavailableResult();
    }

    @Override
    public RestResult<String> sendTemplateMsg(SendTemplateMsgReq dto) {
        return unavailableResult();
    }

    @Override
    public RestResult<CreateQrcodeResult> createTemp(CreateQrcodeReqDto dto) {
        return unavailableResult();
    }

    @Override
    public RestResult<CreateQrcodeResult> create(CreateQrcodeReqDto dto) {
        return unavailableResult();
    }

    /**
     * The ticket is not used; the caller gets no URL, only the error.
     */
    @Override
    public RestResult<String> getUrl(String ticket) {
        return unavailableResult();
    }
}
