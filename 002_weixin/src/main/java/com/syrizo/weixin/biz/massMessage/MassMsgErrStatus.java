/*
 * Maps mass-send error status codes of the form err(NNNNN) to Chinese descriptions of why a
 * message was blocked.
 */
package com.syrizo.weixin.biz.massMessage;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MassMsgErrStatus {

    /**
     * Filled once in the static block and only read after that.
     */
    private static Map<String,String> errStatus = Maps.newHashMap();

    static {
        errStatus.put("err(10001)","涉嫌广告");
        errStatus.put("err(20001)","涉嫌政治");
        errStatus.put("err(20004)","涉嫌社会");
        errStatus.put("err(20006)","涉嫌违法犯罪 ");
        errStatus.put("err(20008)","涉嫌欺诈");
        errStatus.put("err(20013)","涉嫌版权");
        errStatus.put("err(22000)","涉嫌互推(互相宣传)");
        errStatus.put("err(21000)","涉嫌其他");
        errStatus.put("err(30001)","原创校验出现系统错误且用户选择了被判为转载就不群发");
        errStatus.put("err(30002)","原创校验被判定为不能群发");
        errStatus.put("err(30003)","原创校验被判定为转载文且用户选择了被判为转载就不群发");

    }

    public static String getDesc(String code) {
        // A blank code and a code that is not in the map both yield null.
        if (StringUtils.isBlank(code)) return null;
        return errStatus.get(code);
    }
}
