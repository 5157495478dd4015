/*
 * Runs once and exits: main hands the started context to SpringApplication.exit and passes the
 * resulting exit code to System.exit, so the JVM stops after run() has returned. run() fetches one
 * access token from WxBasicAPI and passes it to each template and menu call after it. It then
 * reaches the other services through TokenService and SendMessageService.
 */
package com.syrizo.weixin.example;

import com.google.common.collect.ImmutableMap;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.api.WxBasicAPI;
import com.syrizo.weixin.api.WxTemplateMsgAPI;
import com.syrizo.weixin.api.menu.MenuAPI;
import com.syrizo.weixin.biz.feign.service.SendMessageService;
import com.syrizo.weixin.biz.feign.service.TokenService;
import com.syrizo.weixin.biz.menu.req.CreateMenuReq;
import com.syrizo.weixin.entity.menu.dto.MenuButton;
import com.syrizo.weixin.entity.message.resp.TextMsg;
import com.syrizo.weixin.entity.template.TemplateMsg;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * The library's example: a Spring Boot service doing a caller's part. It supplies the
 * RestTemplate, scans com.syrizo.weixin, enables the Feign clients (with fallbacks, see
 * application.properties), then runs a few calls end to end and prints what comes back.
 */
@SpringBootApplication(scanBasePackages = "com.syrizo.weixin")
@EnableFeignClients("com.syrizo.weixin.biz.feign.api")
public class ExampleApp implements CommandLineRunner {

    @Autowired
    private WxBasicAPI basicAPI;
    @Autowired
    private WxTemplateMsgAPI templateMsgAPI;
    @Autowired
    private MenuAPI menuAPI;
    @Autowired
    private TokenService tokenService;
    @Autowired
    private SendMessageService sendMessageService;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApp.class, args)));
    }

    /**
     * Static, so Spring can create this bean without first building ExampleApp and its injected
     * fields.
     */
    @Bean
    static RestTemplate restTemplate() {
        return new RestTemplate();
    }

    @Override
    public void run(String... args) {
        String token = basicAPI.getAccessToken("wx_example", "example_secret").getAccessToken();
        System.out.println("WeChat access token: " + token);

        TemplateMsg msg = new TemplateMsg();
        msg.setToUserName("o_fan");
        // The template id is whatever addPrivateTemplate returns, so the send below depends on
        // that call succeeding.
        msg.setTemplateId(templateMsgAPI.addPrivateTemplate(token, "TM00015"));
        // Each template data entry pairs a field name with its value and display colour.
        msg.setData(ImmutableMap.of("first", new TemplateMsg.TemplateData("您的订单已发货", "#173177")));
        System.out.println("template message " + msg.getTemplateId() + " sent, msgid=" + templateMsgAPI.sendTemplateMsg(token, msg).getMsgId());

        MenuButton news = new MenuButton();
        news.setType("click");
        news.setName("今日推荐");
        news.setKey("TODAY");
        MenuButton site = new MenuButton();
        site.setType("view");
        site.setName("官网");
        site.setUrl("https://example.com/");
        // Only the menu list of the built request is sent; the appId and 1L go into
        // CreateMenuReq.create and are not passed on otherwise.
        menuAPI.createMenu(token, CreateMenuReq.create("wx_example", Arrays.asList(news, site), 1L).getMenuList());
        // Prints name(type) for each top-level button, e.g. 今日推荐(click), 官网(view) if the menu is
        // stored as sent.
        System.out.println("menu read back: " + menuAPI.getAllMenu(token).getMenu().getButton().stream()
                .map(b -> b.getName() + "(" + b.getType() + ")").collect(Collectors.joining(", ")));

        // Only these two calls are guarded, since through their Feign fallbacks a failure arrives
        // as BusinessException. A failure in the WeChat API calls above is not caught and
        // propagates out of run().
        try {
            System.out.println("token-service access token: " + tokenService.getOfficialAccessToken("wx_example"));
            TextMsg text = new TextMsg();
            text.setToUserName("o_fan");
            text.setFromUserName("wx_example");
            text.setContent("你好");
            sendMessageService.send(text);
            System.out.println("text message sent through weixin-biz-service");
        } catch (BusinessException e) {
            System.out.println("service call failed, fallback answered: " + e.getErrorCode() + " " + e.getMessage());
        }
    }
}
