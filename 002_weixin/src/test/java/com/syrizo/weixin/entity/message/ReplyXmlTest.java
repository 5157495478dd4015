/*
 * Builds each reply type, renders it with toXml and compares the whole string, after removing the
 * timestamp, with the XML WeChat expects.
 */
package com.syrizo.weixin.entity.message;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.syrizo.weixin.entity.message.resp.Article;
import com.syrizo.weixin.entity.message.resp.BaseRespMsg;
import com.syrizo.weixin.entity.message.resp.ImageMsg;
import com.syrizo.weixin.entity.message.resp.MenuMsg;
import com.syrizo.weixin.entity.message.resp.MpNewsMsg;
import com.syrizo.weixin.entity.message.resp.NewsMsg;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.message.resp.TransferCustomerService;

import org.junit.jupiter.api.Test;

/**
 * Passive replies: the XML WeChat expects in the answer to a pushed message.
 */
class ReplyXmlTest {

    /**
     * Every expected string starts with this addressing, matching what xmlOf sets.
     */
    private static final String HEAD = "<ToUserName><![CDATA[fan]]></ToUserName><FromUserName><![CDATA[gh_1]]></FromUserName>";

    /**
     * Sets both addresses, insists CreateTime is ten digits, as a seconds timestamp now is, then
     * strips it so the rest can be compared exactly.
     */
    private static String xmlOf(BaseRespMsg msg) {
        msg.setToUserName("fan");
        msg.setFromUserName("gh_1");
        String xml = msg.toXml();
        assertThat(xml).containsPattern("<CreateTime>\\d{10}</CreateTime>");
        return xml.replaceAll("<CreateTime>\\d+</CreateTime>", "");
    }

    @Test
    void textReply() {
        // print appends text, println a newline and addHyperlink an anchor; the whole content sits
        // in one CDATA section, so the markup is not escaped.
        TextMsg msg = new TextMsg().print("你好").println().addHyperlink("官网", "http://a.b");
        assertThat(xmlOf(msg)).isEqualTo("<xml>" + HEAD + "<MsgType><![CDATA[text]]></MsgType>"
                + "<Content><![CDATA[你好\n<a href=\"http://a.b\">官网</a>]]></Content></xml>");
    }

    @Test
    void newsReplyWithTwoArticles() {
        NewsMsg msg = new NewsMsg();
        // Articles render in the order they were added.
        msg.add(new Article("t1", "d1", "http://p/1.jpg", "http://u/1"));
        msg.add(new Article("t2", null, "http://p/2.jpg", "http://u/2"));
        // ArticleCount follows the list size, and a null description drops its element instead of
        // writing an empty one.
        assertThat(xmlOf(msg)).isEqualTo("<xml>" + HEAD + "<MsgType><![CDATA[news]]></MsgType><ArticleCount>2</ArticleCount><Articles>"
                + "<item><Title><![CDATA[t1]]></Title><Description><![CDATA[d1]]></Description><PicUrl><![CDATA[http://p/1.jpg]]></PicUrl><Url><![CDATA[http://u/1]]></Url></item>"
                + "<item><Title><![CDATA[t2]]></Title><PicUrl><![CDATA[http://p/2.jpg]]></PicUrl><Url><![CDATA[http://u/2]]></Url></item>"
                + "</Articles></xml>");
    }

    @Test
    void imageReply() {
        ImageMsg msg = new ImageMsg();
        msg.setMediaId("m1");
        // The media id is nested inside an Image element.
        assertThat(xmlOf(msg)).isEqualTo("<xml>" + HEAD + "<MsgType><![CDATA[image]]></MsgType><Image><MediaId><![CDATA[m1]]></MediaId></Image></xml>");
    }

    @Test
    void transferToCustomerServiceNamesTheAccountOnlyWhenGiven() {
        TransferCustomerService msg = new TransferCustomerService();
        String anyAccount = "<xml>" + HEAD + "<MsgType><![CDATA[transfer_customer_service]]></MsgType></xml>";
        // With no account set the TransInfo element is left out entirely.
        assertThat(xmlOf(msg)).isEqualTo(anyAccount);
        msg.setKfAccount("kf1@gh");
        assertThat(xmlOf(msg)).isEqualTo(anyAccount.replace("</xml>",
                "<TransInfo><KfAccount><![CDATA[kf1@gh]]></KfAccount></TransInfo></xml>"));
    }

    @Test
    void typesWithoutXmlFormThrow() {
        // These types have no passive XML form, so toXml throws.
        assertThatThrownBy(() -> new MenuMsg().toXml()).isInstanceOf(UnsupportedOperationException.class);
        assertThatThrownBy(() -> new MpNewsMsg().toXml()).isInstanceOf(UnsupportedOperationException.class);
    }
}
