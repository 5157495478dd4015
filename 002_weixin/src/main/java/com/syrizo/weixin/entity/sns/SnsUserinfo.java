/*
 * User profile fetched with page authorization. It maps the snake-free JSON keys such as
 * headimgurl and unionid to camel-case fields, on top of the inherited error fields.
 */
package com.syrizo.weixin.entity.sns;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 网页授权拉取的用户信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SnsUserinfo extends ErrorCode {
    private static final long serialVersionUID = 83714257002645147L;

    @JsonProperty("openid")
    private String openId;

    @JsonProperty("nickname")
    private String nickname;

    /**
     * Boxed Integer kept as the raw code, so an absent sex stays null rather than 0.
     */
    @JsonProperty("sex")
    private Integer sex;

    @JsonProperty("province")
    private String province;

    @JsonProperty("city")
    private String city;

    @JsonProperty("country")
    private String country;

    @JsonProperty("headimgurl")
    private String headImgUrl;

    /**
     * List of privilege strings as returned; null, not empty, when the key is absent.
     */
    @JsonProperty("privilege")
    private List<String> privilege;

    /**
     * Null when the response omits unionid.
     */
    @JsonProperty("unionid")
    private String unionId;
}
