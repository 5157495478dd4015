/*
 * Declares sending operations for customer service messages and for each reply message type, such
 * as text, image, news, menu, card and mini program. Every method is an overload of send that
 * returns nothing and is chosen at compile time by the argument type.
 */
package com.syrizo.weixin.biz.feign.service;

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

public interface SendMessageService {

    //发送客服消息
    void send(SendCustomMsgReqDto sendCustomMessageReqDto);

    /**
     * The overloads from here on take a single built message entity, whereas the first send takes
     * a request DTO.
     */
    void send(TextMsg textMsg);

    void send(ImageMsg imageMsg);

    void send(VoiceMsg voiceMsg);

    void send(VideoMsg videoMsg);

    void send(MusicMsg musicMsg);

    void send(NewsMsg newsMsg);

    void send(MpNewsMsg mpNewsMsg);

    void send(MenuMsg menuMsg);

    void send(WxCardMsg wxCardMsg);

    void send(MiniProgramMsg miniProgramMsg);

}
