/*
 * Plain Lombok data holder pairing a media type string with a media group string.
 */
package com.syrizo.weixin.biz.material.resp;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MaterialGroupItem {
    String mediaType;
    String mediaGroup;
}
