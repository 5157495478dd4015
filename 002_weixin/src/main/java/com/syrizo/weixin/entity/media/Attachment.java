/*
 * Downloaded file with its name, content type and length; the stream is transient and excluded
 * from toString, so Java serialization and logging skip the body.
 */
package com.syrizo.weixin.entity.media;

import com.syrizo.weixin.entity.ErrorCode;

import java.io.InputStream;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 下载的文件；微信返回错误时只有错误码，没有文件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true, exclude = "inputStream")
public class Attachment extends ErrorCode {
    private static final long serialVersionUID = 890036932826873912L;

    private String fileName;

    private String contentType;

    private Long contentLength;

    /**
     * 文件内容，由取得附件的一方读取并关闭
     */
    private transient InputStream inputStream;
}
