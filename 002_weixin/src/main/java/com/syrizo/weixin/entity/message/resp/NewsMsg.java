/*
 * News reply built from a list of Article objects. The constructor fixes msgType and starts an
 * empty list, add appends to it, and toXml writes the count followed by one item element per
 * article.
 */
package com.syrizo.weixin.entity.message.resp;

import com.google.common.collect.Lists;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 图文消息（点击跳转到外链）
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class NewsMsg extends BaseRespMsg {
    private static final long serialVersionUID = -6604414064797637034L;

    private List<Article> articles;

    public NewsMsg() {
        this.msgType = WxMsgType.News.getValue();
        // Initialized here so add and toXml work without calling a setter; setting articles to
        // null through the Lombok setter makes both throw NullPointerException.
        this.articles = Lists.newArrayList();
    }

    public void add(Article article) {
        this.articles.add(article);
    }

    @Override
    public String toXml() {
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        // Taken from the list size when toXml runs, so three added articles give 3; written with
        // addTag rather than addCData.
        builder.addTag("ArticleCount", String.valueOf(this.articles.size()));
        builder.append("<Articles>");
        // Items are emitted in insertion order. An empty list writes ArticleCount 0 and an
        // Articles element with no item children.
        for (Article article : this.articles) {
            builder.append("<item>");
            builder.addCData("Title", article.getTitle());
            builder.addCData("Description", article.getDescription());
            builder.addCData("PicUrl", article.getPicUrl());
            builder.addCData("Url", article.getUrl());
            builder.append("</item>");
        }
        builder.append("</Articles>");
        builder.surroundWith("xml");
        return builder.toString();
    }
}
