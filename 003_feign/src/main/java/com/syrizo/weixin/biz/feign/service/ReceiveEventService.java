/*
 * Declares callbacks for event pushes from the WeChat official account platform: subscribe and
 * unsubscribe, QR code scans, location reports, custom menu actions such as clicks, link and mini
 * program jumps, scan code and picture or location pickers, and the results of mass and template
 * message jobs. Each method takes one typed event entity and returns nothing, so an implementation
 * reports its outcome only through side effects or exceptions. One method per event type lets a
 * caller route each parsed event straight to its own handler without inspecting a type field
 * again.
 */
package com.syrizo.weixin.biz.feign.service;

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

/**
 * The interface has no default methods, so every implementation must define a body for each of
 * these fifteen events, even an empty one for events it ignores.
 */
public interface ReceiveEventService {
    /*********************  订阅事件Start   **************************/
    /**
     * 关注事件
     * @param subscribeEvent 关注事件实体
     */
    void onSubscribe(SubscribeEvent subscribeEvent);

    /**
     * 取消关注事件
     * @param unsubscribeEvent 取消关注事件实体
     */
    void onUnsubscribe(UnsubscribeEvent unsubscribeEvent);

    /**
     * 扫描关注事件
     * @param scanEvent 扫描关注事件实体
     */
    void onScan(ScanEvent scanEvent);

    /**
     * 上报地理位置事件
     * @param locationEvent 上报地理位置事件实体
     */
    void onLocation(LocationEvent locationEvent);

    /**
     * 自定义菜单事件-----点击菜单拉取消息时的事件推送
     * @param clickEvent 点击菜单拉取消息时的事件实体
     */
    void onClick(ClickEvent clickEvent);

    /**
     * 自定义菜单事件-----点击菜单跳转链接时的事件推送
     * @param viewEvent 点击菜单跳转链接时的事件实体
     */
    void onView(ViewEvent viewEvent);

    /**
     * 自定义菜单事件-----点击菜单跳转到小程序时的事件推送
     * @param viewMiniProgramEvent 点击菜单跳转到小程序时的事件实体
     */
    void onViewMiniProgram(ViewMiniProgramEvent viewMiniProgramEvent);

    /**
     * 自定义菜单事件-----扫码推事件的事件推送
     *
     * @param scanCodePushEvent 扫码推事件的事件实体
     */
    void onScancodePush(ScanCodePushEvent scanCodePushEvent);

    /**
     * 自定义菜单事件-----扫码推事件且弹出“消息接收中”提示框的事件推送
     *
     * @param scanCodeWaitMsgEvent 扫码推事件且弹出“消息接收中”提示框的事件实体
     */
    void onScancodeWaitMsg(ScanCodeWaitMsgEvent scanCodeWaitMsgEvent);

    /**
     * 自定义菜单事件-----弹出系统拍照发图的事件推送
     *
     * @param picSysPhotoEvent 弹出系统拍照发图的事件实体
     */
    void onPicSysPhoto(PicSysPhotoEvent picSysPhotoEvent);

    /**
     * 自定义菜单事件-----弹出拍照或者相册发图的事件推送
     *
     * @param picPhotoOrAlbumEvent 弹出拍照或者相册发图的事件实体
     */
    void onPicPhotoOrAlbum(PicPhotoOrAlbumEvent picPhotoOrAlbumEvent);

    /**
     * 自定义菜单事件-----弹出微信相册发图器的事件推送
     *
     * @param picWeiXinEvent 弹出微信相册发图器的事件实体
     */
    void onPicWeixin(PicWeiXinEvent picWeiXinEvent);

    /**
     * 自定义菜单事件-----弹出地理位置选择器的事件推送
     *
     * @param locationSelectEvent 弹出地理位置选择器的事件实体
     */
    void onLocationSelect(LocationSelectEvent locationSelectEvent);

    /**
     * 群发消息发送后，发送结果的推送（事件推送）
     * @param massSendJobFinishEvent: 推送结果事件
     */
    void onMassSendJobFinished(MassSendJobFinishEvent massSendJobFinishEvent);

    /**
     * 模板消息发送后，发送结果的推送（事件推送）
     * @param templateSendNotifyEvent: 推送
     */
    void onTemplateSendJobFinished(TemplateSendJobFinishEvent templateSendNotifyEvent);

}
