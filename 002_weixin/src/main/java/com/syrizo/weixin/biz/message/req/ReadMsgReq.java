/*
 * Read-message request that defaults readMsgType to 0 when absent, then picks which inherited
 * check to run based on that type.
 */
package com.syrizo.weixin.biz.message.req;

import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;
import com.syrizo.weixin.biz.message.AppOpenUserIdReq;
import com.syrizo.weixin.enums.biz.PlatformMsgType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ReadMsgReq extends AppOpenUserIdReq {
    Long msgId;
    Integer readMsgType;

    public void validate(){
        // A null value is replaced with 0 on the object itself. A non-null value that
        // PlatformMsgType.get cannot resolve raises a PARAM_ERROR BusinessException.
        if (readMsgType==null){
            readMsgType=0;
        }
        else if (PlatformMsgType.get(readMsgType)==null){
            throw new BusinessException(CommonErrorCode.PARAM_ERROR,"readMsgType should be in (0,1)");
        }

        // Type 0 runs the parent's full-field check. Every other accepted type checks only the
        // user id.
        if (readMsgType==0){
            super.validateAllField();
        }else {
            super.validateUserId();
        }
    }
}
