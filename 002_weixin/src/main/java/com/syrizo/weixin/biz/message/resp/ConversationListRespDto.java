/*
 * Holds one conversation row for a list view and gives rows a natural order: higher status first,
 * then newer latest message first. The main method builds four sample rows, sorts them with that
 * order and prints their app names.
 */
package com.syrizo.weixin.biz.message.resp;

import com.google.common.collect.Lists;
import com.syrizo.common.utils.DateUtil;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class ConversationListRespDto implements Comparable<ConversationListRespDto>{
    private String appId;

    private String appName;

    private String openId;

    private String nickName;

    private String noteName;

    private String headImgUrl;

    private String latestMsg;

    private Date latestTime;

    private Integer status;

    private int havaNewMsg;

    private Date expireTime;

    /**
     * 按状态降序，状态相同时按最新消息时间降序
     */
    @Override
    public int compareTo(ConversationListRespDto o) {
        // Comparing the boxed Integer status unboxes it, so a null status on either side throws
        // NullPointerException; when statuses tie, latestTime must also be non-null.
        if(this.status > o.status){
            return -1;
        }else if(this.status < o.status){
            return 1;
        }else{
            // On a status tie the newer time sorts first; equal times return 0, so a stable sort
            // keeps their insertion order.
            if(this.latestTime.after(o.latestTime)){
                return -1;
            }else if(this.latestTime.before(o.latestTime)){
                return 1;
            }
            return 0;
        }
    }

    public static void main(String[] args) {
        List<ConversationListRespDto> list = Lists.newArrayList();

        ConversationListRespDto dto1 = new ConversationListRespDto();
        dto1.setAppName("dto1");
        dto1.setLatestTime(DateUtil.getDateByStr("2019-11-02"));
        dto1.setStatus(0);
        list.add(dto1);

        ConversationListRespDto dto2 = new ConversationListRespDto();
        dto2.setAppName("dto2");
        dto2.setLatestTime(DateUtil.getDateByStr("2019-05-22"));
        dto2.setStatus(0);
        list.add(dto2);

        ConversationListRespDto dto3 = new ConversationListRespDto();
        dto3.setAppName("dto3");
        dto3.setLatestTime(DateUtil.getDateByStr("2015-01-02"));
        dto3.setStatus(1);
        list.add(dto3);

        ConversationListRespDto dto4 = new ConversationListRespDto();
        dto4.setAppName("dto4");
        dto4.setLatestTime(DateUtil.getDateByStr("2019-06-10"));
        dto4.setStatus(1);
        list.add(dto4);

        // The sorted stream is stable, so this prints dto4 and dto3 (status 1, newer first) and
        // then dto1 and dto2 (status 0, newer first).
        list = list.stream().sorted().collect(Collectors.toList());

        list.forEach(a->{
            System.out.println(a.getAppName());
        });
    }
}
