/*
 * Keeps one shared Jackson ObjectMapper, set to ignore JSON fields that the target type lacks,
 * behind a singleton created when the class loads. The conversion methods do not throw: on failure
 * they print the stack trace and return null. Callers therefore cannot tell failed input apart
 * from a JSON literal null.
 */
package com.syrizo.weixin.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JacksonUtils {
	private final ObjectMapper mapper = new ObjectMapper();
	/**
	 * Created during class initialization, so every caller of getInstance shares the one mapper
	 * and its configuration.
	 */
	private static JacksonUtils ourInstance = new JacksonUtils();

	public static JacksonUtils getInstance() {
		return ourInstance;
	}

	private JacksonUtils() {
		// 反序列化时忽略未知字段
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public ObjectMapper getObjectMapper(){
		return this.mapper;
	}

	public String obj2Str(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}
	public <T> T str2Object(String jsonStr, Class<T> t) {
		try {
			return mapper.readValue(jsonStr, t);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Use this overload for generic targets such as a List of beans, whose type arguments a Class
	 * object cannot carry; it catches any Exception, so runtime errors also become null.
	 */
	public <T> T str2Object(String s, TypeReference<T> valueType) {
		try {
			return mapper.readValue(s, valueType);
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
