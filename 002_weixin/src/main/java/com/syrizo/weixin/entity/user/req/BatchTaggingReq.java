/*
 * Pairs one tag id with many open ids so that a single request covers a whole list, serialized
 * under the keys tagid and openid_list.
 */
package com.syrizo.weixin.entity.user.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BatchTaggingReq implements Serializable {
    private static final long serialVersionUID = -676928409364990693L;

    @JsonProperty("tagid")
    private Long tagId;

    @JsonProperty("openid_list")
    private List<String> openIdList;
}
