/*
 * Holds one string that Jackson reads from, or writes to, a PicMd5Sum XML element; Lombok
 * generates its accessors.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import lombok.ToString;

import java.io.Serializable;

@lombok.Data
@ToString
public class PicMd5Sum implements Serializable {

    private static final long serialVersionUID = 1L;

    @JacksonXmlProperty(localName = "PicMd5Sum")
    private String picMd5Sum;
}
