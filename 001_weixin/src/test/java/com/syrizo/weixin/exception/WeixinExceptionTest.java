/*
 * Tests how WeixinException turns error codes into messages. The local table is tried first. For
 * an unknown code, the remote errmsg is used, unless it is blank, in which case a generic text is
 * used. A success check passes silently and throws otherwise.
 */
package com.syrizo.weixin.exception;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.syrizo.weixin.entity.ErrorCode;

import org.junit.jupiter.api.Test;

class WeixinExceptionTest {

    @Test
    void codeToMessage() {
        assertThat(WeixinException.getErrorMsg(45009)).isEqualTo("接口调用超过限制");
        // A code missing from the table returns null rather than a default text.
        assertThat(WeixinException.getErrorMsg(123)).isNull();
        // A freshly constructed ErrorCode counts as success.
        assertThat(WeixinException.isSuccess(new ErrorCode())).isTrue();

        ErrorCode unknown = new ErrorCode();
        unknown.setErrCode(123);
        unknown.setErrMsg("remote says no");
        // 123 is not in the table, so the remote errmsg becomes the message text.
        assertThatThrownBy(() -> WeixinException.isSuccess(unknown)).hasMessage("error(123):remote says no");
        // A whitespace-only errmsg is treated as blank, so the generic unknown-error text is used
        // instead.
        unknown.setErrMsg(" ");
        assertThatThrownBy(() -> WeixinException.isSuccess(unknown)).hasMessage("error(123):请求微信接口失败，未知错误。");
        // The int overload throws for -1 because it is not a success code, using the table text
        // for -1.
        assertThatThrownBy(() -> WeixinException.isSuccess(-1)).isInstanceOf(WeixinException.class)
                .hasMessage("error(-1):系统繁忙，此时请开发者稍候再试");
    }
}
