/*
 * Query for listing blacklisted users, filtered by openId, nickname or ban reason, with paging;
 * banTimeAsc starts as false, so results are not sorted by ban time ascending unless it is set.
 */
package com.syrizo.weixin.biz.officialAccount.req;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class BlacklistReqDto implements Serializable {
    private static final long serialVersionUID = 3918639382151733245L;
    /**
     * 用户openId
     */
    private String openId;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 拉黑原因
     */
    private String reason;
    /**
     * 分页信息
     */
    private PageDto pageDto;

    /**
     * 是否按拉黑时间升序查询，默认false
     */
    private Boolean banTimeAsc = false;
}
