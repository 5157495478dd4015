/*
 * A keyword auto-reply list row: it adds the keyword, its match mode and a question text to the
 * fields inherited from AutoReplyListResp.
 */
package com.syrizo.weixin.biz.autoreply.resp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ClassName: KeywordAutoReplyListResp <br/>
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class KeywordAutoReplyListResp extends AutoReplyListResp {
    private static final long serialVersionUID = 1519014862097227299L;
    private String keyword;
    private Integer matchWay;
    private String question;
}
