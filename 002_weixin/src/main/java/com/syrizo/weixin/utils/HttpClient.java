package com.syrizo.weixin.utils;

import com.syrizo.weixin.entity.ErrorCode;
import com.syrizo.weixin.entity.media.Attachment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 文件下载，http和https地址均可
 */
public class HttpClient {

    /**
     * Downloads the file at url. A JSON or plain-text reply is WeChat's error: its errcode and
     * errmsg are copied and the attachment carries no stream.
     */
    public Attachment download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        Attachment attachment = new Attachment();
        String contentType = conn.getContentType();
        InputStream in = body(conn);
        if (contentType != null && (contentType.contains("json") || contentType.contains("text/plain"))) {
            try (InputStream body = in) {
                String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
                ErrorCode error = JacksonUtils.getInstance().str2Object(text, ErrorCode.class);
                if (error != null) {
                    attachment.setErrCode(error.getErrCode());
                    attachment.setErrMsg(error.getErrMsg());
                }
            }
            return attachment;
        }
        attachment.setFileName(fileName(conn.getHeaderField("Content-Disposition")));
        attachment.setContentType(contentType);
        attachment.setContentLength(conn.getContentLengthLong());
        attachment.setInputStream(in);
        return attachment;
    }

    /**
     * The reply's body: its error stream when the status is 400 or above.
     */
    static InputStream body(HttpURLConnection conn) throws IOException {
        return conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
    }

    /**
     * The filename parameter of a Content-Disposition header, without quotes; null when absent.
     */
    private static String fileName(String disposition) {
        if (disposition == null || !disposition.contains("filename=")) {
            return null;
        }
        String name = disposition.substring(disposition.indexOf("filename=") + "filename=".length()).trim();
        return name.replace("\"", "");
    }
}
