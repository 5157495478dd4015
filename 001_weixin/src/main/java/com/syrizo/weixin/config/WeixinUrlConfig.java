package com.syrizo.weixin.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * Registers WeixinUrl.properties so the wx.* placeholders of the API classes resolve at startup.
 */
@Configuration
@PropertySource("classpath:WeixinUrl.properties")
public class WeixinUrlConfig {
}
