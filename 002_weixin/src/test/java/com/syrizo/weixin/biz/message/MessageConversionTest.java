/*
 * Checks two conversions: a custom message request becomes the typed reply object named by its
 * msgType, and pushed XML is read into received-message classes and then copied into MsgData.
 * Results are compared against MsgData builders, so equality covers only the fields each message
 * type carries.
 */
package com.syrizo.weixin.biz.message;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.syrizo.weixin.biz.message.req.SendCustomMsgReqDto;
import com.syrizo.weixin.entity.message.event.PicSysPhotoEvent;
import com.syrizo.weixin.entity.message.req.LocationReqMsg;
import com.syrizo.weixin.entity.message.req.TextReqMsg;
import com.syrizo.weixin.entity.message.resp.Article;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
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
import com.syrizo.weixin.utils.JacksonUtils;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MessageConversionTest {

    /**
     * Unknown elements are skipped rather than failing; the cast is needed because configure is
     * declared to return ObjectMapper.
     */
    private static final XmlMapper XML = (XmlMapper) new XmlMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Every request goes to fan from wx1, which the assertions below expect as ToUserName and
     * FromUserName.
     */
    private static SendCustomMsgReqDto request(String msgType, MsgData data) {
        SendCustomMsgReqDto dto = new SendCustomMsgReqDto();
        dto.setOpenId("fan");
        dto.setAppId("wx1");
        dto.setMsgType(msgType);
        dto.setMsgData(data);
        return dto;
    }

    @Test
    void customMessageBecomesTheTypedMessageOfItsMsgType() {
        // Keys include TEXT and Video, so the type is matched ignoring case while the built
        // message keeps the lower-case form. Map.of takes at most ten pairs, and this uses exactly
        // ten.
        Map<String, Class<? extends BaseRespMsg>> types = Map.of("TEXT", TextMsg.class, "image", ImageMsg.class,
                "voice", VoiceMsg.class, "Video", VideoMsg.class, "music", MusicMsg.class, "mpnews", MpNewsMsg.class,
                "news", NewsMsg.class, "msgmenu", MenuMsg.class, "wxcard", WxCardMsg.class,
                "miniprogrampage", MiniProgramMsg.class);
        types.forEach((type, cls) -> {
            BaseRespMsg msg = request(type, null).toBaseRespMsg();
            assertThat(msg).isExactlyInstanceOf(cls);
            assertThat(msg.getMsgType()).isEqualTo(type.toLowerCase());
            assertThat(msg.getToUserName()).isEqualTo("fan");
            assertThat(msg.getFromUserName()).isEqualTo("wx1");
            // CreateTime is in seconds, within five of the clock.
            assertThat(msg.getCreateTime()).isCloseTo(System.currentTimeMillis() / 1000, org.assertj.core.data.Offset.offset(5L));
        });
        // location, which is not in the table, and the empty string both give null.
        assertThat(request("location", null).toBaseRespMsg()).isNull();
        assertThat(request("", null).toBaseRespMsg()).isNull();
    }

    @Test
    void customMessageCarriesItsDataAndSerializesWithWeixinNames() {
        // One MsgData holds both music and news fields, so the same data can build either message.
        MsgData data = MsgData.builder().title("歌").musicUrl("http://m").hqMusicUrl("http://hq").thumbMediaId("th")
                .articles(Arrays.asList(new Article("t", "d", "http://p", "http://u"))).build();
        MusicMsg music = (MusicMsg) request("music", data).toBaseRespMsg();
        assertThat(music.getHQMusicUrl()).isEqualTo("http://hq");
        // JSON uses WeChat's keys, and the getter getHQMusicUrl must not add a second hQMusicUrl
        // key.
        assertThat(JacksonUtils.getInstance().obj2Str(music))
                .contains("\"musicurl\":\"http://m\"", "\"hqmusicurl\":\"http://hq\"", "\"thumb_media_id\":\"th\"")
                .doesNotContain("hQMusicUrl");
        NewsMsg news = (NewsMsg) request("news", data).toBaseRespMsg();
        assertThat(news.getArticles()).extracting(Article::getPicUrl).containsExactly("http://p");

        // Copying back from the music message yields only its music fields; the articles are not
        // carried.
        assertThat(new MsgData(music)).isEqualTo(MsgData.builder().title("歌").musicUrl("http://m").hqMusicUrl("http://hq")
                .thumbMediaId("th").build());
    }

    @Test
    void pushedXmlIsReadIntoReceivedMessagesAndMsgData() throws Exception {
        // CDATA sections are unwrapped; CreateTime and MsgId read as longs, and 1234567890123456
        // is beyond int range.
        TextReqMsg text = XML.readValue("<xml><ToUserName><![CDATA[gh_1]]></ToUserName><FromUserName><![CDATA[fan]]></FromUserName>"
                + "<CreateTime>1348831860</CreateTime><MsgType><![CDATA[text]]></MsgType><Content><![CDATA[hi]]></Content>"
                + "<MsgId>1234567890123456</MsgId><bizmsgmenuid>101</bizmsgmenuid></xml>", TextReqMsg.class);
        assertThat(text.getFromUserName()).isEqualTo("fan");
        assertThat(text.getCreateTime()).isEqualTo(1348831860L);
        assertThat(text.getMsgId()).isEqualTo(1234567890123456L);
        // The bizmsgmenuid element ends up as the string 101 in MsgData.
        assertThat(new MsgData(text)).isEqualTo(MsgData.builder().content("hi").bizMsgMenuId("101").build());

        // No addressing elements are given, and the coordinates parse as doubles with scale 20.
        LocationReqMsg location = XML.readValue("<xml><MsgType>location</MsgType><Location_X>23.134521</Location_X>"
                + "<Location_Y>113.358803</Location_Y><Scale>20</Scale><Label><![CDATA[位置信息]]></Label></xml>", LocationReqMsg.class);
        assertThat(new MsgData(location)).isEqualTo(MsgData.builder().locationX(23.134521).locationY(113.358803)
                .scale(20).label("位置信息").build());

        PicSysPhotoEvent event = XML.readValue("<xml><MsgType>event</MsgType><Event>pic_sysphoto</Event><EventKey>k</EventKey>"
                + "<SendPicsInfo><Count>2</Count><PicList><item><PicMd5Sum>a1</PicMd5Sum></item><item><PicMd5Sum>b2</PicMd5Sum></item>"
                + "</PicList></SendPicsInfo></xml>", PicSysPhotoEvent.class);
        assertThat(event.getEvent()).isEqualTo("pic_sysphoto");
        assertThat(event.getSendPicsInfo().getCount()).isEqualTo(2);
        // Each item under PicList becomes one entry, in document order.
        assertThat(event.getSendPicsInfo().getPicList()).extracting("picMd5Sum").containsExactly("a1", "b2");
    }
}
