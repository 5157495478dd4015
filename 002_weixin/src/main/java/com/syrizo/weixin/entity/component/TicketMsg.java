/*
 * XML message carrying the component verify ticket on top of BaseMsg. Its equals, hashCode and
 * toString all include the inherited fields.
 */
package com.syrizo.weixin.entity.component;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TicketMsg extends BaseMsg {
    private static final long serialVersionUID = -2744808207416861108L;
    /**
     * Bound to the ComponentVerifyTicket XML element by its local name.
     */
    @JacksonXmlProperty(localName = "ComponentVerifyTicket")
    private String componentVerifyTicket;
}
