/*
 * Headers of one HTTP response plus its body stream, not yet read.
 */
package com.syrizo.weixin.entity;

import java.io.InputStream;

import lombok.Data;

/**
 * 一次HTTP请求的响应头和未读的响应体
 */
@Data
public class HttpResponse {
    private String contentType;

    private String contentDisposition;

    private Long contentLength;

    private InputStream inputStream;
}
