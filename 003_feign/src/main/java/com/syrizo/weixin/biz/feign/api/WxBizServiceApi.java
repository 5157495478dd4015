/*
 * Declares a Feign client for weixin-biz-service that forwards official account work to it. That
 * work covers fan sync, material and news management, menus, custom message sending by message
 * type, relays of received messages and events, deauthorization, templates and QR codes. Message
 * and event methods take their DTO with no annotation, which Feign sends as the request body. The
 * other methods mark bodies with @RequestBody or pass plain values as query or path parameters.
 * Most calls return ApiResult, while the template and QR code calls at the end return a typed
 * RestResult, and WxBizServiceApiHystric is named as the fallback class.
 */
package com.syrizo.weixin.biz.feign.api;

import com.syrizo.common.utils.ApiResult;
import com.syrizo.weixin.biz.feign.api.impl.WxBizServiceApiHystric;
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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "weixin-biz-service",
        fallback = WxBizServiceApiHystric.class)
public interface WxBizServiceApi {

    /**
     * The appId fills the {appId} path segment rather than a query parameter.
     */
    @RequestMapping(value = "/weixin/fans/pullAndSave/{appId}")
    ApiResult pullAndSaveWechatFans(@PathVariable("appId") String appId);

    /**
     * All six arguments, operatorId included, travel as query parameters. No file or body part is
     * sent, so the material is described only by mediaId, mediaType, mediaGroup and mediaUrl.
     */
    @RequestMapping(value = "/platform/material/addMaterial.json")
    ApiResult addMaterial(@RequestParam("appId") String appId, @RequestParam("mediaId") String mediaId, @RequestParam("mediaType") String mediaType, @RequestParam("mediaGroup") String mediaGroup, @RequestParam("mediaUrl") String mediaUrl
            , @RequestParam("operatorId") Long operatorId);

    @RequestMapping(value = "/platform/material/addNews.json")
    ApiResult addNews(@RequestBody AddNewsDtoReq dto);

    /**
     * queryMaterial and delMaterial below take the same appId, mediaId and operatorId parameters
     * and differ only in path.
     */
    @RequestMapping(value = "/platform/material/queryMaterial.json")
    ApiResult queryMaterial(@RequestParam("appId") String appId, @RequestParam("mediaId") String mediaId, @RequestParam("operatorId") Long operatorId);

    @RequestMapping(value = "/platform/material/delete.json")
    ApiResult delMaterial(@RequestParam("appId") String appId, @RequestParam("mediaId") String mediaId, @RequestParam("operatorId") Long operatorId);

    @RequestMapping(value = "/platform/material/updateNews.json")
    ApiResult updateNews(@RequestBody ModifyNewsDtoReq dto);

    /**
     * queryList maps to queryMaterialList.json and takes its filter as a MaterialListReq body.
     */
    @RequestMapping(value = "/platform/material/queryMaterialList.json")
    ApiResult queryList(@RequestBody MaterialListReq dto);

    @RequestMapping(value = "/weixin/menu/create.json")
    ApiResult createMenu(@RequestBody CreateMenuReq dto);

    /**
     * queryAllMenu declares a checked Exception, so every caller must catch or rethrow it, unlike
     * the sibling menu calls that take the same AppIdReq.
     */
    @RequestMapping(value = "/weixin/menu/list.json")
    ApiResult queryAllMenu(@RequestBody AppIdReq dto) throws Exception;

    @RequestMapping(value = "/weixin/menu/del.json")
    ApiResult delAllMenu(@RequestBody AppIdReq dto);

    /**
     * send is overloaded by DTO type, and each overload posts to its own path. Java picks the
     * overload at compile time from the argument's declared type. For example, a
     * SendCustomMsgReqDto goes to /msg/send.json, while a TextMsg goes to /msg/send/text.json.
     */
    @PostMapping("/msg/send.json")
    ApiResult send(SendCustomMsgReqDto dto);

    @PostMapping("/msg/send/text.json")
    ApiResult send(TextMsg dto);

    @PostMapping("/msg/send/image.json")
    ApiResult send(ImageMsg dto);

    @PostMapping("/msg/send/voice.json")
    ApiResult send(VoiceMsg dto);

    @PostMapping("/msg/send/video.json")
    ApiResult send(VideoMsg dto);

    @PostMapping("/msg/send/music.json")
    ApiResult send(MusicMsg dto);

    @PostMapping("/msg/send/news.json")
    ApiResult send(NewsMsg dto);

    @PostMapping("/msg/send/mpnews.json")
    ApiResult send(MpNewsMsg dto);

    /**
     * MenuMsg is sent to msgmenu.json, a path that does not follow the class name.
     */
    @PostMapping("/msg/send/msgmenu.json")
    ApiResult send(MenuMsg dto);
    @PostMapping("/msg/send/wxcard.json")
    ApiResult send(WxCardMsg dto);

    @PostMapping("/msg/send/miniprogrampage.json")
    ApiResult send(MiniProgramMsg dto);

    @RequestMapping(value = "/msg/recv/text.json")
    ApiResult receive(TextReqMsg dto);

    @RequestMapping(value = "/msg/recv/image.json")
    ApiResult receive(ImageReqMsg dto);

    @RequestMapping(value = "/msg/recv/voice.json")
    ApiResult receive(VoiceReqMsg dto);

    @RequestMapping(value = "/msg/recv/video.json")
    ApiResult receive(VideoReqMsg dto);

    /**
     * ShortVideoReqMsg has its own shortVideo.json path, separate from the video.json path used
     * for VideoReqMsg.
     */
    @RequestMapping(value = "/msg/recv/shortVideo.json")
    ApiResult receive(ShortVideoReqMsg dto);

    @RequestMapping(value = "/msg/recv/location.json")
    ApiResult receive(LocationReqMsg dto);

    @RequestMapping(value = "/msg/recv/link.json")
    ApiResult receive(LinkReqMsg dto);

    /**
     * Each event type has its own onXxx method and path under /event. The parameter type is fixed
     * per method, so passing an event to the wrong method fails at compile time rather than
     * reaching the wrong endpoint.
     */
    @RequestMapping(value = "/event/subscribe.json")
    ApiResult onSubscribe(SubscribeEvent dto);

    @RequestMapping(value = "/event/unsubscribe.json")
    ApiResult onUnsubscribe(UnsubscribeEvent dto);

    @RequestMapping(value = "/event/scan.json")
    ApiResult onScan(ScanEvent dto);

    @RequestMapping(value = "/event/location.json")
    ApiResult onLocation(LocationEvent dto);

    @RequestMapping(value = "/event/locationSelect.json")
    ApiResult onLocationSelect(LocationSelectEvent dto);

    @RequestMapping(value = "/event/picPhotoOrAlbum.json")
    ApiResult onPicPhotoOrAlbum(PicPhotoOrAlbumEvent dto);

    @RequestMapping(value = "/event/picSysPhoto.json")
    ApiResult onPicSysPhoto(PicSysPhotoEvent dto);

    @RequestMapping(value = "/event/picWeixin.json")
    ApiResult onPicWeixin(PicWeiXinEvent dto);

    @RequestMapping(value = "/event/scanCodePush.json")
    ApiResult onScancodePush(ScanCodePushEvent dto);

    @RequestMapping(value = "/event/scanCodeWaitMsg.json")
    ApiResult onScancodeWaitMsg(ScanCodeWaitMsgEvent dto);

    @RequestMapping(value = "/event/click.json")
    ApiResult onClick(ClickEvent dto);

    @RequestMapping(value = "/event/view.json")
    ApiResult onView(ViewEvent dto);

    @RequestMapping(value = "/event/viewMiniProgram.json")
    ApiResult onViewMiniProgram(ViewMiniProgramEvent dto);

    @RequestMapping(value = "/event/massSendJobFinished.json")
    ApiResult onMassSendJobFinished(MassSendJobFinishEvent dto);

    @RequestMapping(value = "/event/templateSendJobFinished.json")
    ApiResult onTemplateSendJobFinished(TemplateSendJobFinishEvent dto);

    /**
     * Deauthorization of an official account is relayed with only the appId, which is taken into
     * the path.
     */
    @RequestMapping(value = "/weixin/officialAccount/callback/deauth/{appId}")
    ApiResult deauth(@PathVariable("appId") String appId);

    /**
     * From here on the calls return RestResult with a typed payload. templateList yields the list
     * of PrivateTemplateResp for the app named in the AppIdReq body.
     */
    @RequestMapping(value = "/template/list.json")
    RestResult<List<PrivateTemplateResp>> templateList(@RequestBody AppIdReq dto);

    @RequestMapping(value = "/templateMsg/send.json")
    RestResult<String> sendTemplateMsg(@RequestBody SendTemplateMsgReq dto);

    /**
     * createTemp and create take the same CreateQrcodeReqDto and return the same
     * CreateQrcodeResult; only the path separates them.
     */
    @RequestMapping(value = "/qrcode/createTemp.json")
    RestResult<CreateQrcodeResult> createTemp(@RequestBody CreateQrcodeReqDto dto);

    @RequestMapping(value = "/qrcode/create.json")
    RestResult<CreateQrcodeResult> create(@RequestBody CreateQrcodeReqDto dto);

    /**
     * getUrl sends the ticket as a query parameter and gets back a URL string.
     */
    @RequestMapping(value = "/qrcode/url.json")
    RestResult<String> getUrl(@RequestParam("ticket") String ticket);
}
