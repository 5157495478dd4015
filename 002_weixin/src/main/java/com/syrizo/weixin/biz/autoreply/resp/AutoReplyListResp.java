/*
 * Serializable Lombok holder for one item of an auto-reply list.
 */
package com.syrizo.weixin.biz.autoreply.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * 自动回复列表项
 */
@Data
public class AutoReplyListResp implements Serializable {
    private static final long serialVersionUID = 2417151252292996229L;
}
