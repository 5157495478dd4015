/*
 * Menu reply made of a head text, a list of items and a tail text. The two texts carry snake_case
 * names when serialized by Jackson. Items are appended through either addItem overload, and toXml
 * always throws.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;
import com.syrizo.weixin.enums.WxMsgType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 菜单消息
 *
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class MenuMsg extends BaseRespMsg {
    private static final long serialVersionUID = 6525209330864878459L;

    /**
     * 起始文本。
     */
    @JsonProperty("head_content")
    private String headContent;

    /**
     * 菜单列表。
     */
    private List<MenuItem> list;

    /**
     * 结束文本。
     */
    @JsonProperty("tail_content")
    private String tailContent;

    public MenuMsg() {
        this.msgType = WxMsgType.MsgMenu.getValue();
        // The list starts empty and non-null, so both addItem overloads can append to it without a
        // null check.
        this.list = Lists.newArrayList();
    }

    public void addItem(String id, String content) {
        this.list.add(new MenuItem(id, content));
    }

    public void addItem(MenuItem item) {
        // A null item is skipped without error. The id/content overload, by contrast, always adds
        // an entry.
        if (item != null) {
            this.list.add(item);
        }
    }

    @Override
    public String toXml() {
        throw new UnsupportedOperationException("此类消息不支持以XML格式回复给用户");
    }
}
