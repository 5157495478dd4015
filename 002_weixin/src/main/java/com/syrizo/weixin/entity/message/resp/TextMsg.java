/*
 * Text reply whose content builds up in a StringBuffer. The chainable print, println, printf and
 * link helpers each append to it and return this. The buffer is kept out of JSON and exposed as
 * the content property through getContent. toXml puts a Content element after the base header and
 * then wraps everything in an xml element.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

/**
 * 文本消息
 *
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class TextMsg extends BaseRespMsg {
    private static final long serialVersionUID = 2896171843831253400L;

    @JsonIgnore
    private StringBuffer contentBuilder;

    public TextMsg() {
        this.contentBuilder = new StringBuffer();
        this.msgType = WxMsgType.Text.getValue();
    }

    @JsonProperty("content")
    public String getContent() {
        return this.contentBuilder.toString();
    }

    public void setContent(String content) {
        // This replaces the whole buffer and discards anything appended before. Passing null
        // throws NullPointerException from the StringBuffer constructor, whereas print(null) is
        // ignored.
        this.contentBuilder = new StringBuffer(content);
    }

    public TextMsg print(String content) {
        if (content != null) {
            contentBuilder.append(content);
        }
        return this;
    }

    public TextMsg println(String content) {
        if (content != null) {
            contentBuilder.append(content);
        }
        // The newline is added even when content is null, so println(null) behaves like println().
        contentBuilder.append("\n");
        return this;
    }

    public TextMsg println() {
        contentBuilder.append("\n");
        return this;
    }

    public TextMsg printf(String format, Object... args) {
        // The arguments are not filtered for null. A mismatched format throws from String.format.
        // For example, printf("%d items", 3) appends "3 items".
        String content = String.format(format, args);
        contentBuilder.append(content);
        return this;
    }

    public TextMsg addHyperlink(@NonNull String title, @NonNull String url) {
        contentBuilder.append("<a href=\"");
        contentBuilder.append(url).append("\">");
        contentBuilder.append(title);
        contentBuilder.append("</a>");
        return this;
    }

    /**
     * Only url may be null, and then the link has no href; appId and appPath name the mini
     * program to open.
     */
    public TextMsg addMiniProgram(@NonNull String title, @NonNull String appId, @NonNull String appPath, String url) {
        contentBuilder.append("<a");
        // With a null url the anchor carries only the mini program attributes, for example <a
        // data-miniprogram-appid="a" data-miniprogram-path="p">t</a>.
        if (url != null) {
            contentBuilder.append(" href=\"").append(url).append("\"");
        }
        contentBuilder.append(" data-miniprogram-appid=\"").append(appId).append("\"");
        contentBuilder.append(" data-miniprogram-path=\"").append(appPath).append("\"");
        contentBuilder.append(">");
        contentBuilder.append(title);
        contentBuilder.append("</a>");
        return this;
    }

    @Override
    public String toXml() {

        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        builder.addCData("Content", this.contentBuilder.toString());
        // 文本消息只有Content和基类BaseRespMsg的字段，所以在基类生成的消息体基础上添加此子类生成的消息体
        builder.surroundWith("xml");
        return builder.toString();
    }
}
