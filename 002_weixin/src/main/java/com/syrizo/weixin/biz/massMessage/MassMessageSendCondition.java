/*
 * Holds and checks the settings of a mass message send: target app ids, audience scope and tag
 * filter, instant or delayed timing, and the material or text to send. validate runs the audience
 * checks, turns a delayed send's date type and clock time into sendTime, and then checks the send
 * way and the material. baseValidate can also be called alone to run only the audience checks.
 */
package com.syrizo.weixin.biz.massMessage;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.syrizo.common.dto.resp.IdAndNameDto;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.biz.officialAccount.req.BaseParameterDto;
import com.syrizo.weixin.enums.message.SendWay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class MassMessageSendCondition extends BaseParameterDto {
    private Long id;
    private List<String> appIds;
    /**
     * Defaults to ALL (1). baseValidate rejects it unless it maps to a SendScope value.
     */
    private Integer sendScope = SendScope.ALL.getValue();
    private List<Long> tagIds;
    private List<IdAndNameDto> areaInfo;
    private Integer sex;
    /**
     * Must be 0 (AND) or 1 (OR). A null value also fails baseValidate, because getByValue returns
     * null for it.
     */
    private Integer tagRelation;
    private Integer sendWay = SendWay.INSTANT.getValue();
    /**
     * For a strict delayed send this must be set, unless sendDateType and sendTimeStr are both
     * given; in that case validate overwrites it.
     */
    private Date sendTime;
    /**
     * 1-今天 2-明天
     */
    private Integer sendDateType;
    /**
     * sendDateType不为空时 需要指定是哪天的几点几分
     */
    private String sendTimeStr;
    private String materialType;
    /**
     * Defaults to 0, so a text send with no material id must carry non-blank content.
     */
    private Long materialId = 0L;
    private List<IdAndNameDto> tags;
    private PageDto pageDto;
    /**
     * 文本内容
     */
    private String content;

    public enum SendScope {

        PART(0),
        EXCLUDE(-1),
        ALL(1),

        ;
        private Integer value;


        SendScope(Integer value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Keyed by getValue and built once when the enum is initialised; Collectors.toMap would
         * throw if two constants shared a value.
         */
        private static Map<Integer, SendScope> map =
                Arrays.stream(SendScope.values()).collect(Collectors.toMap(e -> e.getValue(), Function.identity()));

        /**
         * Null and unknown values both give null, which the validators treat as invalid.
         */
        public static SendScope getByValue(Integer value) {
            if (value == null) {
                return null;
            }
            return map.get(value);
        }
    }

    public enum TagRelation {
        AND(0),
        OR(1);

        private Integer value;

        TagRelation(Integer value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private static Map<Integer, TagRelation> map =
                Arrays.stream(TagRelation.values()).collect(Collectors.toMap(e -> e.getValue(), Function.identity()));

        public static TagRelation getByValue(Integer value) {
            if (value == null) {
                return null;
            }
            return map.get(value);
        }
    }


    /**
     * Throws IllegalArgumentException at the first rule that fails. strictCheck adds the inherited
     * commonValidate and the delayed-time rules, while the audience, send way and material checks
     * always run.
     */
    public void validate(boolean strictCheck) {
        if (strictCheck) {
            commonValidate();
        }

        baseValidate();
        if (strictCheck && sendWay.intValue() == SendWay.DELAY.getValue()) {
            if (sendDateType != null && StringUtils.isNotBlank(sendTimeStr)) {
                LocalDateTime baseTime = LocalDateTime.now();
                // Only 2 moves the date to tomorrow; 1 or any other value keeps today's date.
                if (sendDateType != 1 && sendDateType == 2) {
                    baseTime = baseTime.plusDays(1);
                }
                String dateStr = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        .format(baseTime);
                // The time is appended with no separator, so sendTimeStr must be HH:mm. For
                // example, "08:30" gives the date directly followed by 08:30, which matches the
                // yyyy-MM-ddHH:mm pattern.
                String dateTimeStr = dateStr + sendTimeStr;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm");
                // A time string that does not parse fails the validation.
                try {
                    sendTime = sdf.parse(dateTimeStr);
                } catch (ParseException e) {
                    throw new IllegalArgumentException("sendTimeStr is error", e);
                }
            } else {
                // Without both a date type and a time string, the caller must have set sendTime
                // directly.
                Preconditions.checkArgument(sendTime != null, "sendTime is null");
            }
        }

        Preconditions.checkArgument(SendWay.getByValue(sendWay) != null, "sendWay is error");
        // The match is exact and case-sensitive, so "Text" is rejected here even though the next
        // check ignores case.
        Preconditions.checkArgument(Lists.newArrayList("text", "lead", "news", "voice", "image", "video", "fission").contains(materialType), "materialType is error");
        // A text send without a positive material id falls back to content; every other case only
        // needs materialId to be non-null.
        if (materialType.equalsIgnoreCase("text") && (materialId == null || materialId <= 0)) {
            Preconditions.checkArgument(StringUtils.isNotBlank(content), "文本群发输入内容不能为空");
        } else {
            Preconditions.checkArgument(materialId != null, "materialId is blank");
        }
    }

    /**
     * Requires at least one app id, a known send scope and a known tag relation.
     */
    public void baseValidate() {
        Preconditions.checkArgument(CollectionUtils.isNotEmpty(appIds), "appIds are empty");
        Preconditions.checkArgument(sendScope != null, "sendScope is null");
        Preconditions.checkArgument(SendScope.getByValue(sendScope) != null, "sendScope is error");
        Preconditions.checkArgument(TagRelation.getByValue(tagRelation) != null, "tagRelation is null");
    }
}
