/*
 * Covers media uploads through the mocked RestTemplate and downloads through the base class's
 * local HTTP server. Uploads are checked as multipart bodies whose file part is named media and
 * keeps the file name; video metadata is checked as a JSON post. Each download test registers a
 * reply for a path and calls the API. It then inspects both the request the server recorded and
 * the Attachment built from the response headers and body.
 */
package com.syrizo.weixin.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.http.MediaType.MULTIPART_FORM_DATA;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.media.Attachment;
import com.syrizo.weixin.entity.message.resp.VideoMsg;
import com.syrizo.weixin.enums.WxMediaType;
import com.syrizo.weixin.exception.WeixinException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

class WxMediaApiTest extends WeixinApiTestSupport {

    @Autowired
    WxMediaAPI mediaAPI;

    @Test
    void uploads(@TempDir Path dir) throws Exception {
        // A real temporary file is used because the upload methods take a File. Its text is then
        // searched for in the request body.
        File image = Files.writeString(dir.resolve("a.jpg"), "JPEG-BYTES").toFile();
        // WxMediaType.Image reaches the query as type=image.
        server.expect(requestTo(base() + "/cgi-bin/media/upload?access_token=" + TOKEN + "&type=image"))
                .andExpect(content().contentTypeCompatibleWith(MULTIPART_FORM_DATA))
                .andExpect(content().string(containsString("name=\"media\"; filename=\"a.jpg\"")))
                .andExpect(content().string(containsString("JPEG-BYTES")))
                .andRespond(withSuccess("{\"type\":\"image\",\"media_id\":\"M1\",\"created_at\":1}", APPLICATION_JSON));
        // uploadimg sends the same file with no type parameter and returns a URL instead of a
        // media id.
        server.expect(requestTo(base() + "/cgi-bin/media/uploadimg?access_token=" + TOKEN))
                .andExpect(content().string(containsString("JPEG-BYTES")))
                .andRespond(withSuccess("{\"url\":\"http://mmbiz.qpic.cn/a\"}", APPLICATION_JSON));
        server.expect(requestTo(base() + "/cgi-bin/media/uploadvideo?access_token=" + TOKEN))
                .andExpect(content().json("{\"media_id\":\"V1\",\"title\":\"t\",\"description\":\"d\"}"))
                .andRespond(withSuccess("{\"type\":\"video\",\"media_id\":\"MV1\",\"created_at\":1}", APPLICATION_JSON));

        assertThat(mediaAPI.upload(TOKEN, WxMediaType.Image, image).getMediaId()).isEqualTo("M1");
        assertThat(mediaAPI.uploadImg(TOKEN, image).getUrl()).isEqualTo("http://mmbiz.qpic.cn/a");
        VideoMsg video = new VideoMsg();
        video.setMediaId("V1");
        video.setTitle("t");
        video.setDescription("d");
        assertThat(mediaAPI.uploadVideo(TOKEN, video).getMediaId()).isEqualTo("MV1");
        server.verify();

        // A blank title is refused before any request, which is why no expectation is queued for
        // this call.
        video.setTitle(" ");
        assertThatThrownBy(() -> mediaAPI.uploadVideo(TOKEN, video)).hasMessage("视频标题为空");
    }

    @Test
    void downloads() throws Exception {
        // The Attachment takes its file name from Content-Disposition, its type from Content-Type,
        // and its length from the body: 10 bytes for JPEG-BYTES in UTF-8.
        reply("/cgi-bin/media/get", "image/jpeg", "attachment; filename=\"M1.jpg\"", "JPEG-BYTES");
        Attachment file = mediaAPI.get(TOKEN, "M1");
        // The download is a GET with the token and media id in the query and an empty body, hence
        // the trailing space.
        assertThat(lastDownloadRequest).isEqualTo("GET /cgi-bin/media/get?access_token=" + TOKEN + "&media_id=M1 ");
        assertThat(file.getFileName()).isEqualTo("M1.jpg");
        assertThat(file.getContentType()).isEqualTo("image/jpeg");
        assertThat(file.getContentLength()).isEqualTo(10L);
        assertThat(new String(file.getInputStream().readAllBytes())).isEqualTo("JPEG-BYTES");

        // A JSON error reply on a download path is turned into an exception even though the status
        // is 200: errcode 40007 becomes WeixinException with the invalid-media-id text.
        reply("/cgi-bin/media/get/jssdk", "application/json", null, "{\"errcode\":40007,\"errmsg\":\"invalid media_id\"}");
        assertThatThrownBy(() -> mediaAPI.getJssdk(TOKEN, "nope")).isInstanceOf(WeixinException.class)
                .hasMessage("error(40007):不合法的媒体文件id");
        // The request still went out, with the media id passed through unchanged, before the reply
        // caused the failure.
        assertThat(lastDownloadRequest).startsWith("GET /cgi-bin/media/get/jssdk?access_token=" + TOKEN + "&media_id=nope");
    }
}
