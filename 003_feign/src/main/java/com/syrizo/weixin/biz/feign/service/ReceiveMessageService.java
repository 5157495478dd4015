/*
 * Declares handlers for incoming user messages of seven kinds, from text to links, each taking its
 * typed request message and returning nothing.
 */
package com.syrizo.weixin.biz.feign.service;

import com.syrizo.weixin.entity.message.req.ImageReqMsg;
import com.syrizo.weixin.entity.message.req.LinkReqMsg;
import com.syrizo.weixin.entity.message.req.LocationReqMsg;
import com.syrizo.weixin.entity.message.req.ShortVideoReqMsg;
import com.syrizo.weixin.entity.message.req.TextReqMsg;
import com.syrizo.weixin.entity.message.req.VideoReqMsg;
import com.syrizo.weixin.entity.message.req.VoiceReqMsg;

/**
 * Every method is named receive, so the compiler selects the overload from the argument's static
 * type at the call site.
 */
public interface ReceiveMessageService {

    //文本消息
    void receive(TextReqMsg textReqMsg);
    //图片消息
    void receive(ImageReqMsg imageReqMsg);
    //语音消息
    void receive(VoiceReqMsg voiceReqMsg);
    //视频消息
    void receive(VideoReqMsg videoReqMsg);
    //小视频消息
    void receive(ShortVideoReqMsg shortVideoReqMsg);
    //地理位置消息
    void receive(LocationReqMsg locationReqMsg);
    //链接消息
    void receive(LinkReqMsg linkReqMsg);

}
