/*
 * Result of a combined search: a page descriptor for matched fans, plus lists of fan summaries and
 * of message summaries, with accessors generated by Lombok.
 */
package com.syrizo.weixin.biz.message.resp;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.biz.message.FansSimpleDto;
import com.syrizo.weixin.biz.message.FansTalkSimpleDto;
import lombok.Data;

import java.util.List;

@Data
public class ComplexSearchResp {
    /***
     * 匹配到的粉丝信息
     */
    PageDto matchFansPageDto;
    /***
     * 粉丝列表
     */
    List<FansSimpleDto> fansList;
    /***
     * 消息列表
     */
    List<FansTalkSimpleDto> fansTalkList;
}
