package com.syrizo.weixin.biz.recommend.resp;

import lombok.Data;

/**
 * 导流活动的基本信息
 */
@Data
public class RecommendBaseDto {
}
