/*
 * Request body for deleting a sent message, written to JSON under the keys msg_id and article_idx;
 * articleIdx is an Integer, so it can be left null.
 */
package com.syrizo.weixin.entity.message.mass.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.ToString;

import java.io.Serializable;

@lombok.Data
@ToString
public class DelMassMsg implements Serializable {

    private static final long serialVersionUID = -7801734059772077602L;


    @JsonProperty("msg_id")
    private String msgId;

    /**
     * 要删除的文章在图文消息中的位置，第一篇编号为1，该字段不填或填0会删除全部文章
     */
    @JsonProperty("article_idx")
    private Integer articleIdx;
}
