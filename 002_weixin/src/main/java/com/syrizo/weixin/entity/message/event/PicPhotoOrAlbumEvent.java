/*
 * Photo-or-album picture event, carrying the EventKey element and the nested SendPicsInfo block
 * with the picture count and checksum list. Its fields match PicSysPhotoEvent and PicWeiXinEvent,
 * but Lombok equality never matches across these classes.
 */
package com.syrizo.weixin.entity.message.event;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 弹出拍照或者相册发图事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PicPhotoOrAlbumEvent extends BaseEvent {
    private static final long serialVersionUID = -6312969868066963024L;

    @JacksonXmlProperty(localName = "EventKey")
    private String eventKey;

    @JacksonXmlProperty(localName = "SendPicsInfo")
    private SendPicsInfo sendPicsInfo;
}
