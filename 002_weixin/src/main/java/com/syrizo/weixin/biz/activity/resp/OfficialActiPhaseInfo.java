/*
 * Export row for one phase of an activity, implementing DynamicExport and ListObjExportable. Its
 * @FieldDesc labels carry a %s placeholder, and dynamicValue renders the phase number as Chinese
 * numerals. Lombok @Data supplies accessors, equality and toString.
 */
package com.syrizo.weixin.biz.activity.resp;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrizo.common.annotation.FieldDesc;
import com.syrizo.weixin.common.functions.DynamicExport;
import com.syrizo.weixin.common.functions.ListObjExportable;
import lombok.Data;

import java.util.LinkedList;
import java.util.Map;

@Data
public class OfficialActiPhaseInfo implements DynamicExport, ListObjExportable {

    /**
     * 数字到中文数字的映射
     */
    private static final Map<Integer, String> numberMap;

    static {
        // Keys 1 to 9 are read as digits, while 10 and 100 are read only as place units.
        numberMap = Maps.newHashMap();
        numberMap.put(1, "一");
        numberMap.put(2, "二");
        numberMap.put(3, "三");
        numberMap.put(4, "四");
        numberMap.put(5, "五");
        numberMap.put(6, "六");
        numberMap.put(7, "七");
        numberMap.put(8, "八");
        numberMap.put(9, "九");
        numberMap.put(10, "十");
        numberMap.put(100, "百");
    }

    /**
     * 阶段编号
     */
    private Integer phase;
    /**
     * 阶段任务完成情况
     */
    @FieldDesc(desc = "%s阶扫码关注人数/目标值")
    private String amountStr;
    /**
     * 阶段任务状态
     */
    private Integer status;
    /**
     * status的说明
     */
    @FieldDesc(desc = "%s阶任务状态")
    private String statusDesc;
    /**
     * 是否有奖励
     */
    private Integer hasReward;
    /**
     * 是否有奖励的说明
     */
    @FieldDesc(desc = "%s阶任务有无奖励")
    private String hasRewardDesc;


    @Override
    public String dynamicValue() {
        // A null or out-of-range phase returns this empty string rather than throwing.
        String result = "";
        // 支持到999
        if (phase == null || phase <= 0 || phase > 999) {
            return result;
        }
        // The numeral is built right to left: each digit is pushed on the front, then the unit of
        // the next higher place.
        LinkedList<String> list = Lists.newLinkedList();
        int rest = phase;
        // unit is the place value of the next digit to be read. For example, 12 gives [二], then
        // [十,二], then [一,十,二]; this joins to 一十二, which the trim below turns into 十二.
        int unit = 10;
        while (rest > 0) {
            int digit = rest % 10;
            // Worked cases: the zero tens digit removes the 十 queued for it, so 100 gives 一百,
            // and puts 零 in its place before a units digit, so 105 gives 一百零五.
            if (digit > 0) {
                list.addFirst(numberMap.get(digit));
            } else if (!list.isEmpty()) {
                // 当前位为0且已有值时，移除该位的单位，其后还有数字时换成"零"
                list.removeFirst();
                if (!list.isEmpty()) {
                    list.addFirst("零");
                }
            }
            // 前进一位
            rest /= 10;
            if (rest > 0) {
                list.addFirst(numberMap.get(unit));
            }
            unit *= 10;
        }
        result = Joiner.on("").join(list);

        // 开头为"一十"时去掉开头的"一"，比如一十一变为十一
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }

        return result;
    }
}
