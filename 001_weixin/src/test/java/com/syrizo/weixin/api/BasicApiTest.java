/*
 * Checks the token, ticket, JS-SDK signature and short-URL calls against the mocked RestTemplate.
 * Each test first queues the requests it expects, in call order, then invokes the API and reads
 * fields from the parsed reply; verify confirms every queued request was made. The error test
 * shows that a reply with a nonzero errcode becomes a WeixinException. Its message pairs that code
 * with a local Chinese text for it, not the errmsg the server sent.
 */
package com.syrizo.weixin.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.api.account.WxShorturlAPI;
import com.syrizo.weixin.entity.jssdk.UrlSignature;
import com.syrizo.weixin.exception.WeixinException;
import com.syrizo.weixin.utils.aes.SHA1;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BasicApiTest extends WeixinApiTestSupport {

    @Autowired
    WxBasicAPI basicAPI;
    @Autowired
    WxJsSdkAPI jsSdkAPI;
    @Autowired
    WxShorturlAPI shorturlAPI;

    @Test
    void accessTokenAndTicket() {
        // The token request must be a GET carrying grant_type, appid and secret in exactly this
        // query order.
        server.expect(requestTo(base() + "/cgi-bin/token?grant_type=client_credential&appid=wx1&secret=s3cret"))
                .andExpect(method(GET))
                .andRespond(withSuccess("{\"access_token\":\"T1\",\"expires_in\":7200}", APPLICATION_JSON));
        server.expect(requestTo(base() + "/cgi-bin/ticket/getticket?access_token=T1&type=wx_card"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\",\"ticket\":\"TK\",\"expires_in\":7200}", APPLICATION_JSON));

        assertThat(basicAPI.getAccessToken("wx1", "s3cret").getAccessToken()).isEqualTo("T1");
        // The ticket call uses the token T1 that the first reply returned, so the two expectations
        // are met in the order they were queued.
        assertThat(basicAPI.getTicket("T1", "wx_card").getTicket()).isEqualTo("TK");
        server.verify();
    }

    @Test
    void weixinErrorBecomesWeixinExceptionWithTheBundleMessage() {
        server.expect(requestTo(base() + "/cgi-bin/token?grant_type=client_credential&appid=wx1&secret=bad"))
                .andRespond(withSuccess("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}", APPLICATION_JSON));
        // Code 40001 maps to the text about a wrong AppSecret or an invalid access_token; the
        // server's "invalid credential" does not appear.
        assertThatThrownBy(() -> basicAPI.getAccessToken("wx1", "bad")).isInstanceOf(WeixinException.class)
                .hasMessage("error(40001):获取access_token时AppSecret错误，或者access_token无效");
    }

    @Test
    void jsApiTicketAndPageSignature() throws Exception {
        server.expect(requestTo(base() + "/cgi-bin/ticket/getticket?access_token=" + TOKEN + "&type=jsapi"))
                .andRespond(withSuccess("{\"ticket\":\"JT\",\"expires_in\":7200}", APPLICATION_JSON));
        String ticket = jsSdkAPI.getJsApiTicket(TOKEN).getTicket();

        // Signing is done locally and makes no request. The nonce and timestamp are generated, so
        // the expected value is rebuilt from the ones the result carries: SHA-1 over the four keys
        // in alphabetical order, joined with &, with the URL left unencoded.
        UrlSignature sign = jsSdkAPI.signature("http://mp.weixin.qq.com?params=value", ticket, "wx1");
        assertThat(sign.getAppId()).isEqualTo("wx1");
        assertThat(sign.getSignature()).isEqualTo(SHA1.sha1("jsapi_ticket=JT&noncestr=" + sign.getNonceStr()
                + "&timestamp=" + sign.getTimestamp() + "&url=http://mp.weixin.qq.com?params=value"));
        // Pins SHA1.sha1 to the standard lowercase-hex digest of "abc", so the comparison above is
        // more than the helper agreeing with itself.
        assertThat(SHA1.sha1("abc")).isEqualTo("a9993e364706816aba3e25717850c26c9cd0d89d");
    }

    @Test
    void shortUrl() {
        // The short URL call is a POST whose JSON body carries action long2short and the long URL.
        server.expect(requestTo(base() + "/cgi-bin/shorturl?access_token=" + TOKEN)).andExpect(method(POST))
                .andExpect(content().json("{\"action\":\"long2short\",\"long_url\":\"http://a.b/c\"}"))
                .andRespond(withSuccess("{\"errcode\":0,\"short_url\":\"https://w.url.cn/s/x\"}", APPLICATION_JSON));
        assertThat(shorturlAPI.shorturl(TOKEN, "http://a.b/c").getShortUrl()).isEqualTo("https://w.url.cn/s/x");
    }
}
