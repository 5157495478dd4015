/*
 * Builds an XML fragment in a single mutable buffer through chained calls that append, prepend or
 * wrap it, and toString returns the result. Elements whose value is null are left out entirely.
 * Text is written as given.
 */
package com.syrizo.weixin.utils;

public class MsgXmlBuilder {
    private StringBuffer buffer;

    public MsgXmlBuilder() {
        super();
        this.buffer = new StringBuffer();
    }

    public MsgXmlBuilder(String content) {
        super();
        this.buffer = new StringBuffer(content);
    }

    public MsgXmlBuilder append(String str) {
        this.buffer.append(str);
        return this;
    }

    /**
     * Adds text at position 0, ahead of everything built so far, without wrapping it in a tag.
     */
    public MsgXmlBuilder insert(String str) {
        this.buffer.insert(0, str);
        return this;
    }

    public MsgXmlBuilder surroundWith(String tag) {
        // <tag>buffer</tag>
        StringBuffer sb = new StringBuffer(this.buffer.capacity() + tag.length() * 2 + 5);
        sb.append("<").append(tag).append(">");
        sb.append(this.buffer);
        sb.append("</").append(tag).append(">");
        this.buffer = sb;
        return this;
    }

    public MsgXmlBuilder addTag(String name, String text) {
        if (null == text) {
            return this;
        }
        this.buffer.append("<").append(name).append(">");
        this.buffer.append(text);
        this.buffer.append("</").append(name).append(">");
        return this;
    }

    public MsgXmlBuilder addCData(String name, String data) {
        // A null value leaves out the whole element, while an empty string still yields
        // <name><![CDATA[]]></name>; inside CDATA, characters such as < and & need no escaping.
        if (null == data) {
            return this;
        }
        buffer.append("<").append(name).append("><![CDATA[");
        buffer.append(data);
        buffer.append("]]></").append(name).append(">");
        return this;
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }

}
