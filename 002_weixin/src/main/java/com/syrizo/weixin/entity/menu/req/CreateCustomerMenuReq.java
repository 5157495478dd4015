/*
 * Request to create a conditional menu: the fields inherited from MenuCreateEntity plus a
 * matchrule that selects which users see it.
 */
package com.syrizo.weixin.entity.menu.req;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 创建个性化菜单：菜单按钮及匹配规则
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateCustomerMenuReq extends MenuCreateEntity {

    /**
     * Written as matchrule; equals, hashCode and toString also include the parent fields.
     */
    @JsonProperty("matchrule")
    private MatchRule matchRule;

    /**
     * 匹配规则，不填的项不参与匹配
     */
    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class MatchRule {
        /**
         * Every criterion is a string, tag_id and sex included, and null ones are not written.
         */
        @JsonProperty("tag_id")
        private String tagId;

        private String sex;

        private String country;

        private String province;

        private String city;

        @JsonProperty("client_platform_type")
        private String clientPlatformType;

        private String language;
    }
}
