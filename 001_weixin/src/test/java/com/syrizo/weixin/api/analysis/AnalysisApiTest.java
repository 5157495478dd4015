/*
 * Runs one call each from the user, article, message and interface analysis APIs against the
 * datacube endpoints. Every call posts the same begin and end dates and receives a reply whose
 * list array holds one row. The test reads a field from that row to show it was mapped. A second
 * test shows a date error reply becoming a WeixinException.
 */
package com.syrizo.weixin.api.analysis;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.analysis.AnalysisReq;
import com.syrizo.weixin.entity.analysis.article.ArticleTotal;
import com.syrizo.weixin.exception.WeixinException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AnalysisApiTest extends WeixinApiTestSupport {

    /**
     * The JSON body every datacube call must send; it matches dates() below field for field.
     */
    private static final String DATES = "{\"begin_date\":\"2014-12-02\",\"end_date\":\"2014-12-07\"}";

    @Autowired
    WxUserAnalysisAPI userAnalysisAPI;
    @Autowired
    WxArticleAnalysisAPI articleAnalysisAPI;
    @Autowired
    WxMsgAnalysisAPI msgAnalysisAPI;
    @Autowired
    WxApiAnalysisAPI apiAnalysisAPI;

    /**
     * Queues a POST to /datacube/ plus the given path. The request must carry DATES, and the reply
     * wraps the given rows in a list array.
     */
    private void expect(String path, String rows) {
        server.expect(requestTo(base() + "/datacube/" + path + "?access_token=" + TOKEN)).andExpect(method(POST))
                .andExpect(content().json(DATES)).andRespond(withSuccess("{\"list\":[" + rows + "]}", APPLICATION_JSON));
    }

    private static AnalysisReq dates() {
        AnalysisReq req = new AnalysisReq();
        req.setBeginDate("2014-12-02");
        req.setEndDate("2014-12-07");
        return req;
    }

    @Test
    void eachAnalysisApiReadsItsRows() {
        expect("getusersummary", "{\"ref_date\":\"2014-12-07\",\"user_source\":0,\"new_user\":3,\"cancel_user\":5}");
        // Article rows nest a details array, whose target_user of 261917 is later read through
        // getDetails.
        expect("getarticletotal", "{\"ref_date\":\"2014-12-14\",\"msgid\":\"202457380_1\",\"title\":\"马航\","
                + "\"details\":[{\"stat_date\":\"2014-12-14\",\"target_user\":261917,\"int_page_read_user\":19762}]}");
        expect("getupstreammsgdistweek", "{\"ref_date\":\"2014-12-07\",\"count_interval\":1,\"msg_user\":246}");
        expect("getinterfacesummaryhour", "{\"ref_date\":\"2014-12-01\",\"callback_count\":331,\"fail_count\":18}");

        assertThat(userAnalysisAPI.getUserSummary(TOKEN, dates()).getList().get(0).getCancelUser()).isEqualTo(5);
        // ArticleTotalItem is the row type nested inside ArticleTotal.
        ArticleTotal.ArticleTotalItem total = articleAnalysisAPI.getArticleTotal(TOKEN, dates()).getList().get(0);
        assertThat(total.getMsgId()).isEqualTo("202457380_1");
        assertThat(total.getDetails().get(0).getTargetUser()).isEqualTo(261917);
        assertThat(msgAnalysisAPI.getUpstreamMsgDistWeek(TOKEN, dates()).getList().get(0).getMsgUser()).isEqualTo(246);
        assertThat(apiAnalysisAPI.getApiSummaryHour(TOKEN, dates()).getList().get(0).getCallbackCount()).isEqualTo(331);
        server.verify();
    }

    @Test
    void dateRangeErrorIsAWeixinException() {
        // No method or body check here; only the path and the errcode matter to this test.
        server.expect(requestTo(base() + "/datacube/getuserread?access_token=" + TOKEN))
                .andRespond(withSuccess("{\"errcode\":61500,\"errmsg\":\"date format error\"}", APPLICATION_JSON));
        // errcode 61500 maps to the date-format message instead of the server's errmsg.
        assertThatThrownBy(() -> articleAnalysisAPI.getUserRead(TOKEN, dates())).isInstanceOf(WeixinException.class)
                .hasMessage("error(61500):日期格式错误");
    }
}
