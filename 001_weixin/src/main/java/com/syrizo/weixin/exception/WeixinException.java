/*
 * An unchecked exception carrying a Weixin error code and message, plus static checks that throw
 * it when an API result reports a non-zero code. Messages are looked up by code in the
 * message.WeixinErrorCode resource bundle.
 */
package com.syrizo.weixin.exception;

import com.syrizo.weixin.entity.ErrorCode;

import java.util.ResourceBundle;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

public class WeixinException extends RuntimeException {

	private static final long serialVersionUID = 3738216579645492071L;

	private static final String MESSAGE_FORMAT = "error(%d):%s";

	private static final String DEFAULT_ERROR_MESSAGE = "请求微信接口失败，未知错误。";

	private static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("message.WeixinErrorCode");

	private Integer errorCode;

	private String errorMsg;

	/**
	 * Uses the code's decimal string as the key, so 40001 is looked up as "40001". A missing key
	 * or any other failure yields null.
	 */
	public static String getErrorMsg(Integer errorCode) {
		try {
			return RESOURCE_BUNDLE.getString(String.valueOf(errorCode));
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isSuccess(@NonNull Integer errorCode) throws WeixinException {
		return isSuccess(errorCode, DEFAULT_ERROR_MESSAGE);
	}

	public static boolean isSuccess(@NonNull ErrorCode error) throws WeixinException {
		return isSuccess(error.getErrCode(), error.getErrMsg());
	}

	/**
	 * Returns true for a null or zero code and otherwise always throws, so it never returns false.
	 * The message is the bundle text if present, else defaultErrorMsg if it is not blank, else
	 * DEFAULT_ERROR_MESSAGE. The server's errmsg passed by the ErrorCode overload therefore gives
	 * way to the bundle text.
	 */
	public static boolean isSuccess(Integer errorCode, String defaultErrorMsg) throws WeixinException {
		if (errorCode == null || errorCode.intValue() == 0) {
			return true;
		}
		String errorMsg = getErrorMsg(errorCode);
		if (errorMsg == null) {
			if (StringUtils.isNoneBlank(defaultErrorMsg)) {
				errorMsg = defaultErrorMsg;
			} else {
				errorMsg = DEFAULT_ERROR_MESSAGE;
			}
		}
		throw new WeixinException(errorCode, errorMsg);
	}

	public WeixinException(Integer errorCode, String errorMsg) {
		// For example, code 40001 with message m gives the text error(40001):m.
		super(String.format(MESSAGE_FORMAT, errorCode, errorMsg));
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
