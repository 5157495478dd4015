/*
 * Carries two industry ids as strings that Jackson writes and reads under the keys industry_id1
 * and industry_id2, with Lombok supplying accessors.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SetIndustry implements Serializable {

    private static final long serialVersionUID = 7303259738264043345L;

    @JsonProperty("industry_id1")
    private String industryId1;
    @JsonProperty("industry_id2")
    private String industryId2;
}
