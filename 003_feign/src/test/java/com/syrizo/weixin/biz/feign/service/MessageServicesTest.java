/*
 * Verifies routing for SendMessageService, ReceiveMessageService and ReceiveEventService by
 * reflection. callEach invokes every public method of a service interface with a freshly built
 * argument, then compares the recorded request line against a map keyed by parameter class.
 * RECEIVE and EVENTS hold fixed route names; the send map is built at run time from each message
 * type's conversion. A final test checks how failure codes become BusinessException.
 */
package com.syrizo.weixin.biz.feign.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.weixin.biz.feign.FeignTestSupport;
import com.syrizo.weixin.biz.message.req.SendCustomMsgReqDto;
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
import com.syrizo.weixin.entity.message.resp.TextMsg;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each message and event type reaches its own route on weixin-biz-service.
 */
class MessageServicesTest extends FeignTestSupport {

    /**
     * Keyed by request message class; each value is the segment in /msg/recv/{segment}.json.
     */
    private static final Map<Class<?>, String> RECEIVE = ImmutableMap.<Class<?>, String>builder()
            .put(TextReqMsg.class, "text").put(ImageReqMsg.class, "image").put(VoiceReqMsg.class, "voice")
            .put(VideoReqMsg.class, "video").put(ShortVideoReqMsg.class, "shortVideo").put(LocationReqMsg.class, "location")
            .put(LinkReqMsg.class, "link").build();

    /**
     * LocationEvent and LocationReqMsg both map to location; their /event or /msg/recv prefixes
     * tell them apart.
     */
    private static final Map<Class<?>, String> EVENTS = ImmutableMap.<Class<?>, String>builder()
            .put(SubscribeEvent.class, "subscribe").put(UnsubscribeEvent.class, "unsubscribe").put(ScanEvent.class, "scan")
            .put(LocationEvent.class, "location").put(LocationSelectEvent.class, "locationSelect")
            .put(PicPhotoOrAlbumEvent.class, "picPhotoOrAlbum").put(PicSysPhotoEvent.class, "picSysPhoto")
            .put(PicWeiXinEvent.class, "picWeixin").put(ScanCodePushEvent.class, "scanCodePush")
            .put(ScanCodeWaitMsgEvent.class, "scanCodeWaitMsg").put(ClickEvent.class, "click").put(ViewEvent.class, "view")
            .put(ViewMiniProgramEvent.class, "viewMiniProgram").put(MassSendJobFinishEvent.class, "massSendJobFinished")
            .put(TemplateSendJobFinishEvent.class, "templateSendJobFinished").build();

    @Autowired
    SendMessageService sendMessageService;
    @Autowired
    ReceiveMessageService receiveMessageService;
    @Autowired
    ReceiveEventService receiveEventService;

    /** Calls each one-argument method of service with a new instance of its parameter type. */
    private static void callEach(Object service, Class<?> api, Map<Class<?>, String> expectedPaths) throws Exception {
        // On an interface, getMethods returns its public methods, including those of
        // superinterfaces. The size check therefore fails when a method is added or removed
        // without updating the map.
        Method[] methods = api.getMethods();
        assertThat(methods).hasSize(expectedPaths.size());
        for (Method method : methods) {
            // Only the first parameter is used, so each method must take an argument whose class
            // has an accessible no-argument constructor.
            Class<?> type = method.getParameterTypes()[0];
            method.invoke(service, type.getDeclaredConstructor().newInstance());
            // The simple class name labels a failing assertion. A type missing from the map yields
            // null and fails the comparison.
            assertThat(lastRequest).as(type.getSimpleName()).isEqualTo(expectedPaths.get(type));
        }
    }

    @Test
    void sentMessagesGoToTheirTypeRoutes() throws Exception {
        // The generic SendCustomMsgReqDto entry goes in first; the loop then adds one entry per
        // typed message class.
        ImmutableMap.Builder<Class<?>, String> paths = ImmutableMap.<Class<?>, String>builder()
                .put(SendCustomMsgReqDto.class, "POST /msg/send.json");
        for (String type : new String[] {"text", "image", "voice", "video", "music", "news", "mpnews", "msgmenu", "wxcard",
                "miniprogrampage"}) {
            SendCustomMsgReqDto dto = new SendCustomMsgReqDto();
            dto.setMsgType(type);
            // toBaseRespMsg decides which class each msgType produces, and the map is keyed by
            // that class. If two types yielded the same class, build would throw on the duplicate
            // key.
            paths.put(dto.toBaseRespMsg().getClass(), "POST /msg/send/" + type + ".json");
        }
        // Ten typed classes plus the generic entry give 11, which must equal SendMessageService's
        // method count.
        callEach(sendMessageService, SendMessageService.class, paths.build());

        TextMsg text = new TextMsg();
        text.setToUserName("fan");
        text.setContent("hi");
        // Besides the route, the body must carry the fields set here plus msgType text, which
        // TextMsg supplies without being set.
        sendMessageService.send(text);
        assertThat(lastBody).contains("\"toUserName\":\"fan\"", "\"msgType\":\"text\"", "\"content\":\"hi\"");
    }

    @Test
    void receivedMessagesAndEventsGoToTheirRoutes() throws Exception {
        // transformValues builds each expected line on lookup, for example TextReqMsg to POST
        // /msg/recv/text.json.
        callEach(receiveMessageService, ReceiveMessageService.class, Maps.transformValues(RECEIVE, t -> "POST /msg/recv/" + t + ".json"));
        callEach(receiveEventService, ReceiveEventService.class, Maps.transformValues(EVENTS, e -> "POST /event/" + e + ".json"));

        SubscribeEvent event = new SubscribeEvent();
        // A qrscene_-prefixed eventKey must reach the body unchanged.
        event.setEventKey("qrscene_123");
        receiveEventService.onSubscribe(event);
        assertThat(lastBody).contains("\"eventKey\":\"qrscene_123\"");
    }

    @Test
    void failuresBecomeBusinessExceptions() {
        // Code 400 maps to PARAM_ERROR on the typed send route too.
        answer("/msg/send/text.json", "{\"code\":400,\"msg\":\"touser is required\"}");
        assertFails(() -> sendMessageService.send(new TextMsg()), CommonErrorCode.PARAM_ERROR, "touser is required");
        // Code 1 here, like 500 in BizServicesTest, becomes BUSINESS_ERROR.
        answer("/event/click.json", "{\"code\":1,\"msg\":\"unknown menu\"}");
        assertFails(() -> receiveEventService.onClick(new ClickEvent()), CommonErrorCode.BUSINESS_ERROR, "unknown menu");
        // Once the server answers 503, the receive path reports the fallback's SERVICE_UNAVAILABLE
        // and the weixin-biz-service message.
        down = true;
        assertFails(() -> receiveMessageService.receive(new TextReqMsg()), CommonErrorCode.SERVICE_UNAVAILABLE,
                "weixin-biz-service不可用");
    }
}
