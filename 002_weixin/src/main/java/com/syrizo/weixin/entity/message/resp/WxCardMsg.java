/*
 * Card coupon reply holding a card ID and a free-form extension map, both with snake_case names
 * for Jackson. Like the menu reply, it cannot be rendered as XML.
 */
package com.syrizo.weixin.entity.message.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.enums.WxMsgType;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 微信卡券消息
 *
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class WxCardMsg extends BaseRespMsg {
    private static final long serialVersionUID = 5787817364307103143L;

    /**
     * 卡券ID。
     */
    @JsonProperty("card_id")
    private String cardId;

    /**
     * 卡券扩展信息。
     */
    @JsonProperty("card_ext")
    private Map<String, Object> cardExt;

    public WxCardMsg() {
        // Only msgType is set here; cardId and cardExt stay null until they are assigned.
        this.msgType = WxMsgType.WxCard.getValue();
    }

    @Override
    public String toXml() {
        // Every call to toXml ends in UnsupportedOperationException.
        throw new UnsupportedOperationException("此类消息不支持以XML格式回复给用户");
    }
}
