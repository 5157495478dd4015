/*
 * Sends requests to WeChat endpoints and returns raw results: downloads reuse HttpClient, and JSON
 * posts return headers with the body stream still open, so the caller reads and closes it.
 */
package com.syrizo.weixin.utils;

import com.syrizo.weixin.entity.HttpResponse;
import com.syrizo.weixin.entity.media.Attachment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 请求微信https接口，返回未解析的文件或响应
 */
public class HttpsClient extends HttpClient {

    public Attachment downloadHttps(String url) throws IOException {
        // Plain delegation; HttpClient.download opens http and https URLs alike.
        return download(url);
    }

    /**
     * Posts the JSON body and hands back the reply's headers with its unread body.
     */
    public HttpResponse requestHttps(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // The body is written and its stream closed before any response header is asked for.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        HttpResponse response = new HttpResponse();
        response.setContentType(conn.getContentType());
        response.setContentDisposition(conn.getHeaderField("Content-Disposition"));
        response.setContentLength(conn.getContentLengthLong());
        // Uses HttpClient.body, so an error status hands back the error body instead of throwing
        // from getInputStream.
        response.setInputStream(body(conn));
        return response;
    }
}
