/*
 * Tests the menu API against the mock server. The first test queues seven menu requests in call
 * order. It builds a two-button menu with a nested sub-button, and strictly matches the create and
 * conditional-create bodies. It also reads back the nested structure from the get, trymatch and
 * self-menu replies. The second test checks that an error code from menu/get becomes a
 * WeixinException.
 */
package com.syrizo.weixin.api.menu;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.biz.menu.req.CreateMenuReq;
import com.syrizo.weixin.entity.menu.dto.MenuButton;
import com.syrizo.weixin.entity.menu.req.CreateCustomerMenuReq;
import com.syrizo.weixin.entity.menu.req.CustomizedMenuTestReq;
import com.syrizo.weixin.entity.menu.req.DeleteCustomerMenuReq;
import com.syrizo.weixin.entity.menu.resp.AllMenuResp;
import com.syrizo.weixin.exception.WeixinException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MenuApiTest extends WeixinApiTestSupport {

    /**
     * One click button plus a parent with no type that holds one view sub-button. The same JSON
     * serves as request body and as reply content.
     */
    private static final String BUTTONS = "[{\"type\":\"click\",\"name\":\"今日歌曲\",\"key\":\"V1001\"},"
            + "{\"name\":\"菜单\",\"sub_button\":[{\"type\":\"view\",\"name\":\"搜索\",\"url\":\"http://www.soso.com/\"}]}]";

    @Autowired
    MenuAPI menuAPI;

    private static String url(String api) {
        return base() + "/cgi-bin/" + api + "?access_token=" + TOKEN;
    }

    /**
     * Arguments passed as null stay null on the button, which the strict body match below requires
     * to be left out of the JSON.
     */
    private static MenuButton button(String type, String name, String key, String url) {
        MenuButton button = new MenuButton();
        button.setType(type);
        button.setName(name);
        button.setKey(key);
        button.setUrl(url);
        return button;
    }

    @Test
    void allSevenMenuCalls() {
        // The true flag makes the comparison strict: no extra fields may appear. So null type, key
        // and url on the parent button must not be serialized.
        server.expect(requestTo(url("menu/create"))).andExpect(content().json("{\"button\":" + BUTTONS + "}", true))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", APPLICATION_JSON));
        // The match rule's tag_id is sent as the string "2", and the reply's menuid is also a
        // string.
        server.expect(requestTo(url("menu/addconditional")))
                .andExpect(content().json("{\"button\":" + BUTTONS + ",\"matchrule\":{\"tag_id\":\"2\"}}", true))
                .andRespond(withSuccess("{\"menuid\":\"208379533\"}", APPLICATION_JSON));
        // menu/get returns the default menu and a list of conditional menus, each with its own
        // match rule and menuid.
        server.expect(requestTo(url("menu/get"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"menu\":{\"button\":" + BUTTONS + ",\"menuid\":\"1\"},\"conditionalmenu\":"
                        + "[{\"button\":" + BUTTONS + ",\"matchrule\":{\"tag_id\":\"2\"},\"menuid\":\"208379533\"}]}", APPLICATION_JSON));
        server.expect(requestTo(url("menu/trymatch"))).andExpect(content().json("{\"user_id\":\"weixin\"}"))
                .andRespond(withSuccess("{\"button\":" + BUTTONS + "}", APPLICATION_JSON));
        // This endpoint sits directly under /cgi-bin without the menu/ segment.
        server.expect(requestTo(url("get_current_selfmenu_info"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"is_menu_open\":1,\"selfmenu_info\":{\"button\":[]}}", APPLICATION_JSON));
        server.expect(requestTo(url("menu/delconditional"))).andExpect(content().json("{\"menuid\":\"208379533\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        // Deleting all menus is a GET request with no body.
        server.expect(requestTo(url("menu/delete"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));

        MenuButton sub = button(null, "菜单", null, null);
        sub.setSubButton(Arrays.asList(button("view", "搜索", null, "http://www.soso.com/")));
        // Only getMenuList() is passed to createMenu. The strict match above means none of the
        // other arguments given to create reach the request body.
        CreateMenuReq req = CreateMenuReq.create("wx1", Arrays.asList(button("click", "今日歌曲", "V1001", null), sub), 1L);
        assertThat(menuAPI.createMenu(TOKEN, req.getMenuList()).getErrCode()).isZero();
        CreateCustomerMenuReq conditional = new CreateCustomerMenuReq();
        conditional.setButton(req.getMenuList().getButton());
        conditional.setMatchRule(new CreateCustomerMenuReq.MatchRule());
        conditional.getMatchRule().setTagId("2");
        assertThat(menuAPI.createCustomizedMenu(TOKEN, conditional).getMenuId()).isEqualTo("208379533");
        AllMenuResp all = menuAPI.getAllMenu(TOKEN);
        // Index 1 is the parent button, and its first sub-button is the view button with the url.
        assertThat(all.getMenu().getButton().get(1).getSubButton().get(0).getUrl()).isEqualTo("http://www.soso.com/");
        assertThat(all.getConditionalMenu().get(0).getMatchRule().getTagId()).isEqualTo("2");
        CustomizedMenuTestReq test = new CustomizedMenuTestReq();
        test.setUserId("weixin");
        // trymatch returns the two top-level buttons of BUTTONS.
        assertThat(menuAPI.testMatchResult(TOKEN, test).getButton()).hasSize(2);
        assertThat(menuAPI.queryCustomizedMenuConf(TOKEN).getIsMenuOpen()).isEqualTo(1);
        DeleteCustomerMenuReq del = new DeleteCustomerMenuReq();
        del.setMenuId("208379533");
        menuAPI.delCustomizedMenu(TOKEN, del);
        menuAPI.deleteAllMenu(TOKEN);
        server.verify();
    }

    @Test
    void menuErrorsAreWeixinExceptions() {
        server.expect(requestTo(url("menu/get"))).andRespond(withSuccess("{\"errcode\":46003,\"errmsg\":\"menu no exist\"}", APPLICATION_JSON));
        // 46003 is reported with the local text, not the reply's English errmsg.
        assertThatThrownBy(() -> menuAPI.getAllMenu(TOKEN)).isInstanceOf(WeixinException.class).hasMessage("error(46003):不存在的菜单数据");
    }
}
