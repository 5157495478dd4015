/*
 * Walks the third-party platform authorization flow for a component app. The auth code is read
 * from a callback request, then the component token is fetched with the app secret and verify
 * ticket. Each later call passes that token as component_access_token in the query and the
 * component appid in the body: pre-auth code, query auth, authorizer info, token refresh, and
 * reading and setting an authorizer option. The second test builds the two login page URLs
 * locally. It also checks that a missing callback parameter gives null and that an error reply
 * gives a WeixinException.
 */
package com.syrizo.weixin.api.component;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.component.AuthorizerInfoResp;
import com.syrizo.weixin.exception.WeixinException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;

class ComponentAuthApiTest extends WeixinApiTestSupport {

    /**
     * The opening shared by every expected body: component_appid without its closing brace, so
     * each expectation appends its own fields and the brace.
     */
    private static final String APP = "{\"component_appid\":\"wxc\"";

    @Autowired
    ComponentAuthAPI componentAuthAPI;

    /**
     * Every call after the token call carries the component token CAT in the query.
     */
    private static String url(String api) {
        return base() + "/cgi-bin/component/" + api + "?component_access_token=CAT";
    }

    @Test
    void authorizationFlow() {
        // The token call has no token in its URL; appid, secret and verify ticket travel in the
        // body.
        server.expect(requestTo(base() + "/cgi-bin/component/api_component_token"))
                .andExpect(content().json(APP + ",\"component_appsecret\":\"sec\",\"component_verify_ticket\":\"VT\"}"))
                .andRespond(withSuccess("{\"component_access_token\":\"CAT\",\"expires_in\":7200}", APPLICATION_JSON));
        server.expect(requestTo(url("api_create_preauthcode"))).andExpect(content().json(APP + "}"))
                .andRespond(withSuccess("{\"pre_auth_code\":\"PAC\",\"expires_in\":600}", APPLICATION_JSON));
        // The authorization_code in the body is the auth_code read from the callback request.
        server.expect(requestTo(url("api_query_auth"))).andExpect(content().json(APP + ",\"authorization_code\":\"AC\"}"))
                .andRespond(withSuccess("{\"authorization_info\":{\"authorizer_appid\":\"wx1\",\"authorizer_access_token\":\"AAT\","
                        + "\"expires_in\":7200,\"authorizer_refresh_token\":\"ART\",\"func_info\":[{\"funcscope_category\":{\"id\":1}}]}}",
                        APPLICATION_JSON));
        server.expect(requestTo(url("api_get_authorizer_info"))).andExpect(content().json(APP + ",\"authorizer_appid\":\"wx1\"}"))
                .andRespond(withSuccess("{\"authorizer_info\":{\"nick_name\":\"公众号\",\"service_type_info\":{\"id\":2},"
                        + "\"user_name\":\"gh_1\"},\"authorization_info\":{\"authorizer_appid\":\"wx1\"}}", APPLICATION_JSON));
        // Refresh sends the authorizer appid with its refresh token ART and gets back a new pair,
        // AAT2 and ART2.
        server.expect(requestTo(url("api_authorizer_token")))
                .andExpect(content().json(APP + ",\"authorizer_appid\":\"wx1\",\"authorizer_refresh_token\":\"ART\"}"))
                .andRespond(withSuccess("{\"authorizer_access_token\":\"AAT2\",\"expires_in\":7200,"
                        + "\"authorizer_refresh_token\":\"ART2\"}", APPLICATION_JSON));
        server.expect(requestTo(url("api_get_authorizer_option")))
                .andExpect(content().json(APP + ",\"authorizer_appid\":\"wx1\",\"option_name\":\"voice_recognize\"}"))
                .andRespond(withSuccess("{\"authorizer_appid\":\"wx1\",\"option_name\":\"voice_recognize\",\"option_value\":\"1\"}",
                        APPLICATION_JSON));
        // The option value goes out as the string "0".
        server.expect(requestTo(url("api_set_authorizer_option")))
                .andExpect(content().json(APP + ",\"option_name\":\"voice_recognize\",\"option_value\":\"0\"}"))
                .andRespond(withSuccess("{\"errcode\":0,\"errmsg\":\"ok\"}", APPLICATION_JSON));

        // Only the auth_code request parameter is read; MockHttpServletRequest supplies it without
        // a servlet container.
        MockHttpServletRequest callback = new MockHttpServletRequest();
        callback.setParameter("auth_code", "AC");
        String authCode = componentAuthAPI.callBackAuthCode(callback);
        // The token from this first reply, CAT, is passed to every later call and matches the
        // query that url() expects.
        String token = componentAuthAPI.componentAccessToken("wxc", "sec", "VT").getComponentAccessToken();
        assertThat(componentAuthAPI.preAuthCode(token, "wxc").getPreAuthCode()).isEqualTo("PAC");
        // func_info is a list of objects, each wrapping a funcscope_category with a numeric id.
        assertThat(componentAuthAPI.apiQueryAuth(token, "wxc", authCode).getAuthorizationInfo().getFuncInfo().get(0)
                .getFuncscopeCategory().getId()).isEqualTo(1);
        AuthorizerInfoResp info = componentAuthAPI.apiGetAuthorizerInfo(token, "wxc", "wx1");
        // The nested service_type_info id and nick_name are read from authorizer_info.
        assertThat(info.getAuthorizerInfo().getServiceTypeInfo().getId()).isEqualTo(2);
        assertThat(info.getAuthorizerInfo().getNickName()).isEqualTo("公众号");
        assertThat(componentAuthAPI.refreshAuthorizerToken(token, "wxc", "wx1", "ART").getAuthorizerRefreshToken()).isEqualTo("ART2");
        assertThat(componentAuthAPI.getAuthorizerOption(token, "wxc", "wx1", "voice_recognize").getOptionValue()).isEqualTo("1");
        componentAuthAPI.setAuthorizerOption(token, "wxc", "wx1", "voice_recognize", "0");
        server.verify();
    }

    @Test
    void loginPagesAndErrors() {
        // Built with no request: the redirect URI is inserted as given and auth_type 3 is appended
        // last.
        assertThat(componentAuthAPI.loginPage("wxc", "PAC", "http%3A%2F%2Fa.b", 3)).isEqualTo(
                "https://mp.weixin.qq.com/cgi-bin/componentloginpage?component_appid=wxc&pre_auth_code=PAC"
                        + "&redirect_uri=http%3A%2F%2Fa.b&auth_type=3");
        // action and no_scan=1 come before the appid and pre-auth code. Only this prefix is
        // checked; what follows it is not.
        assertThat(componentAuthAPI.bindcomponent("wxc", "PAC", "http%3A%2F%2Fa.b", 1)).startsWith(
                "https://mp.weixin.qq.com/safe/bindcomponent?action=bindcomponent&no_scan=1&component_appid=wxc&pre_auth_code=PAC");
        // A callback with no auth_code yields null rather than an exception.
        assertThat(componentAuthAPI.callBackAuthCode(new MockHttpServletRequest())).isNull();

        // errcode 42001 fails the call with the expired-token message mapped to that code.
        server.expect(requestTo(url("api_create_preauthcode")))
                .andRespond(withSuccess("{\"errcode\":42001,\"errmsg\":\"access_token expired\"}", APPLICATION_JSON));
        assertThatThrownBy(() -> componentAuthAPI.preAuthCode("CAT", "wxc")).isInstanceOf(WeixinException.class)
                .hasMessage("error(42001):access_token超时");
    }
}
