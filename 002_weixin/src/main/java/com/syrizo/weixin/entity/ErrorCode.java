/*
 * Base of the WeChat response entities: Jackson maps errcode and errmsg here, and subclasses add
 * their payload fields.
 */
package com.syrizo.weixin.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信接口返回的错误码，0或空表示成功；各返回实体都继承此类
 */
@Data
public class ErrorCode implements Serializable {
    private static final long serialVersionUID = 4393909395999486146L;

    @JsonProperty("errcode")
    private Integer errCode;

    @JsonProperty("errmsg")
    private String errMsg;
}
