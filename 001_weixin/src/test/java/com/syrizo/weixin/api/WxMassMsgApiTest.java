/*
 * Exercises the mass-message API: sending to all or by tag, sending to a list of openids,
 * previews, delete, status and speed calls, and video conversion. Expectations are queued first
 * and consumed in order by the calls beneath them. verify runs before the failing cases. Those
 * cases throw their validation messages without reaching the mock server, which would otherwise
 * fail them as unexpected requests.
 */
package com.syrizo.weixin.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.message.mass.req.DelMassMsg;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.MusicMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.enums.WxMsgStatus;

import java.util.Arrays;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WxMassMsgApiTest extends WeixinApiTestSupport {

    private static final String MASS = "/cgi-bin/message/mass/";
    /**
     * The reply to every send. The numeric msg_id and msg_data_id come back from the API as
     * strings, e.g. 34182 as "34182".
     */
    private static final String MSG_ID = "{\"errcode\":0,\"msg_id\":34182,\"msg_data_id\":206227730}";

    @Autowired
    WxMassMsgAPI massMsgAPI;

    private static String url(String path) {
        return base() + MASS + path + "?access_token=" + TOKEN;
    }

    @Test
    void sendToAllByTagAndByOpenIds() {
        // When is_to_all is true, the filter must leave tag_id out entirely.
        server.expect(requestTo(url("sendall")))
                .andExpect(content().json("{\"filter\":{\"is_to_all\":true},\"msgtype\":\"text\",\"text\":{\"content\":\"hi\"}}"))
                .andExpect(jsonPath("$.filter.tag_id").doesNotExist())
                .andRespond(withSuccess(MSG_ID, APPLICATION_JSON));
        // The message's send_ignore_reprint is set to 5 below, yet the body must carry 1. The tag
        // id "2" goes inside the filter next to is_to_all false.
        server.expect(requestTo(url("sendall")))
                .andExpect(content().json("{\"filter\":{\"is_to_all\":false,\"tag_id\":\"2\"},\"msgtype\":\"mpnews\","
                        + "\"mpnews\":{\"media_id\":\"N1\"},\"send_ignore_reprint\":1,\"clientmsgid\":\"c1\"}"))
                .andRespond(withSuccess(MSG_ID, APPLICATION_JSON));
        // containsInAnyOrder with exactly o1 and o2 means the list passed below, [o1, null, o2,
        // o1], loses its null and its duplicate o1 before sending; the order of the two is not
        // fixed.
        server.expect(requestTo(url("send")))
                .andExpect(jsonPath("$.touser", Matchers.containsInAnyOrder("o1", "o2")))
                .andExpect(content().json("{\"msgtype\":\"image\",\"image\":{\"media_id\":\"I1\"}}"))
                .andRespond(withSuccess(MSG_ID, APPLICATION_JSON));

        TextMsg text = new TextMsg();
        text.setContent("hi");
        assertThat(massMsgAPI.sendToAll(TOKEN, text).getMsgId()).isEqualTo("34182");
        MpNewsMsg news = new MpNewsMsg();
        news.setMediaId("N1");
        news.setSendIgnoreReprint(5);
        news.setClientMsgId("c1");
        assertThat(massMsgAPI.sendByTag(TOKEN, news, "2").getMsgDataId()).isEqualTo("206227730");
        ImageMsg image = new ImageMsg();
        image.setMediaId("I1");
        massMsgAPI.sendByOpenId(TOKEN, image, Arrays.asList("o1", null, "o2", "o1"));
        server.verify();

        // A list holding only null is refused instead of being sent with no recipients.
        assertThatThrownBy(() -> massMsgAPI.sendByOpenId(TOKEN, image, Arrays.asList((String) null)))
                .hasMessage("微信接收者的openid不可为空");
        // A music message is not a type that can be mass-sent; the error message goes on to list
        // the types that can.
        assertThatThrownBy(() -> massMsgAPI.sendToAll(TOKEN, new MusicMsg())).isInstanceOf(IllegalArgumentException.class)
                .hasMessageStartingWith("仅支持群发下列类型的消息");
        // The msgtype on a TextMsg has to agree with its class, so overriding it to image is
        // refused.
        TextMsg notText = new TextMsg();
        notText.setMsgType("image");
        assertThatThrownBy(() -> massMsgAPI.sendToAll(TOKEN, notText)).hasMessage("消息类型与实例类型不匹配");
    }

    @Test
    void previewByWxNameOrOpenIdAndOneIsRequired() {
        // Given both an openid and a WeChat name, the preview targets the name, and touser must be
        // absent.
        server.expect(requestTo(url("preview"))).andExpect(content().json("{\"towxname\":\"bob\",\"msgtype\":\"text\"}"))
                .andExpect(jsonPath("$.touser").doesNotExist()).andRespond(withSuccess(MSG_ID, APPLICATION_JSON));
        server.expect(requestTo(url("preview"))).andExpect(content().json("{\"touser\":\"o1\",\"msgtype\":\"text\"}"))
                .andRespond(withSuccess(MSG_ID, APPLICATION_JSON));
        TextMsg text = new TextMsg();
        text.setContent("preview");
        massMsgAPI.previewWithOpenId(TOKEN, text, "o1", "bob");
        // With a null name, the preview falls back to the openid as touser.
        massMsgAPI.previewWithOpenId(TOKEN, text, "o1", null);
        server.verify();

        // A blank openid with no WeChat name fails, which shows that whitespace counts as empty.
        assertThatThrownBy(() -> massMsgAPI.previewWithOpenId(TOKEN, text, " ", null))
                .hasMessage("openId和微信号至少有一个不能为空");
    }

    @Test
    void deleteStatusSpeedAndMpVideo() {
        // Delete sends msg_id as a string and article_idx as given.
        server.expect(requestTo(url("delete"))).andExpect(content().json("{\"msg_id\":\"30124\",\"article_idx\":2}"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", APPLICATION_JSON));
        server.expect(requestTo(url("get"))).andExpect(content().json("{\"msg_id\":\"201053012\"}"))
                .andRespond(withSuccess("{\"msg_id\":201053012,\"msg_status\":\"SEND_SUCCESS\"}", APPLICATION_JSON));
        // Sets speed level 1. The getSpeed reply below carries realspeed 15, which is read back
        // through getRealSpeed.
        server.expect(requestTo(url("speed/set"))).andExpect(content().json("{\"speed\":1}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        // The speed query only needs its body to be a JSON object.
        server.expect(requestTo(url("speed/get"))).andExpect(content().json("{}"))
                .andRespond(withSuccess("{\"speed\":1,\"realspeed\":15}", APPLICATION_JSON));
        // Conversion posts to the media uploadvideo endpoint rather than a mass path, carrying the
        // video's media id, title and description.
        server.expect(requestTo(base() + "/cgi-bin/media/uploadvideo?access_token=" + TOKEN))
                .andExpect(content().json("{\"media_id\":\"V1\",\"title\":\"t\",\"description\":\"d\"}"))
                .andRespond(withSuccess("{\"type\":\"video\",\"media_id\":\"MPV\"}", APPLICATION_JSON));

        DelMassMsg del = new DelMassMsg();
        del.setMsgId("30124");
        del.setArticleIdx(2);
        massMsgAPI.deleteMsg(TOKEN, del);
        // The msg_status text SEND_SUCCESS maps onto the WxMsgStatus constant of the same name.
        assertThat(massMsgAPI.getMsgStatus(TOKEN, "201053012")).isEqualTo(WxMsgStatus.SEND_SUCCESS);
        massMsgAPI.setSpeed(TOKEN, 1);
        assertThat(massMsgAPI.getSpeed(TOKEN).getRealSpeed()).isEqualTo(15);
        VideoMsg video = new VideoMsg();
        video.setMediaId("V1");
        video.setTitle("t");
        video.setDescription("d");
        assertThat(massMsgAPI.convertToMpVideo(TOKEN, video).getMediaId()).isEqualTo("MPV");
        server.verify();

        // Levels 0 to 4 are accepted, so 5 is refused before any request is made.
        assertThatThrownBy(() -> massMsgAPI.setSpeed(TOKEN, 5)).hasMessage("群发速度级别应该是一个0到4的整数。");
        // A DelMassMsg with no message id is refused.
        assertThatThrownBy(() -> massMsgAPI.deleteMsg(TOKEN, new DelMassMsg())).hasMessage("消息ID为空");
    }
}
