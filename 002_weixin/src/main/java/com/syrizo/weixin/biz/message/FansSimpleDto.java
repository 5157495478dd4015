/*
 * Summary of a follower with display names, avatar URL, app details and latest time. Its natural
 * ordering puts the most recent latestTime first and null times last. main() demonstrates this by
 * sorting four samples.
 */
package com.syrizo.weixin.biz.message;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class FansSimpleDto implements Comparable<FansSimpleDto> {
    String nickName;
    String noteName;
    String headImgUrl;
    String openId;
    String appId;
    String appName;
    Date latestTime;

    @Override
    public int compareTo(FansSimpleDto o) {
        if(this.latestTime==null&&o.latestTime==null)
            return 0;
        //latestTime为空的排在列表尾部，其余按时间倒序
        if(this.latestTime==null&&o.latestTime!=null)
            return 1;
        if(this.latestTime!=null&&o.latestTime==null)
            return -1;
        // Negating the Date comparison reverses it, so later times sort before earlier ones: a
        // later time compared with an earlier one gives 1, negated to -1.
        return -this.latestTime.compareTo(o.latestTime);
    }
    public static void main(String[] args) {
        List<FansSimpleDto> list= Lists.newArrayList();
        FansSimpleDto dto1=new FansSimpleDto();
        dto1.setAppName("测试一");
        dto1.setLatestTime(new Date(1560429303000l));
        list.add(dto1);
        FansSimpleDto dto2=new FansSimpleDto();
        dto2.setAppName("测试二");
        dto2.setLatestTime(new Date(1560430887000l));
        list.add(dto2);
        FansSimpleDto dto3=new FansSimpleDto();
        dto3.setAppName("测试三");
        dto3.setLatestTime(new Date(1560429904000l));
        list.add(dto3);
        FansSimpleDto dto4=new FansSimpleDto();
        dto4.setAppName("测试四11");
        dto4.setLatestTime(new Date(1560343518000l));
        list.add(dto4);
        // sorted() uses compareTo, giving the order dto2, dto3, dto1, dto4 by descending
        // millisecond values.
        list=list.stream().sorted().collect(Collectors.toList());
        list.forEach(a-> System.out.println(a));


    }

}
