/*
 * Wraps a response in a numeric code, a message, a payload and optional paging data. The ok
 * factories use code 0 with an empty message, badRequest uses 400 or a caller's code with a null
 * message, and the error factories derive the code through ErrorCodeUtil. Instance setters return
 * this for chaining, e.g. RestResult.ok().msg("done") yields code 0 and message done.
 */
package com.syrizo.weixin.biz.feign.dto.resp;

import com.syrizo.common.errorcode.UniverseErrorCode;
import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.common.utils.ErrorCodeUtil;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
public class RestResult<T> implements Serializable {

    private static final long serialVersionUID = 4361875823065720972L;

    /**
     * Sets code 200, unlike the 0 that every ok factory uses, so the two success paths give
     * different codes.
     */
    public RestResult<T> okRequest() {
        this.code = 200L;
        return this;
    }

    public RestResult<T> data(T t) {
        this.data = t;
        return this;
    }

    public RestResult<T> msg(String s) {
        this.msg = s;
        return this;
    }

    public RestResult<T> code(long i) {
        this.code = i;
        return this;
    }

    public RestResult<T> pageDto(PageDto pageDto) {
        this.pageDto = pageDto;
        return this;
    }

    public static <T> RestResult<T> ok() {
        return new RestResult<>(0L, "");
    }

    public static <T> RestResult<T> ok(T data) {
        return new RestResult<>(0L, "", data);
    }

    public static <T> RestResult<T> ok(T data, PageDto pageDto) {
        return new RestResult<>(0L, "", data, pageDto);
    }

    public static <T> RestResult<T> badRequest() {
        return new RestResult<>(400L, null);
    }

    /**
     * The int code widens to long; the message stays null, not empty.
     */
    public static <T> RestResult<T> badRequest(int code) {
        return new RestResult<>(code, null);
    }

    public static <T> RestResult<T> error(UniverseErrorCode errorCode) {
        // The message comes from errorCode; the overloads below let the caller replace it.
        return new RestResult<>(ErrorCodeUtil.getUniverseErrorCode(errorCode), errorCode.getMessage());
    }

    public static <T> RestResult<T> error(UniverseErrorCode errorCode, String message) {
        return new RestResult<>(ErrorCodeUtil.getUniverseErrorCode(errorCode), message);
    }

    public static <T> RestResult<T> error(UniverseErrorCode errorCode, String message, T result) {
        return new RestResult<>(ErrorCodeUtil.getUniverseErrorCode(errorCode), message, result);
    }

    /**
     * 状态码
     */
    private long code = 0L;
    /**
     * 错误消息
     */
    private String msg = "";
    /**
     * 返回数据
     */
    private T data = null;

    //分页所用数据
    private PageDto pageDto = null;

    /**
     * Assigns msg as given, so a null argument overrides the empty-string default.
     */
    public RestResult(long code, String msg) {
        this.code = code;
        this.msg = msg;
        this.data = null;
        this.pageDto = null;
    }

    public RestResult(long code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.pageDto = null;
    }

    public RestResult(long code, String msg, T data, PageDto pageDto) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.pageDto = pageDto;
    }
}
