/*
 * Checks the static lookups of several enums and helpers, including what each returns for input it
 * does not know.
 */
package com.syrizo.weixin.enums;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.utils.DateUtil;
import com.syrizo.weixin.biz.massMessage.MassMsgErrStatus;
import com.syrizo.weixin.enums.biz.PlatformMsgType;
import com.syrizo.weixin.enums.biz.recommend.BehaviorType;

import org.junit.jupiter.api.Test;

class LookupTest {

    @Test
    void massSendErrorDescriptions() {
        // Descriptions are found only for the err(code) form; a bare code or blank gives null.
        assertThat(MassMsgErrStatus.getDesc("err(10001)")).isEqualTo("涉嫌广告");
        assertThat(MassMsgErrStatus.getDesc("10001")).isNull();
        assertThat(MassMsgErrStatus.getDesc(" ")).isNull();
    }

    @Test
    void lookupsByValue() {
        assertThat(WxMsgType.get("miniprogrampage")).isEqualTo(WxMsgType.MiniProgramPage);
        // Lookup is case-sensitive: Text is not text.
        assertThat(WxMsgType.get("Text")).isNull();
        assertThat(MaterialType.getByValue("news")).isEqualTo(MaterialType.NEWS);
        assertThat(MaterialType.getByValue("thumb")).isNull();
        assertThat(PlatformMsgType.get(1)).isEqualTo(PlatformMsgType.SYSTEM_MSG);
        assertThat(PlatformMsgType.get(2)).isNull();
        // -1 resolves to ALL.
        assertThat(BehaviorType.getByValue(-1)).isEqualTo(BehaviorType.ALL);
        assertThat(WxMsgStatus.valueOf("SEND_SUCCESS")).isNotNull();
        // fromCode finds 400 as PARAM_ERROR and falls back to the receiving constant for an
        // unknown code.
        assertThat(CommonErrorCode.BUSINESS_ERROR.fromCode(400)).isEqualTo(CommonErrorCode.PARAM_ERROR);
        assertThat(CommonErrorCode.BUSINESS_ERROR.fromCode(12345)).isEqualTo(CommonErrorCode.BUSINESS_ERROR);
        // Unparseable dates give null rather than throwing.
        assertThat(DateUtil.getDateByStr("not a date")).isNull();
    }
}
