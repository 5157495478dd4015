/*
 * Response that adds speed and realspeed values to the inherited ErrorCode fields; speed uses its
 * own field name as its JSON key.
 */
package com.syrizo.weixin.entity.message.mass.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;
import lombok.ToString;

@lombok.Data
@ToString
public class SendSpeed extends ErrorCode {

    private static final long serialVersionUID = 9126159164786446506L;

    private int speed;

    @JsonProperty("realspeed")
    private int realSpeed;
}
