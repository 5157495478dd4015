/*
 * Recommendation list response that adds a status switch and two counts; equality also compares
 * the inherited base fields.
 */
package com.syrizo.weixin.biz.recommend.resp;

import com.syrizo.common.enums.EnumConstant;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendListResp extends RecommendBaseDto {

    /** 加好友状态开关 */
    private EnumConstant openStatus;
    /** 直接消息个数 */
    private Integer msgNum;
    /** 已添加人数 */
    private Integer peopleNum;

}
