/*
 * Defines the menu button kinds, each carrying the type string that identifies it and a short
 * label; every constant name matches its type string exactly.
 */
package com.syrizo.weixin.enums.menu;

/**
 * 菜单中按钮的定义
 */
public enum MenuButtonType {
    /**
     * 点击推事件
     * 用户点击click类型按钮后，微信服务器会通过消息接口推送消息类型为event的结构给开发者
     */
    click("click", "点击后将key和事件推送给开发者"),
    /**
     * 跳转URL
     * 用户点击view类型按钮后，微信客户端将会打开开发者在按钮中填写的网页URL，可与网页授权获取用户基本信息接口结合，获得用户基本信息。
     */
    view("view", "跳转URL"),
    /**
     * 扫码推事件
     * 用户点击按钮后，微信客户端将调起扫一扫工具，完成扫码操作后显示扫描结果（如果是URL，将进入URL），且会将扫码的结果传给开发者，开发者可以下发消息。
     */
    scancode_push("scancode_push", "扫码推事件"),
    /**
     * 扫码推事件且弹出“消息接收中”提示框
     * 用户点击按钮后，微信客户端将调起扫一扫工具，完成扫码操作后，将扫码的结果传给开发者，同时收起扫一扫工具，然后弹出“消息接收中”提示框，随后可能会收到开发者下发的消息。
     */
    scancode_waitmsg("scancode_waitmsg", "扫码推事件且弹出'消息接收中'提示框"),
    /**
     * 弹出系统拍照发图
     * 用户点击按钮后，微信客户端将调起系统相机，完成拍照操作后，会将拍摄的相片发送给开发者，并推送事件给开发者，同时收起系统相机，随后可能会收到开发者下发的消息。
     */
    pic_sysphoto("pic_sysphoto", "弹出系统拍照发图"),
    /**
     * 弹出拍照或者相册发图
     * 用户点击按钮后，微信客户端将弹出选择器供用户选择“拍照”或者“从手机相册选择”。用户选择后即走其他两种流程。
     */
    pic_photo_or_album("pic_photo_or_album", "弹出拍照或者相册发图"),
    /**
     * 弹出微信相册发图器
     * 用户点击按钮后，微信客户端将调起微信相册，完成选择操作后，将选择的相片发送给开发者的服务器，并推送事件给开发者，同时收起相册，随后可能会收到开发者下发的消息。
     */
    pic_weixin("pic_weixin", "弹出微信相册发图器"),
    /**
     * 弹出地理位置选择器
     * 用户点击按钮后，微信客户端将调起地理位置选择工具，完成选择操作后，将选择的地理位置发送给开发者的服务器，同时收起位置选择工具，随后可能会收到开发者下发的消息。
     */
    location_select("location_select", "弹出地理位置选择器"),
    /**
     * 下发消息（除文本消息）
     * 用户点击media_id类型按钮后，微信服务器会将开发者填写的永久素材下发给用户。
     * 永久素材类型可以是图片、音频、视频、图文消息。
     */
    media_id("media_id", "下发消息（除文本消息）"),
    /**
     * 跳转图文消息URL
     * 用户点击view_limited类型按钮后，微信客户端将打开开发者在按钮中填写的永久素材id对应的图文消息URL。
     */
    view_limited("view_limited", "跳转图文消息URL"),
    /**
     * 小程序
     * 用户点击miniprogram类型按钮后，微信客户端会打开开发者在按钮中填写的小程序。
     */
    miniprogram("miniprogram", "小程序");

    /**
     * Package-private, so code in the same package can read these directly as well as through the
     * getters.
     */
    String type;
    String desc;

    MenuButtonType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Always equals name() for these constants, so valueOf on a type string such as "click"
     * resolves the constant; no other reverse lookup is given.
     */
    public String getType() {
        return type;
    }

    /**
     * The label is descriptive only and plays no part in identifying the button kind.
     */
    public String getDesc() {
        return desc;
    }

}
