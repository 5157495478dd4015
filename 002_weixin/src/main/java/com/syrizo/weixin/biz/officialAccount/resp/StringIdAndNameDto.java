/*
 * Pairs a string id with a display name.
 */
package com.syrizo.weixin.biz.officialAccount.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class StringIdAndNameDto implements Serializable {
    private static final long serialVersionUID = 5520680308054917025L;

    private String id;
    private String name;
}
