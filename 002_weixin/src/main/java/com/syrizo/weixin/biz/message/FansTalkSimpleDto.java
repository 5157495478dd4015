package com.syrizo.weixin.biz.message;

import lombok.Data;

/**
 * 与粉丝的一条对话
 */
@Data
public class FansTalkSimpleDto {
}
