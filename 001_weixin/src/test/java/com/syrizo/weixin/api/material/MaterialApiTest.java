/*
 * Tests the permanent-material API in two ways. The first test uses the queued mock server for
 * add, modify, count, list and delete, and uploads a small temporary file as video and as thumb.
 * The second test uses reply() and lastDownloadRequest from the support class to feed get_material
 * bodies with chosen content types and Content-Disposition headers. It checks that a news reply
 * gives type 1, a video reply gives type 2 (fetching its down_url), and a raw file gives type 3.
 * An errcode reply raises WeixinException.
 */
package com.syrizo.weixin.api.material;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.syrizo.weixin.WeixinApiTestSupport;
import com.syrizo.weixin.entity.material.dto.ArticleDto;
import com.syrizo.weixin.entity.material.req.AddNewsReq;
import com.syrizo.weixin.entity.material.req.AddVideoReq;
import com.syrizo.weixin.entity.material.req.ModifyNewsReq;
import com.syrizo.weixin.entity.material.resp.GetMaterialResp;
import com.syrizo.weixin.enums.WxMediaType;
import com.syrizo.weixin.exception.WeixinException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

class MaterialApiTest extends WeixinApiTestSupport {

    @Autowired
    MaterialApi materialApi;

    private static String url(String api) {
        return base() + "/cgi-bin/material/" + api + "?access_token=" + TOKEN;
    }

    @Test
    void addModifyDeleteCountAndList(@TempDir Path dir) throws Exception {
        // Files.writeString returns the path, and the file's name "v.mp4" must show up as the
        // multipart filename.
        File video = Files.writeString(dir.resolve("v.mp4"), "MP4-BYTES").toFile();
        server.expect(requestTo(url("add_news")))
                .andExpect(content().json("{\"articles\":[{\"title\":\"标题\",\"thumb_media_id\":\"T1\",\"show_cover_pic\":1}]}"))
                .andRespond(withSuccess("{\"media_id\":\"N1\"}", APPLICATION_JSON));
        // Video upload is multipart: the file part is named media, and the title and introduction
        // travel as JSON inside the same body.
        server.expect(requestTo(url("add_material") + "&type=video"))
                .andExpect(content().string(containsString("name=\"media\"; filename=\"v.mp4\"")))
                .andExpect(content().string(containsString("{\"title\":\"片\",\"introduction\":\"介绍\"}")))
                .andRespond(withSuccess("{\"media_id\":\"V1\"}", APPLICATION_JSON));
        // Only the URL is checked for the thumb upload, so reusing the video file does not matter.
        // The url field in this reply is what addMaterial exposes through getUrl.
        server.expect(requestTo(url("add_material") + "&type=thumb"))
                .andRespond(withSuccess("{\"media_id\":\"T2\",\"url\":\"http://mmbiz/t2\"}", APPLICATION_JSON));
        // Unlike add_news, update_news sends a single article object under "articles", together
        // with the media id and index.
        server.expect(requestTo(url("update_news")))
                .andExpect(content().json("{\"media_id\":\"N1\",\"index\":1,\"articles\":{\"title\":\"新标题\"}}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));
        server.expect(requestTo(url("get_materialcount"))).andExpect(method(GET))
                .andRespond(withSuccess("{\"voice_count\":0,\"video_count\":1,\"image_count\":1,\"news_count\":1}", APPLICATION_JSON));
        // The call below passes offset -5 and count -1, but the body must contain 0 and 20.
        // Out-of-range values are replaced before sending.
        server.expect(requestTo(url("batchget_material"))).andExpect(content().json("{\"type\":\"news\",\"offset\":0,\"count\":20}"))
                .andRespond(withSuccess("{\"total_count\":1,\"item_count\":1,\"item\":[{\"media_id\":\"N1\",\"content\":"
                        + "{\"news_item\":[{\"title\":\"新标题\",\"url\":\"http://mp/s\"}]},\"update_time\":1}]}", APPLICATION_JSON));
        server.expect(requestTo(url("del_material"))).andExpect(content().json("{\"media_id\":\"N1\"}"))
                .andRespond(withSuccess("{\"errcode\":0}", APPLICATION_JSON));

        ArticleDto article = new ArticleDto();
        article.setTitle("标题");
        article.setThumbMediaId("T1");
        article.setShowCoverPic(1);
        AddNewsReq news = new AddNewsReq();
        news.setArticles(Arrays.asList(article));
        assertThat(materialApi.addNews(TOKEN, news).getMediaId()).isEqualTo("N1");
        AddVideoReq description = new AddVideoReq();
        description.setTitle("片");
        description.setIntroduction("介绍");
        assertThat(materialApi.addVideo(TOKEN, video, description).getMediaId()).isEqualTo("V1");
        assertThat(materialApi.addMaterial(TOKEN, WxMediaType.Thumb, video).getUrl()).isEqualTo("http://mmbiz/t2");
        ModifyNewsReq modify = new ModifyNewsReq();
        modify.setMediaId("N1");
        modify.setIndex(1);
        // The same article object is changed and reused as the single article of the update.
        article.setTitle("新标题");
        article.setThumbMediaId(null);
        article.setShowCoverPic(null);
        modify.setArticles(article);
        materialApi.modifyNews(TOKEN, modify);
        assertThat(materialApi.getMaterialCount(TOKEN).getNewsCount()).isEqualTo(1);
        // Reply nesting is item, then content, then news_item. The first news item's url is read
        // back.
        assertThat(materialApi.materialList(TOKEN, WxMediaType.News, -5, -1).getItem().get(0).getContent().getNewsItem()
                .get(0).getUrl()).isEqualTo("http://mp/s");
        materialApi.delMaterial(TOKEN, "N1");
        server.verify();
    }

    @Test
    void getNewsVideoAndFile() throws Exception {
        // The arguments are path, content type, Content-Disposition (none here) and body. A JSON
        // body holding news_item is classified as news, type 1.
        reply("/cgi-bin/material/get_material", "application/json", null,
                "{\"news_item\":[{\"title\":\"标题\",\"thumb_media_id\":\"T1\",\"url\":\"http://mp/s\"}]}");
        GetMaterialResp news = materialApi.getMaterial(TOKEN, "N1");
        // getMaterial sends a POST whose JSON body carries the media id. The support class records
        // it as method, path with query, and body.
        assertThat(lastDownloadRequest).isEqualTo("POST /cgi-bin/material/get_material?access_token=" + TOKEN
                + " {\"media_id\":\"N1\"}");
        assertThat(news.getType()).isEqualTo(1);
        assertThat(news.getNews().getNewsItem().get(0).getThumbMediaId()).isEqualTo("T1");

        // The video description is served as text/plain and points down_url at a second canned
        // path. Both replies are registered before the call, because getMaterial fetches the
        // download itself.
        reply("/cgi-bin/material/get_material", "text/plain", null,
                "{\"title\":\"片\",\"description\":\"介绍\",\"down_url\":\"" + base() + "/cdn/v.mp4\"}");
        reply("/cdn/v.mp4", "video/mp4", null, "MP4-BYTES");
        GetMaterialResp video = materialApi.getMaterial(TOKEN, "V1");
        assertThat(video.getType()).isEqualTo(2);
        assertThat(video.getVideo().getTitle()).isEqualTo("片");
        // The bytes fetched from down_url end up as the video's attachment.
        assertThat(new String(video.getVideo().getAttachment().getInputStream().readAllBytes())).isEqualTo("MP4-BYTES");

        // A binary reply becomes type 3. Its filename comes from the attachment header, and its
        // length is the 9 bytes of "MP3-BYTES".
        reply("/cgi-bin/material/get_material", "audio/mpeg", "attachment; filename=1b5fb459.mp3", "MP3-BYTES");
        GetMaterialResp file = materialApi.getMaterial(TOKEN, "A1");
        assertThat(file.getType()).isEqualTo(3);
        assertThat(file.getAttachment().getFileName()).isEqualTo("1b5fb459.mp3");
        assertThat(file.getAttachment().getContentLength()).isEqualTo(9L);

        // A form-data style header with a quoted filename yields the bare name A2.
        reply("/cgi-bin/material/get_material", "audio/mpeg", "form-data; name=\"file\"; filename=\"A2\"", "MP3-BYTES");
        assertThat(materialApi.getMaterial(TOKEN, "A2").getAttachment().getFileName()).isEqualTo("A2");

        // An errcode JSON reply on the same endpoint is raised as WeixinException with the local
        // text for 40007.
        reply("/cgi-bin/material/get_material", "application/json", null, "{\"errcode\":40007,\"errmsg\":\"invalid media_id\"}");
        assertThatThrownBy(() -> materialApi.getMaterial(TOKEN, "nope")).isInstanceOf(WeixinException.class)
                .hasMessage("error(40007):不合法的媒体文件id");
    }
}
