/*
 * Holds a list of operation log entries with its paging data; Lombok generates the accessors, and
 * the class is serializable for transport.
 */
package com.syrizo.weixin.biz.feign.dto.resp;

import com.syrizo.common.sqlbuilder.dto.PageDto;
import com.syrizo.weixin.biz.feign.dto.OpLog;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OpLogRespDto implements Serializable{
    private static final long serialVersionUID = 2729843909055155823L;
    private List<OpLog> opLogs;
    private PageDto pageDto;
}
