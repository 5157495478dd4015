/*
 * Pairs a primary and a secondary Industry with the fields inherited from ErrorCode; Lombok's
 * equals, hashCode and toString cover those inherited fields as well as the two here.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrizo.weixin.entity.ErrorCode;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class IndustryInfo extends ErrorCode {
    private static final long serialVersionUID = 2929901735530508862L;

    @JsonProperty("primary_industry")
    private Industry primaryIndustry;
    @JsonProperty("secondary_industry")
    private Industry secondaryIndustry;
}
