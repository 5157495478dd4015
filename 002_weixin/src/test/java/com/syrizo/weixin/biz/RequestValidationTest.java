/*
 * Drives the validate methods of request objects through valid and broken states and pins the
 * exception type and exact message for each failure. Many steps break a second field while an
 * earlier one is still broken, so the expected message also fixes the order in which each
 * validator checks its fields.
 */
package com.syrizo.weixin.biz;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.biz.channel.ChannelQrcodeReqDto;
import com.syrizo.weixin.biz.massMessage.MassMessageSendCondition;
import com.syrizo.weixin.biz.material.req.AddNewsDtoReq;
import com.syrizo.weixin.biz.material.req.MaterialGroupReq;
import com.syrizo.weixin.biz.material.req.MaterialListReq;
import com.syrizo.weixin.biz.material.req.MediaIdListReq;
import com.syrizo.weixin.biz.message.FansDto;
import com.syrizo.weixin.biz.message.req.ComplexSearchReq;
import com.syrizo.weixin.biz.message.req.ReadMsgReq;
import com.syrizo.weixin.biz.recommend.RecommendActivityDto;
import com.syrizo.weixin.biz.templateMsgTask.TemplateMsgInfo;
import com.syrizo.weixin.biz.templateMsgTask.TemplateMsgTaskDto;
import com.syrizo.weixin.entity.material.req.AddNewsReq;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;

class RequestValidationTest {

    /**
     * Messages are compared in full, so rewording one in a validator breaks these tests.
     */
    private static void rejects(ThrowingCallable call, String message) {
        assertThatThrownBy(call).isInstanceOf(IllegalArgumentException.class).hasMessage(message);
    }

    /**
     * Smallest condition that passes validate(false): one app, tagRelation 0, type text and
     * non-blank content.
     */
    private static MassMessageSendCondition textMassSend() {
        MassMessageSendCondition c = new MassMessageSendCondition();
        c.setAppIds(Arrays.asList("wx1"));
        c.setTagRelation(0);
        c.setMaterialType("text");
        c.setContent("hello");
        return c;
    }

    @Test
    void massSendCondition() {
        MassMessageSendCondition c = textMassSend();
        assertThatCode(() -> c.validate(false)).doesNotThrowAnyException();
        // With true the operator is also required, and it is still unset here.
        rejects(() -> c.validate(true), "operatorId must not be null");

        c.setLoginUserInfo(1L, 2L, null);
        // Send way 0 needs a send time, and none can be derived yet.
        c.setSendWay(0);
        rejects(() -> c.validate(true), "sendTime is null");
        c.setSendDateType(2);
        c.setSendTimeStr("09:30");
        // Date type 2 with 09:30 fills sendTime: run on any day D, it must equal D+1 at 09:30 in
        // the default zone.
        c.validate(true);
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atTime(9, 30);
        assertThat(c.getSendTime()).isEqualTo(Date.from(tomorrow.atZone(ZoneId.systemDefault()).toInstant()));
        // A time string that does not parse is rejected.
        c.setSendTimeStr("九点半");
        rejects(() -> c.validate(true), "sendTimeStr is error");

        c.setContent(" ");
        rejects(() -> c.validate(false), "文本群发输入内容不能为空");
        c.setMaterialType("TEXT");
        // Content is still blank, yet the type error wins, so materialType is checked before
        // content; the match is case-sensitive.
        rejects(() -> c.validate(false), "materialType is error");
        c.setAppIds(Collections.emptyList());
        // The type is still wrong too, so appIds is checked first of the three.
        rejects(() -> c.validate(false), "appIds are empty");
    }

    @Test
    void templateMsgTask() {
        TemplateMsgTaskDto task = new TemplateMsgTaskDto();
        task.setTheme("双十一");
        task.setAppId("wx1");
        TemplateMsgInfo info = new TemplateMsgInfo();
        info.setTemplateId("tpl");
        info.setData(ImmutableMap.of("first", "hi"));
        task.setTemplateMsgInfo(info);
        // No send way set: validate fills sendTime with about the current time, within five
        // seconds.
        task.validate();
        assertThat(task.getSendTime()).isCloseTo(new Date(), 5000);

        // Way 0 with a time one second in the past is rejected.
        task.setSendWay(0);
        task.setSendTime(new Date(System.currentTimeMillis() - 1000));
        rejects(task::validate, "发送时间不合法");
        // Way 1 with empty data fails on the data even though the time is still past.
        task.setSendWay(1);
        info.setData(Collections.emptyMap());
        rejects(task::validate, "模板参数为空");
        // Data is still empty, so the title is checked before the parameters.
        task.setTheme("");
        rejects(task::validate, "任务标题为空");
    }

    @Test
    void readMsgRequestChecksFieldsByType() {
        ReadMsgReq req = new ReadMsgReq();
        req.setUserId(9L);
        // This request throws BusinessException rather than IllegalArgumentException; with the
        // type unset it needs appId and openId, and the type reads 0.
        assertThatThrownBy(req::validate).isInstanceOf(BusinessException.class);
        assertThat(req.getReadMsgType()).isZero();
        req.setAppId("wx1");
        req.setOpenId("fan");
        req.validate();

        ReadMsgReq system = new ReadMsgReq();
        // Type 1 needs only userId.
        system.setReadMsgType(1);
        assertThatThrownBy(system::validate).isInstanceOf(BusinessException.class).hasMessage("userId is null");
        system.setUserId(9L);
        system.validate();
        system.setReadMsgType(2);
        // Any other type fails with the PARAM_ERROR code.
        assertThatThrownBy(system::validate).isInstanceOf(BusinessException.class)
                .hasMessage("readMsgType should be in (0,1)")
                .extracting(e -> ((BusinessException) e).getErrorCode()).isEqualTo(CommonErrorCode.PARAM_ERROR);
    }

    @Test
    void channelQrcodeNeedsFlowLevelOnlyWithTags() {
        ChannelQrcodeReqDto dto = new ChannelQrcodeReqDto();
        dto.setAppId("wx1");
        dto.setQrCodeName("门店");
        dto.setChannelId(3L);
        // Without tags no flowLevel is needed.
        dto.validate();
        dto.setTagIds(Arrays.asList(1L));
        rejects(dto::validate, "flowLevel is null");
        dto.setQrCodeName(" ");
        // Tags are still set and flowLevel unset, so the blank name is checked first.
        rejects(dto::validate, "qrCodeName is blank");
    }

    @Test
    void materialRequests() {
        MaterialListReq list = new MaterialListReq();
        list.setAppId("wx1");
        list.setOperatorId(1L);
        // Exactly the four MaterialType values pass; thumb, a valid WxMediaType, does not.
        for (String type : Arrays.asList("image", "video", "voice", "news")) {
            list.setMediaType(type);
            list.validate();
        }
        list.setMediaType("thumb");
        rejects(list::validate, "mediaType can not be null or empty,validate value is :image,video,voice,news");

        MaterialGroupReq group = new MaterialGroupReq();
        group.setAppId("wx1");
        group.setMediaType("news");
        group.setOperatorId(1L);
        // A group request fails while mediaGroup is unset.
        rejects(group::validate, "mediaGroup is null or empty");

        AddNewsDtoReq news = new AddNewsDtoReq();
        news.setOperatorId(1L);
        news.setAppId("wx1");
        rejects(news::validate, "req is null");
        news.setReq(new AddNewsReq());
        // An empty AddNewsReq passes once it is present.
        news.validate();

        MediaIdListReq ids = new MediaIdListReq();
        ids.setMediaIds(Collections.emptySet());
        rejects(ids::validate, "mediaIds is empty");
        ids.setMediaIds(Sets.newHashSet("m1"));
        // One id is enough.
        ids.validate();
    }

    @Test
    void searchFansAndRecommendRequests() {
        ComplexSearchReq search = new ComplexSearchReq();
        search.setUserId(1L);
        search.setQuery("张");
        // An unset type passes; 3 is outside the allowed 0 to 2.
        search.validate();
        search.setType(3);
        rejects(search::validate, "type is not in (0,1,2)");

        // An empty openId fails even with appId set.
        rejects(new FansDto("wx1", "")::validate, "appId,openId can not be null or empty");

        RecommendActivityDto recommend = new RecommendActivityDto();
        recommend.setBizId(1L);
        recommend.setGraphId(2L);
        recommend.setOpId(3L);
        // This validate returns a boolean instead of throwing; it stays false until opConfId is
        // set.
        assertThat(recommend.validate()).isFalse();
        recommend.setOpConfId(4);
        assertThat(recommend.validate()).isTrue();
    }
}
