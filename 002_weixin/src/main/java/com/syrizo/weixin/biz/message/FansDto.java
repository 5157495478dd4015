/*
 * Identifies a follower by app id and open id, and stamps the time the instance was created.
 * equals and hashCode use only openId and appId, so two instances made at different times count as
 * equal in sets and maps.
 */
package com.syrizo.weixin.biz.message;

import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.Objects;

import lombok.Data;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/**粉丝信息
 */
@Data
@ToString
public class FansDto{
    String openId;
    String appId;
    Date date;
    public FansDto(String appId,String openId){
        this.appId=appId;
        this.openId=openId;
        this.date=new Date();
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansDto fansDto = (FansDto) o;
        return Objects.equals(openId, fansDto.openId) &&
                Objects.equals(appId, fansDto.appId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(openId, appId);
    }

    public void validate(){

        // isNoneEmpty fails if either value is null or empty, so both ids are required.
        Preconditions.checkArgument(StringUtils.isNoneEmpty(appId,openId),"appId,openId can not be null or empty");
    }

}
