/*
 * Holds one industry's two classification levels, read from and written to JSON under the
 * snake_case keys first_class and second_class.
 */
package com.syrizo.weixin.entity.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class Industry implements Serializable {
    private static final long serialVersionUID = 8722384983277520149L;

    @JsonProperty("first_class")
    private String firstClass;
    @JsonProperty("second_class")
    private String secondClass;
}
