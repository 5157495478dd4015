/*
 * Reply that passes the conversation to customer service. toXml reuses the base header, adds a
 * TransInfo block naming the account only when kfAccount is set, and then wraps the result in an
 * xml element.
 */
package com.syrizo.weixin.entity.message.resp;

import com.syrizo.weixin.enums.WxMsgType;
import com.syrizo.weixin.utils.MsgXmlBuilder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 将消息转发到多客服，
 * 微信服务器在当前确定不推荐消息的后续走向的时候，将消息接入多客服。
 *
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class TransferCustomerService extends BaseRespMsg {
    private static final long serialVersionUID = 5263324280655578067L;

    /**
     * 指定会话接入的客服账号
     */
    private String kfAccount;

    public TransferCustomerService() {
        this.msgType = WxMsgType.TransferCustomerService.getValue();
    }

    @Override
    public String toXml() {
        final MsgXmlBuilder builder = new MsgXmlBuilder(super.toXml());
        // With a null kfAccount no TransInfo block is written, so the reply has just the header
        // fields.
        if (this.kfAccount != null) {
            builder.append("<TransInfo>");
            builder.addCData("KfAccount", this.kfAccount);
            builder.append("</TransInfo>");
        }
        builder.surroundWith("xml");
        return builder.toString();
    }
}
